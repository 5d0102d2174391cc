/*
 * Walks the accounting entry screen through a single test: saving, a failed validation, Atualizar
 * with a pending change, the three search modes, the competência filter, the items dialog,
 * selection in a sorted table and removal. The screen is reached through the static
 * cadLancamentoContabil set by the menu. Its fields are read by their private names.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.entity.v2013.ElencoConta;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestora;
import br.gov.pi.tce.sagres.gui.Principal;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import static br.gov.pi.tce.sagres.Ambiente.campo;
import static br.gov.pi.tce.sagres.Ambiente.clica;
import static br.gov.pi.tce.sagres.Ambiente.conta;
import static br.gov.pi.tce.sagres.Ambiente.naTela;
import static br.gov.pi.tce.sagres.Ambiente.ultimaMensagem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.Test;

public class CadLancamentoContabilTest {

    /**
     * Set after the menu opens the screen; preenche and busca need it.
     */
    private CadLancamentoContabil tela;

    /**
     * Fills every field in one event-thread task with the date 15/01/2013 and then saves. numero,
     * descricao and the administrative UG index vary per call.
     */
    private void preenche(String numero, String descricao, int ugAdm) throws Exception {
        clica(tela, "jBtNovo");
        naTela(() -> {
            try {
                ((JXDatePicker) campo(tela, "jDPData")).setDate(new SimpleDateFormat("dd/MM/yyyy").parse("15/01/2013"));
            } catch (java.text.ParseException e) {
                // The fixed literal always parses, but Runnable cannot throw a checked exception,
                // so it is wrapped.
                throw new IllegalStateException(e);
            }
            ((JTextField) campo(tela, "jTFNumeroLanc")).setText(numero);
            ((JComboBox) campo(tela, "jCBTipoLancamento")).setSelectedIndex(0);
            ((JComboBox) campo(tela, "jCBTipoMovContabil")).setSelectedIndex(1);
            ((JComboBox) campo(tela, "jCBUnidadeGestoraAdm")).setSelectedIndex(ugAdm);
            ((JTextArea) campo(tela, "jTADescricao")).setText(descricao);
        });
        clica(tela, "jBtSalvar");
    }

    /**
     * modo is the jCBBuscar index: the calls below use 0 for date, 1 for number and 2 for
     * description.
     */
    private int busca(int modo, String texto) throws Exception {
        naTela(() -> {
            JTextField campoBusca = (JTextField) campo(tela, "jTFBuscar");
            ((JComboBox) campo(tela, "jCBBuscar")).setSelectedIndex(modo);
            campoBusca.setText(texto);
            // The filter runs when a key is released, so a synthetic KEY_RELEASED event is sent
            // straight to the field after the text is set.
            campoBusca.dispatchEvent(new KeyEvent(campoBusca, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
        });
        // Read after invokeAndWait has returned, so the filtered list is up to date.
        return ((List) campo(tela, "listLancamentoContabil")).size();
    }

    @Test
    public void cadastraBuscaRemoveELancaItens() throws Exception {
        Principal principal = Ambiente.entra(0);
        clica(principal, "jMILancamentoContabil");
        tela = CadLancamentoContabil.cadLancamentoContabil;
        preenche("00000001", "Pagamento de pessoal", 0);
        assertEquals(1, conta("select count(l) from LancamentoContabil l where l.descricao = 'Pagamento de pessoal' and l.mesReferencia = 1"));
        assertEquals("Transação concluída com sucesso.", ((JTextField) campo(tela, "jTFMensagem")).getText());

        // campo obrigatório vazio: a mensagem da restrição e nada gravado
        Ambiente.mensagens.clear();
        // An empty description fails validation.
        preenche("00000002", "", 0);
        assertEquals("Dados incorretos: A descrição é um campo de preenchimento obrigatório.", ultimaMensagem());
        // Lançamentos num registro novo que não passa na validação: a mensagem e nenhum diálogo de itens
        clica(tela, "jBTLancamentos");
        assertEquals("Dados incorretos: A descrição é um campo de preenchimento obrigatório.", ultimaMensagem());
        assertEquals(1, conta("select count(l) from LancamentoContabil l"));
        // alteração pendente: Atualizar pergunta; "Não" mantém o registro novo, "Sim" o descarta
        Ambiente.resposta = JOptionPane.NO_OPTION;
        clica(tela, "jBtAtualizar");
        assertEquals(2, ((List) campo(tela, "listLancamentoContabil")).size());
        Ambiente.resposta = JOptionPane.YES_OPTION;
        clica(tela, "jBtAtualizar");
        assertEquals(1, ((List) campo(tela, "listLancamentoContabil")).size());
        // depois de recarregar, o combo reconhece o tipo do registro lido de novo
        naTela(() -> ((JTable) campo(tela, "masterTable")).setRowSelectionInterval(0, 0));
        assertEquals("2 - Abertura do exercício", String.valueOf(((JComboBox) campo(tela, "jCBTipoMovContabil")).getSelectedItem()));

        // Date 15/01 matches and 16/01 does not. "0000" finds 00000001, but "1" finds nothing
        // although it ends that number. An empty description matches every entry.
        assertEquals(1, busca(0, "15/01/2013"));
        assertEquals(0, busca(0, "16/01/2013"));
        assertEquals(1, busca(1, "0000"));
        assertEquals(0, busca(1, "1"));
        assertEquals(1, busca(2, "pessoal"));
        assertEquals(1, busca(2, ""));

        // outro mês: lista vazia e Novo recusado; Todos volta a listar
        naTela(() -> ((JComboBox) campo(tela, "jCBCompetencia")).setSelectedIndex(2));
        assertEquals(0, ((List) campo(tela, "listLancamentoContabil")).size());
        clica(tela, "jBtNovo");
        assertEquals("Fora da competência: Atenção! Você está fora da competência atual e não pode inserir registros.", ultimaMensagem());
        naTela(() -> ((JComboBox) campo(tela, "jCBCompetencia")).setSelectedIndex(0));
        assertEquals(1, ((List) campo(tela, "listLancamentoContabil")).size());
        naTela(() -> ((JComboBox) campo(tela, "jCBCompetencia")).setSelectedIndex(1));

        // Lançamentos: os itens do lançamento selecionado, numa conta do elenco da UG
        javax.persistence.EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        ElencoConta conta = new ElencoConta();
        conta.setNumeroContaContabil("111110100");
        conta.setDescricao("Caixa");
        conta.setUnidadeGestora(em.find(UnidadeGestora.class, Principal.unidadeGestora.getIdUGestora()));
        em.persist(conta);
        em.getTransaction().commit();
        em.close();
        JTable tabela = (JTable) campo(tela, "masterTable");
        naTela(() -> tabela.setRowSelectionInterval(0, 0));
        // invokeLater, because the items dialog is modal. It is polled for at most 100 × 50 ms = 5
        // s.
        SwingUtilities.invokeLater(((JButton) campo(tela, "jBTLancamentos"))::doClick);
        CadLancamentoContabilItem dialogo = null;
        for (int i = 0; i < 100 && dialogo == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof CadLancamentoContabilItem && w.isShowing()) {
                    dialogo = (CadLancamentoContabilItem) w;
                }
            }
        }
        // The dialog keeps its CadastroGenerico in the private field painel.
        CadastroGenerico itens = (CadastroGenerico) campo(dialogo, "painel");
        clica(itens, "jBtNovo");
        naTela(() -> {
            ((JComboBox) Ambiente.componente(itens, "elencoConta")).setSelectedIndex(0);
            ((JComboBox) Ambiente.componente(itens, "tipoNatureza")).setSelectedIndex(0);
            ((JTextField) Ambiente.componente(itens, "valorLancamento")).setText("150.25");
        });
        clica(itens, "jBtSalvar");
        assertEquals(1, conta("select count(i) from LancamentoContabilItem i where i.valorLancamento = 150.25 and i.lancamentoContabil.numeroLancamento = '00000001'"));
        // com um item novo pendente, Remover pergunta, descarta o novo e ainda exclui o gravado
        clica(itens, "jBtNovo");
        naTela(() -> ((JTable) campo(itens, "masterTable")).setRowSelectionInterval(0, 0));
        clica(itens, "jBtRemover");
        clica(itens, "jBtSalvar");
        assertEquals(0, conta("select count(i) from LancamentoContabilItem i"));
        clica(itens, "jBtFechar");
        // Closing the items dialog leaves the main screen open.
        assertEquals(tela, CadLancamentoContabil.cadLancamentoContabil);

        // com a tabela ordenada, Novo seleciona o registro novo; o mesmo número noutra UG
        // administrativa é outro lançamento, e Remover tira da lista só o escolhido
        naTela(() -> tabela.getRowSorter().toggleSortOrder(1));
        // Same number but administrative UG index 1, so it is stored as a second entry.
        preenche("00000001", "Pagamento de pessoal", 1);
        assertEquals(2, conta("select count(l) from LancamentoContabil l where l.numeroLancamento = '00000001'"));
        List lista = (List) campo(tela, "listLancamentoContabil");
        Object primeiro = lista.get(0);
        // List position 1 holds the entry just saved; convertRowIndexToView finds its row in the
        // sorted view.
        naTela(() -> tabela.setRowSelectionInterval(tabela.convertRowIndexToView(1), tabela.convertRowIndexToView(1)));
        clica(tela, "jBtRemover");
        assertEquals(1, lista.size());
        // The same instance is still at position 0, so only the selected entry was taken out.
        assertSame(primeiro, lista.get(0));
        clica(tela, "jBtSalvar");

        // Remover e Salvar apagam o lançamento
        naTela(() -> tabela.setRowSelectionInterval(0, 0));
        clica(tela, "jBtRemover");
        clica(tela, "jBtSalvar");
        assertEquals(0, conta("select count(l) from LancamentoContabil l"));
        clica(tela, "jBtFechar");
        assertNull(CadLancamentoContabil.cadLancamentoContabil);
    }
}
