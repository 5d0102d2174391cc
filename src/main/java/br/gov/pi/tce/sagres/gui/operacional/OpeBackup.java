/*
 * Backs up the open Derby database of the Unidade Gestora into a folder the user picks. The
 * inherited executa() shows the folder chooser and passes the folder to executa(File) here, which
 * runs Derby's online backup procedure and then reports where the copy was written.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ManipulaBD;

import java.io.File;
import java.sql.CallableStatement;

import javax.swing.JDialog;

/**
 * Backup: cópia do banco da Unidade Gestora, feita pelo Derby com o banco aberto, na pasta
 * escolhida.
 */
public class OpeBackup extends OperacaoGenerica {

    public OpeBackup(JDialog dialog) {
        super(dialog, "Escolha a pasta onde será gravada a cópia de segurança do banco de dados.", "Backup");
    }

    @Override
    protected void executa(File pasta) throws Exception {
        ManipulaBD bd = conectaBancoUG();
        try {
            // The backup procedure takes the target directory as its only argument.
            CallableStatement backup = bd.getConnection().prepareCall("CALL SYSCS_UTIL.SYSCS_BACKUP_DATABASE(?)");
            backup.setString(1, pasta.getAbsolutePath());
            backup.execute();
        } finally {
            // Disconnecting in finally releases the connection even when the backup fails.
            bd.desconecta();
        }
        // Takes the database folder name from the JDBC URL: it strips "jdbc:derby:", drops the
        // attributes after the first ";" and keeps the last path element, so
        // "jdbc:derby:/dados/ug;create=true" gives "ug".
        String banco = new File(Principal.URL_BANCO_UG.substring("jdbc:derby:".length()).split(";")[0]).getName();
        mostra("Backup concluído com sucesso em " + new File(pasta, banco).getAbsolutePath() + ".");
    }
}
