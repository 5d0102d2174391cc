/*
 * Tests screens for bank accounts, balances, reconciliations, and extra-budget codes and entries.
 * All tests share one login made in @BeforeClass, which also stores an ElencoConta and the
 * administrative UG "000001" so that index 0 of those combos has a record. Each test removes what
 * its screens saved, child records first, and checks with a count that nothing remains.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.entity.v2013.ElencoConta;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestora;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.gui.Principal;

import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JTable;

import static br.gov.pi.tce.sagres.Ambiente.abre;
import static br.gov.pi.tce.sagres.Ambiente.campo;
import static br.gov.pi.tce.sagres.Ambiente.conta;
import static br.gov.pi.tce.sagres.Ambiente.grava;
import static br.gov.pi.tce.sagres.Ambiente.naTela;
import static br.gov.pi.tce.sagres.Ambiente.removeEFecha;
import static br.gov.pi.tce.sagres.Ambiente.ultimaMensagem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Contas bancárias, saldos e conciliações, códigos e lançamentos extra-orçamentários.
 */
public class CadExtraOrcamentarioTest {

    /**
     * Text the responder records for a rejected duplicate: dialog title, ": ", then the message.
     */
    private static final String DUPLICADO = "Duplicação não permitida...: Atenção! Você está duplicando um registro já cadastrado.";
    private static Principal principal;

    @BeforeClass
    public static void entra() throws Exception {
        principal = Ambiente.entra(0);
        // A separate EntityManager commits these rows before any screen opens, so the screens load
        // them into their combos.
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        // Re-reads the UG in this EntityManager so the new entities point to a managed instance.
        UnidadeGestora ug = em.find(UnidadeGestora.class, Principal.unidadeGestora.getIdUGestora());
        ElencoConta conta = new ElencoConta();
        conta.setNumeroContaContabil("218810100");
        conta.setDescricao("Consignações");
        conta.setUnidadeGestora(ug);
        em.persist(conta);
        UnidadeGestoraAdm adm = new UnidadeGestoraAdm();
        adm.setNumeroUGAdm("000001");
        adm.setUnidadeGestora(ug);
        em.persist(adm);
        em.getTransaction().commit();
        em.close();
    }

    @Test
    public void contaBancariaSaldosEConciliacoes() throws Exception {
        CadastroGenerico contas = abre(campo(principal, "jMIContasBancarias"));
        // Cleared after opening the screen, so only messages from the saves below are counted.
        Ambiente.mensagens.clear();
        // numeroConta is missing, so the save is rejected and the count below stays 0.
        grava(contas, "codigoBanco", 0, "numeroAgencia", "0001", "tipoContaBancaria", 0, "unidadeGestoraAdm", 0);
        assertEquals("Dados incorretos: O número da conta é de preenchimento obrigatório.", ultimaMensagem());
        assertEquals(0, conta("select count(c) from CadastroConta c"));
        grava(contas, "codigoBanco", 0, "numeroAgencia", "0001", "numeroConta", "12345-6", "descricao", "Movimento", "tipoContaBancaria", 0, "unidadeGestoraAdm", 0);
        // Checks that bank combo index 0 is stored as bank number '001' and that the record gets
        // month 1.
        assertEquals(1, conta("select count(c) from CadastroConta c where c.numeroConta = '12345-6' and c.codigoBanco.numero = '001' and c.mesReferencia = 1"));

        CadastroGenerico inicial = abre(campo(principal, "jMISaldoInicioExercicio"));
        grava(inicial, "cadastroConta", 0, "valorSaldo", "1000.50");
        assertEquals(1, conta("select count(s) from SaldoInicial s where s.valorSaldo = 1000.50 and s.anoReferencia = 2013"));
        // Same account with a different value is still rejected as a duplicate, so the check does
        // not depend on the value.
        grava(inicial, "cadastroConta", 0, "valorSaldo", "20");
        assertEquals(DUPLICADO, ultimaMensagem());
        removeEFecha(inicial, "SaldoInicial e");

        CadastroGenerico saldos = abre(campo(principal, "jMISaldoMesSeguinte"));
        grava(saldos, "cadastroConta", 0, "valorSaldo", "500");
        assertEquals(1, conta("select count(s) from SaldoMensal s where s.valorSaldo = 500"));
        // A row must be selected so that the detail button opens the reconciliations of that
        // balance.
        naTela(() -> ((JTable) campo(saldos, "masterTable")).setRowSelectionInterval(0, 0));
        CadastroGenerico conciliacoes = abre(((List) campo(saldos, "botoesDetalhe")).get(0));
        // Combo index 3 is stored as reconciliation type number 4.
        grava(conciliacoes, "tipoConciliacao", 3, "valorConciliado", "30");
        assertEquals(1, conta("select count(c) from ConciliacaoBancaria c where c.tipoConciliacao.numero = 4 and c.valorConciliado = 30 and c.saldoMensal.valorSaldo = 500"));
        // Removed in child-to-parent order: reconciliations, then monthly balances, then accounts.
        removeEFecha(conciliacoes, "ConciliacaoBancaria e");
        removeEFecha(saldos, "SaldoMensal e");
        removeEFecha(contas, "CadastroConta e");
    }

    @Test
    public void receitaExtra() throws Exception {
        CadastroGenerico codigos = abre(campo(principal, "jMIReceitaExtra"));
        // Opening the screen stores it in a static field; after removeEFecha closes it, the field
        // is null again.
        assertEquals(codigos, CadRelacionamentoReceitaExtra.cadRelacionamentoReceitaExtra);
        grava(codigos, "elencoConta", 0, "codigoReceitaExtra", 0);
        // Code combo index 0 is stored as code '0001'.
        assertEquals(1, conta("select count(r) from RelacionamentoReceitaExtra r where r.codigoReceitaExtra.numero = '0001'"));

        CadastroGenerico receitas = abre(campo(principal, "jMIReceita"));
        grava(receitas, "relacionamentoReceitaExtra", 0, "tipoReceitaLancada", 0, "valorLancamentoExtra", "75.10", "unidadeGestoraAdm", 0, "tipoFonteRecurso", 0);
        assertEquals(1, conta("select count(r) from ReceitaExtra r where r.valorLancamentoExtra = 75.10 and r.mesReferencia = 1"));
        removeEFecha(receitas, "ReceitaExtra e");
        removeEFecha(codigos, "RelacionamentoReceitaExtra e");
        assertNull(CadRelacionamentoReceitaExtra.cadRelacionamentoReceitaExtra);
    }

    @Test
    public void despesaExtraRecusaDuplicada() throws Exception {
        CadastroGenerico codigos = abre(campo(principal, "jMIDespesaExtra"));
        // Code combo index 1 is stored as code '0002'.
        grava(codigos, "elencoConta", 0, "codigoDespesaExtra", 1);
        assertEquals(1, conta("select count(r) from RelacionamentoDespesaExtra r where r.codigoDespesaExtra.numero = '0002'"));

        CadastroGenerico despesas = abre(campo(principal, "jMIDespesa"));
        Ambiente.mensagens.clear();
        // An empty value is rejected with the message below.
        grava(despesas, "relacionamentoDespesaExtra", 0, "tipoDespesaExtra", 1, "valorLancamentoExtra", "", "unidadeGestoraAdm", 0, "tipoFonteRecurso", 0);
        assertEquals("Dados incorretos: O valor do lançamento é obrigatório.", ultimaMensagem());
        grava(despesas, "relacionamentoDespesaExtra", 0, "tipoDespesaExtra", 1, "valorLancamentoExtra", "40", "unidadeGestoraAdm", 0, "tipoFonteRecurso", 0);
        assertEquals(1, conta("select count(d) from DespesaExtra d where d.valorLancamentoExtra = 40 and d.tipoDespesaExtra.numero = 2"));
        // Same fields as the record just saved except the value, so the save is rejected as a
        // duplicate and the count stays 1.
        grava(despesas, "relacionamentoDespesaExtra", 0, "tipoDespesaExtra", 1, "valorLancamentoExtra", "60", "unidadeGestoraAdm", 0, "tipoFonteRecurso", 0);
        assertEquals(DUPLICADO, ultimaMensagem());
        assertEquals(1, conta("select count(d) from DespesaExtra d"));
        removeEFecha(despesas, "DespesaExtra e");
        removeEFecha(codigos, "RelacionamentoDespesaExtra e");
    }
}
