/*
 * Exercises the registration screens reached from the main window's menu items, mostly by opening
 * a screen, saving name/value pairs, checking the stored rows with a JPQL count and then removing
 * the records and closing. The helper cadastra bundles open, save and "exactly one row" check, and
 * reabre checks that a closed screen left its static instance field empty and that the menu then
 * builds a fresh screen. Every test shares one logged-in window created once for the class, so
 * rows left behind by one test can change the counts seen by another.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.gui.Principal;

import java.util.Date;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import static br.gov.pi.tce.sagres.Ambiente.abre;
import static br.gov.pi.tce.sagres.Ambiente.campo;
import static br.gov.pi.tce.sagres.Ambiente.clica;
import static br.gov.pi.tce.sagres.Ambiente.componente;
import static br.gov.pi.tce.sagres.Ambiente.conta;
import static br.gov.pi.tce.sagres.Ambiente.grava;
import static br.gov.pi.tce.sagres.Ambiente.naTela;
import static br.gov.pi.tce.sagres.Ambiente.removeEFecha;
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

    /**
     * Suffix appended right after an entity name: it gives the alias e and limits the count to
     * month 1 of 2013, the competence the saved records are expected to carry.
     */
    private static final String MES = " e where e.mesReferencia = 1 and e.anoReferencia = 2013";
    /**
     * Shared main window, assigned once in entra before any test runs.
     */
    private static Principal principal;

    @BeforeClass
    public static void entra() throws Exception {
        principal = Ambiente.entra(0);
    }

    /**
     * The generic P lets callers receive the concrete screen type without a cast, and registros
     * must begin with an entity name and alias because it follows "from" directly; the assertion
     * fails on zero rows and also on two, for example when an earlier run left a matching row.
     */
    private <P extends CadastroGenerico<?>> P cadastra(String menu, String registros, Object... valores) throws Exception {
        P tela = abre(campo(principal, menu));
        grava(tela, valores);
        assertEquals(1, conta("select count(e) from " + registros));
        return tela;
    }

    // Fechar limpou a instância estática, e o menu abre uma tela nova
    private void reabre(String menu, CadastroGenerico<?> fechada, Supplier<Object> instancia) throws Exception {
        assertNull(instancia.get());
        CadastroGenerico<?> nova = abre(campo(principal, menu));
        assertSame(nova, instancia.get());
        assertNotSame(fechada, nova);
        // Closing the new screen leaves its static field empty again, so a later test that opens
        // this menu does not reuse it.
        clica(nova, "jBtFechar");
    }

    @Test
    public void acao() throws Exception {
        removeEFecha(cadastra("jMIAcao", "Acao" + MES, "numero", "0001", "descricao", "Manutenção"), "Acao e");
    }

    @Test
    public void programa() throws Exception {
        CadPrograma tela = cadastra("jMIPrograma", "Programa" + MES, "numero", "0010", "descricao", "Gestão");
        // The returned screen must be the one held in the static CadPrograma.cadPrograma field,
        // and reabre later checks that closing cleared that field.
        assertSame(tela, CadPrograma.cadPrograma);
        removeEFecha(tela, "Programa e");
        reabre("jMIPrograma", tela, () -> CadPrograma.cadPrograma);
    }

    @Test
    public void elencoConta() throws Exception {
        // ElencoConta is counted without the MES filter, so this check does not depend on its
        // month or year.
        removeEFecha(cadastra("jMIElencoContas", "ElencoConta e", "numeroContaContabil", "111110100", "descricao", "Caixa"), "ElencoConta e");
    }

    @Test
    public void tecnicoResponsavel() throws Exception {
        removeEFecha(cadastra("jMIResponsavelTecnico", "TecnicoResponsavel" + MES, "nome", "Ana", "cpf", "12345678901",
                "email", "ana@exemplo.gov.br"), "TecnicoResponsavel e");
    }

    @Test
    public void gestorExigeDataDeInicio() throws Exception {
        CadGestor tela = abre(campo(principal, "jMIGestor"));
        // Messages are cleared first so that ultimaMensagem reflects only the save attempt below.
        Ambiente.mensagens.clear();
        grava(tela, "nome", "Maria", "cpf", "12345678901");
        assertEquals("Dados incorretos: A data de início é de preenchimento obrigatório.", ultimaMensagem());
        // The rejected save must leave no Gestor row at all.
        assertEquals(0, conta("select count(e) from Gestor e"));
        // The date picker is set through naTela, like every direct component change in these
        // tests; saving again must then store the record with competence 1/2013.
        naTela(() -> ((JXDatePicker) componente(tela, "dataInicio")).setDate(new Date()));
        clica(tela, "jBtSalvar");
        assertEquals(1, conta("select count(e) from Gestor" + MES + " and e.nome = 'Maria'"));
        removeEFecha(tela, "Gestor e");
        reabre("jMIGestor", tela, () -> CadGestor.cadGestor);
    }

    @Test
    public void ordenadorDeAgenteEUnidadeOrcamentaria() throws Exception {
        // Combo boxes are chosen by index 0, and each count query checks that the chosen relation
        // was actually stored, for example tipoAgentePolitico.numero = 1.
        CadAgentePolitico agente = cadastra("jMIAgentePolitico", "AgentePolitico" + MES + " and e.tipoAgentePolitico.numero = 1",
                "nome", "José", "cpf", "12345678901", "tipoAgentePolitico", 0);
        CadUnidadeOrcamentaria uo = cadastra("jMIUnidadeOrcamentaria", "UnidadeOrcamentaria" + MES + " and e.unidadeGestoraAdm is not null",
                "numero", "02001", "descricao", "Gabinete", "unidadeGestoraAdm", 0);
        CadOrdenador ordenador = cadastra("jMIOrdenador", "Ordenador" + MES + " and e.agentePolitico.nome = 'José' and e.unidadeOrcamentaria.numero = '02001'",
                "agentePolitico", 0, "unidadeOrcamentaria", 0, "dataInicio", new Date());
        // Removal runs in reverse order of creation, so the ordenador that references the agent
        // and the budget unit goes first.
        removeEFecha(ordenador, "Ordenador e");
        removeEFecha(uo, "UnidadeOrcamentaria e");
        removeEFecha(agente, "AgentePolitico e");
    }

    @Test
    public void unidadeGestoraSoEdita() throws Exception {
        CadCadastroGeral tela = abre(campo(principal, "jMIUnidadeGestora"));
        // The screen must hide both the new and the remove buttons, so only an existing row can be
        // edited.
        assertFalse(((JButton) campo(tela, "jBtNovo")).isVisible() || ((JButton) campo(tela, "jBtRemover")).isVisible());
        // Selecting row 0 needs at least one UnidadeGestora row in the table, otherwise
        // setRowSelectionInterval throws.
        naTela(() -> {
            ((JTable) campo(tela, "masterTable")).setRowSelectionInterval(0, 0);
            ((JTextField) componente(tela, "descricao")).setText("Prefeitura Alterada");
        });
        clica(tela, "jBtSalvar");
        // No cleanup follows: the changed description stays in the database for later tests.
        assertEquals(1, conta("select count(u) from UnidadeGestora u where u.descricao = 'Prefeitura Alterada'"));
        clica(tela, "jBtFechar");
    }
}
