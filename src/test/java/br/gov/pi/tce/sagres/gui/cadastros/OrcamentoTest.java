/*
 * Tests the budget screens: the legal basis of the budget, transfers received and granted, revenue
 * relationships with their forecast and collection, and expense allocations together with their
 * budget updates. Each test opens screens from the shared main window's menu, saves values given
 * as name/value pairs, checks the result with a count query and removes the records, dependents
 * first. dotacaoENormaComAtualizacoes first stores a budget unit, a program and an action directly
 * through JPA, because the allocation screen picks them from its combo boxes. The update screen is
 * reached through a detail button of the selected norm, not through the menu.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.entity.v2013.Acao;
import br.gov.pi.tce.sagres.entity.v2013.EntityTCEMensal;
import br.gov.pi.tce.sagres.entity.v2013.Programa;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestora;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.Principal;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import static br.gov.pi.tce.sagres.Ambiente.abre;
import static br.gov.pi.tce.sagres.Ambiente.campo;
import static br.gov.pi.tce.sagres.Ambiente.clica;
import static br.gov.pi.tce.sagres.Ambiente.conta;
import static br.gov.pi.tce.sagres.Ambiente.grava;
import static br.gov.pi.tce.sagres.Ambiente.naTela;
import static br.gov.pi.tce.sagres.Ambiente.removeEFecha;
import static br.gov.pi.tce.sagres.Ambiente.ultimaMensagem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

public class OrcamentoTest {

    private static Principal principal;

    @BeforeClass
    public static void entra() throws Exception {
        principal = Ambiente.entra(0);
    }

    @Test
    public void orcamentoETransferencias() throws Exception {
        CadastroGenerico<?> tela = abre(campo(principal, "jMIFundamentacaoLegal"));
        grava(tela, "numeroLei", "12/2012", "dataLei", new Date(), "anoReferencia", "2013");
        // The saved row must have a non-null unidadeGestora even though the form never receives
        // one.
        assertEquals(1, conta("select count(o) from Orcamento o where o.numeroLei = '12/2012' and o.anoReferencia = 2013 and o.unidadeGestora is not null"));
        // campo obrigatório vazio e ano fora do intervalo: nada gravado
        Ambiente.mensagens.clear();
        // Two invalid attempts follow, an empty law number and then year 1999, and jBtAtualizar is
        // clicked after each before going on; the final count of one proves neither attempt was
        // stored.
        grava(tela, "numeroLei", "", "dataLei", new Date());
        assertEquals("Dados incorretos: O número da lei é de preenchimento obrigatório.", ultimaMensagem());
        clica(tela, "jBtAtualizar");
        grava(tela, "numeroLei", "13/2012", "dataLei", new Date(), "anoReferencia", "1999");
        assertEquals("Dados incorretos: O ano informado é inválido.", ultimaMensagem());
        clica(tela, "jBtAtualizar");
        assertEquals(1, conta("select count(o) from Orcamento o"));
        removeEFecha(tela, "Orcamento e");

        // The same flow runs for both transfer kinds, with the entity name built from tipo, so
        // "Recebida" gives TransferenciaRecebida.
        for (String tipo : new String[] { "Recebida", "Concedida" }) {
            tela = abre(campo(principal, "jMITransferencia" + tipo));
            grava(tela, "orgao", "Governo do Estado", "dataTransferencia", new Date(), "valor", "2500.50");
            // The value is typed with a dot, "2500.50", and must be stored as 2500.50 with
            // competence 1/2013.
            assertEquals(1, conta("select count(t) from Transferencia" + tipo + " t where t.valor = 2500.50 and t.mesReferencia = 1 and t.anoReferencia = 2013"));
            removeEFecha(tela, "Transferencia" + tipo + " e");
        }
    }

    @Test
    public void valorDigitadoComVirgulaOuInvalido() throws Exception {
        CadastroGenerico<?> tela = abre(campo(principal, "jMITransferenciaRecebida"));
        // A comma as the decimal separator is accepted: "250,50" must be stored as 250.50.
        grava(tela, "orgao", "Governo do Estado", "dataTransferencia", new Date(), "valor", "250,50");
        assertEquals(1, conta("select count(t) from TransferenciaRecebida t where t.valor = 250.50"));
        JTextField valor = (JTextField) Ambiente.componente(tela, "valor");
        // Both texts edit the same first row: "1.234,56" (dot for thousands, comma for decimals)
        // is saved as 1234.56, and "12a" is then rejected, so the last message refers to it.
        for (String texto : new String[] { "1.234,56", "12a" }) {
            naTela(() -> {
                ((JTable) campo(tela, "masterTable")).setRowSelectionInterval(0, 0);
                valor.setText(texto);
            });
            clica(tela, "jBtSalvar");
        }
        assertEquals("Dados incorretos: Valor inválido para Valor: 12a", ultimaMensagem());
        // After jBtAtualizar, the stored row must still hold 1234.56, showing that the rejected
        // text never reached the database.
        clica(tela, "jBtAtualizar");
        assertEquals(1, conta("select count(t) from TransferenciaRecebida t where t.valor = 1234.56"));
        removeEFecha(tela, "TransferenciaRecebida e");
    }

    @Test
    public void receitas() throws Exception {
        CadastroGenerico<?> relacionamento = abre(campo(principal, "jMIRelacionamentoRecOrc"));
        // só os códigos analíticos do TCE podem ser associados
        assertEquals(conta("select count(c) from CodigoReceitaOrcamentaria c where c.analitico = 1"),
                ((JComboBox) Ambiente.componente(relacionamento, "codigoReceitaOrcamentaria")).getItemCount());
        // The relationship screen stays open because both screens below pick this relationship at
        // index 0, and it is removed last, after them.
        grava(relacionamento, "codigoReceitaOrcamentaria", 0, "numeroReceitaUG", "1112.02", "descricaoReceitaUG", "IPTU");
        assertEquals(1, conta("select count(r) from RelacionamentoReceitaOrcamentaria r where r.numeroReceitaUG = '1112.02'"));

        CadastroGenerico<?> tela = abre(campo(principal, "jMIPrevisaoReceita"));
        grava(tela, "relacionamentoReceitaOrcamentaria", 0, "valorPrevisto", "90000");
        assertEquals(1, conta("select count(p) from PrevisaoReceita p where p.valorPrevisto = 90000"));
        removeEFecha(tela, "PrevisaoReceita e");

        tela = abre(campo(principal, "jMIReceitaOrcamentaria"));
        // tipoFonteRecurso index 1 must map to the source whose numero is 2, which is what the
        // query checks.
        grava(tela, "relacionamentoReceitaOrcamentaria", 0, "tipoFonteRecurso", 1, "valorArrecadado", "7500.10");
        assertEquals(1, conta("select count(r) from ReceitaOrcamentaria r where r.valorArrecadado = 7500.10 and r.tipoFonteRecurso.numero = 2"));
        removeEFecha(tela, "ReceitaOrcamentaria e");
        removeEFecha(relacionamento, "RelacionamentoReceitaOrcamentaria e");
    }

    /**
     * Stamps competence 1/2013 (as short values) before persisting; the caller owns the
     * transaction and must commit it.
     */
    private static void persiste(EntityManager em, EntityTCEMensal e) {
        e.setMesReferencia((short) 1);
        e.setAnoReferencia((short) 2013);
        em.persist(e);
    }

    @Test
    public void dotacaoENormaComAtualizacoes() throws Exception {
        // The seed rows are stored in their own transaction and committed before the allocation
        // screen opens, so its combo boxes can list them.
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        // The UG is loaded through this EntityManager so that the program and the action reference
        // a managed instance.
        UnidadeGestora ug = em.find(UnidadeGestora.class, Principal.unidadeGestora.getIdUGestora());
        UnidadeOrcamentaria uo = new UnidadeOrcamentaria();
        uo.setNumero("01");
        uo.setDescricao("Gabinete");
        // Takes the first UnidadeGestoraAdm; with none stored, get(0) throws
        // IndexOutOfBoundsException.
        uo.setUnidadeGestoraAdm(em.createQuery("select a from UnidadeGestoraAdm a", UnidadeGestoraAdm.class).getResultList().get(0));
        persiste(em, uo);
        Programa programa = new Programa();
        programa.setNumero("0001");
        programa.setDescricao("Gestão");
        programa.setUnidadeGestora(ug);
        persiste(em, programa);
        Acao acao = new Acao();
        acao.setNumero("2001");
        acao.setDescricao("Manutenção");
        acao.setUnidadeGestora(ug);
        persiste(em, acao);
        em.getTransaction().commit();
        em.close();

        CadastroGenerico<?> dotacao = abre(campo(principal, "jMIDespesaFixada"));
        grava(dotacao, "unidadeOrcamentaria", 0, "codigoFuncao", 0, "codigoSubFuncao", 0, "programa", 0, "acao", 0, "codigoCategoriaEconomica", 0,
                "codigoNaturezaDespesa", 0, "codigoModalidadeDespesa", 0, "codigoElementoDespesa", 0, "valorOrcado", "1000");
        // With index 0 chosen in every combo box, the stored allocation must point to action 2001
        // and element 11.
        assertEquals(1, conta("select count(d) from Dotacao d where d.valorOrcado = 1000 and d.acao.numero = '2001' and d.codigoElementoDespesa.numero = '11'"));

        clica(principal, "jMIAtualizacaoOrcamentaria");
        // The menu click sets the static cadNormaAtualizacao field, so it can only be read after
        // the click.
        CadNormaAtualizacao norma = CadNormaAtualizacao.cadNormaAtualizacao;
        grava(norma, "numero", "001", "dataNorma", new Date(), "descricao", "Decreto de suplementação");
        assertEquals(1, conta("select count(n) from NormaAtualizacao n where n.numero = '001'"));
        // A norm row must be selected before its first detail button opens the updates, which the
        // query then ties to norm 001; tipoAtualizacao index 1 must be stored as numero 2.
        naTela(() -> ((JTable) campo(norma, "masterTable")).setRowSelectionInterval(0, 0));
        CadastroGenerico<?> atualizacoes = abre(((List<AbstractButton>) campo(norma, "botoesDetalhe")).get(0));
        grava(atualizacoes, "dotacao", 0, "tipoAtualizacao", 1, "valor", "300");
        assertEquals(1, conta("select count(a) from AtualizacaoOrcamentaria a where a.valor = 300 and a.normaAtualizacao.numero = '001' and a.tipoAtualizacao.numero = 2"));
        // Updates are removed before their norm and before the allocation they reference, and
        // closing the norm screen must clear its static field.
        removeEFecha(atualizacoes, "AtualizacaoOrcamentaria e");
        removeEFecha(norma, "NormaAtualizacao e");
        assertNull(CadNormaAtualizacao.cadNormaAtualizacao);
        removeEFecha(dotacao, "Dotacao e");
    }
}
