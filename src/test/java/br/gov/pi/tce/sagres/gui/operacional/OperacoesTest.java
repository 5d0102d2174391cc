/*
 * Tests the operational screens: validation of the competence, data treatment with a later export,
 * database backup and table compaction. The public helpers abre and resultado are also used by
 * OpeImportacaoTest: abre triggers a menu item that shows a modal dialog and returns the dialog's
 * content, and resultado reads the text area where each operation writes its outcome.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.entity.v2013.LancamentoContabil;
import br.gov.pi.tce.sagres.entity.v2013.LancamentoContabilItem;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.importacao.Importador;
import br.gov.pi.tce.sagres.importacao.ImportadorTest;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import static br.gov.pi.tce.sagres.Ambiente.campo;
import static br.gov.pi.tce.sagres.Ambiente.clica;
import static br.gov.pi.tce.sagres.Ambiente.conta;
import static br.gov.pi.tce.sagres.importacao.ImportadorTest.item;
import static br.gov.pi.tce.sagres.importacao.ImportadorTest.lancamento;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OperacoesTest {

    // aciona o item sem esperar o diálogo modal e devolve a tela que ele mostra
    public static <T> T abre(Principal principal, String item, Class<T> classe) throws Exception {
        SwingUtilities.invokeLater(((AbstractButton) campo(principal, item))::doClick);
        // Polls every 50 ms for up to 100 rounds (about 5 seconds), then fails with the item name.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                // The first showing dialog whose content pane is an instance of classe is
                // returned.
                if (w instanceof JDialog && w.isShowing() && classe.isInstance(((JDialog) w).getContentPane())) {
                    return classe.cast(((JDialog) w).getContentPane());
                }
            }
        }
        throw new AssertionError(item);
    }

    public static String resultado(OperacaoGenerica tela) {
        return ((JTextArea) campo(tela, "jTAResultado")).getText();
    }

    @Test
    public void validaACompetencia() throws Exception {
        OpeValidacao tela = abre(Ambiente.entra(0), "jMIValidacao", OpeValidacao.class);
        ImportadorTest.referencias();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        Importador importador = new Importador(em, Principal.unidadeGestora);
        // The data is stored directly through Importador, with an empty third argument, rather
        // than through the screen.
        importador.importa(LancamentoContabil.class, List.of(lancamento("00000009", "15012013", "1", "X"), lancamento("00000010", "15012013", "1", "Y")), "");
        importador.importa(LancamentoContabilItem.class, List.of(item("00000009", "111110100", "1", 100), item("00000010", "211110100", "2", 100)), "");
        // The count of two confirms that both items were stored before validation runs.
        assertEquals(2, conta("select count(i) from LancamentoContabilItem i"));
        // os itens deixam no gerenciador de entidades proxies dos lançamentos e da UG
        clica(tela, "jBtExecutar");
        assertEquals("Nenhuma inconsistência encontrada na competência 1/2013.", resultado(tela));
        em.getTransaction().begin();
        // A bulk update blanks the description of entry 00000009, so the next validation must
        // report exactly that entry, ending with a newline.
        em.createQuery("update LancamentoContabil set descricao = '' where numeroLancamento = '00000009'").executeUpdate();
        em.getTransaction().commit();
        clica(tela, "jBtExecutar");
        assertEquals("LancamentoContabil - No. 00000009 - De 15/01/2013: A descrição é um campo de preenchimento obrigatório.\n", resultado(tela));
    }

    @Test
    public void reabreMesAnteriorEGeraOSeguinte() throws Exception {
        Principal principal = Ambiente.entra(0);
        OpeTratamentoDados tela = abre(principal, "jMITratamentoDados", OpeTratamentoDados.class);
        clica(tela, "jBtExecutar");
        // Running data treatment from 1/2013 must move both the displayed competence and the UG
        // row back to 12/2012.
        assertEquals("12/2012", principal.getJTFCompetencia().getText());
        assertEquals(1, conta("select count(u) from UnidadeGestora u where u.mesReferencia = 12 and u.anoReferencia = 2012"));
        clica(tela, "jBtFechar");
        // dezembro gerado passa para janeiro do ano seguinte
        OpeExportacao exportacao = abre(principal, "jMIGerarInformacoesTCE", OpeExportacao.class);
        exportacao.executa(Files.createTempDirectory("saida").toFile());
        assertEquals("1/2013", principal.getJTFCompetencia().getText());
        clica(exportacao, "jBtFechar");
    }

    @Test
    public void fazBackupRestauravel() throws Exception {
        OpeBackup tela = abre(Ambiente.entra(0), "jMIBackup", OpeBackup.class);
        File pasta = Files.createTempDirectory("backup").toFile();
        tela.executa(pasta);
        // The backup must be written to a folder named ug201001 inside the chosen folder.
        File copia = new File(pasta, "ug201001");
        assertEquals("Backup concluído com sucesso em " + copia.getAbsolutePath() + ".", resultado(tela));
        // Derby's restoreFrom attribute builds a new database named restaurado from that copy, and
        // its ClasseImportacao table must hold 4 rows.
        ResultSet rs = DriverManager.getConnection("jdbc:derby:" + new File(pasta, "restaurado") + ";restoreFrom=" + copia).createStatement()
                .executeQuery("SELECT COUNT(*) FROM TCE.ClasseImportacao");
        rs.next();
        assertEquals(4, rs.getInt(1));
    }

    @Test
    public void compactaAsTabelas() throws Exception {
        OpeManutencaoDerbyDB tela = abre(Ambiente.entra(0), "jMIManutencao", OpeManutencaoDerbyDB.class);
        clica(tela, "jBtExecutar");
        // The regex requires at least one digit for the count of compacted tables.
        assertTrue(resultado(tela).matches("Manutenção concluída com sucesso: \\d+ tabela\\(s\\) do esquema TCE compactada\\(s\\)\\."));
    }
}
