package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.gui.Principal;

import java.awt.Component;
import java.awt.Window;
import java.util.Date;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import static br.gov.pi.tce.sagres.Ambiente.campo;
import static br.gov.pi.tce.sagres.Ambiente.clica;
import static br.gov.pi.tce.sagres.Ambiente.componente;
import static br.gov.pi.tce.sagres.Ambiente.conta;
import static br.gov.pi.tce.sagres.Ambiente.naTela;
import static br.gov.pi.tce.sagres.Ambiente.ultimaMensagem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.BeforeClass;
import org.junit.Test;

public class InformesGeraisTest {

    private static final String MES = " e where e.mesReferencia = 1 and e.anoReferencia = 2013";
    private static Principal principal;

    @BeforeClass
    public static void entra() throws Exception {
        principal = Ambiente.entra(0);
    }

    // o menu abre o diálogo modal como a janela principal; devolve o painel exibido
    private <P extends CadastroGenerico<?>> P abre(String menu, Class<P> classe) throws Exception {
        SwingUtilities.invokeLater(((JMenuItem) campo(principal, menu))::doClick);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && classe.isInstance(((JDialog) w).getContentPane())) {
                    return classe.cast(((JDialog) w).getContentPane());
                }
            }
        }
        throw new AssertionError(menu);
    }

    // Novo, preenche (texto, índice do combo ou data) e Salvar
    private void grava(CadastroGenerico<?> tela, Object... valores) throws Exception {
        clica(tela, "jBtNovo");
        naTela(() -> {
            for (int i = 0; i < valores.length; i += 2) {
                Component c = componente(tela, (String) valores[i]);
                if (c instanceof JTextField) {
                    ((JTextField) c).setText((String) valores[i + 1]);
                } else if (c instanceof JComboBox) {
                    ((JComboBox) c).setSelectedIndex((Integer) valores[i + 1]);
                } else {
                    ((JXDatePicker) c).setDate((Date) valores[i + 1]);
                }
            }
        });
        clica(tela, "jBtSalvar");
    }

    private <P extends CadastroGenerico<?>> P cadastra(String menu, Class<P> classe, String registros, Object... valores) throws Exception {
        P tela = abre(menu, classe);
        grava(tela, valores);
        assertEquals(1, conta("select count(e) from " + registros));
        return tela;
    }

    private void removeEFecha(CadastroGenerico<?> tela, String registros) throws Exception {
        naTela(() -> ((JTable) campo(tela, "masterTable")).setRowSelectionInterval(0, 0));
        clica(tela, "jBtRemover");
        clica(tela, "jBtSalvar");
        assertEquals(0, conta("select count(e) from " + registros));
        clica(tela, "jBtFechar");
    }

    // Fechar limpou a instância estática, e o menu abre uma tela nova
    private void reabre(String menu, Class<? extends CadastroGenerico<?>> classe, CadastroGenerico<?> fechada, Supplier<Object> instancia) throws Exception {
        assertNull(instancia.get());
        CadastroGenerico<?> nova = abre(menu, classe);
        assertSame(nova, instancia.get());
        assertNotSame(fechada, nova);
        clica(nova, "jBtFechar");
    }

    @Test
    public void acao() throws Exception {
        removeEFecha(cadastra("jMIAcao", CadAcao.class, "Acao" + MES, "numero", "0001", "descricao", "Manutenção"), "Acao e");
    }

    @Test
    public void programa() throws Exception {
        CadPrograma tela = cadastra("jMIPrograma", CadPrograma.class, "Programa" + MES, "numero", "0010", "descricao", "Gestão");
        assertSame(tela, CadPrograma.cadPrograma);
        removeEFecha(tela, "Programa e");
        reabre("jMIPrograma", CadPrograma.class, tela, () -> CadPrograma.cadPrograma);
    }

    @Test
    public void elencoConta() throws Exception {
        removeEFecha(cadastra("jMIElencoContas", CadElencoConta.class, "ElencoConta e", "numeroContaContabil", "111110100", "descricao", "Caixa"), "ElencoConta e");
    }

    @Test
    public void tecnicoResponsavel() throws Exception {
        removeEFecha(cadastra("jMIResponsavelTecnico", CadTecnicoResponsavel.class, "TecnicoResponsavel" + MES, "nome", "Ana", "cpf", "12345678901",
                "email", "ana@exemplo.gov.br"), "TecnicoResponsavel e");
    }

    @Test
    public void gestorExigeDataDeInicio() throws Exception {
        CadGestor tela = abre("jMIGestor", CadGestor.class);
        Ambiente.mensagens.clear();
        grava(tela, "nome", "Maria", "cpf", "12345678901");
        assertEquals("Dados incorretos: A data de início é de preenchimento obrigatório.", ultimaMensagem());
        assertEquals(0, conta("select count(e) from Gestor e"));
        naTela(() -> ((JXDatePicker) componente(tela, "dataInicio")).setDate(new Date()));
        clica(tela, "jBtSalvar");
        assertEquals(1, conta("select count(e) from Gestor" + MES + " and e.nome = 'Maria'"));
        removeEFecha(tela, "Gestor e");
        reabre("jMIGestor", CadGestor.class, tela, () -> CadGestor.cadGestor);
    }

    @Test
    public void ordenadorDeAgenteEUnidadeOrcamentaria() throws Exception {
        CadAgentePolitico agente = cadastra("jMIAgentePolitico", CadAgentePolitico.class, "AgentePolitico" + MES + " and e.tipoAgentePolitico.numero = 1",
                "nome", "José", "cpf", "12345678901", "tipoAgentePolitico", 0);
        CadUnidadeOrcamentaria uo = cadastra("jMIUnidadeOrcamentaria", CadUnidadeOrcamentaria.class, "UnidadeOrcamentaria" + MES + " and e.unidadeGestoraAdm is not null",
                "numero", "02001", "descricao", "Gabinete", "unidadeGestoraAdm", 0);
        CadOrdenador ordenador = cadastra("jMIOrdenador", CadOrdenador.class, "Ordenador" + MES + " and e.agentePolitico.nome = 'José' and e.unidadeOrcamentaria.numero = '02001'",
                "agentePolitico", 0, "unidadeOrcamentaria", 0, "dataInicio", new Date());
        removeEFecha(ordenador, "Ordenador e");
        removeEFecha(uo, "UnidadeOrcamentaria e");
        removeEFecha(agente, "AgentePolitico e");
    }

    @Test
    public void unidadeGestoraSoEdita() throws Exception {
        CadCadastroGeral tela = abre("jMIUnidadeGestora", CadCadastroGeral.class);
        assertFalse(((JButton) campo(tela, "jBtNovo")).isVisible() || ((JButton) campo(tela, "jBtRemover")).isVisible());
        naTela(() -> {
            ((JTable) campo(tela, "masterTable")).setRowSelectionInterval(0, 0);
            ((JTextField) componente(tela, "descricao")).setText("Prefeitura Alterada");
        });
        clica(tela, "jBtSalvar");
        assertEquals(1, conta("select count(u) from UnidadeGestora u where u.descricao = 'Prefeitura Alterada'"));
        clica(tela, "jBtFechar");
    }
}
