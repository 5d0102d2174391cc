/*
 * Compresses every ordinary table of the TCE schema in the Derby database. It reads the table
 * names from the system catalog, calls Derby's compress procedure on each one, and reports how
 * many tables it processed. It overrides the no-argument executa, so no folder chooser is shown.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.utils.ManipulaBD;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

/**
 * Manutenção: compacta, com o procedimento do Derby, todas as tabelas do esquema TCE.
 */
public class OpeManutencaoDerbyDB extends OperacaoGenerica {

    public OpeManutencaoDerbyDB(JDialog dialog) {
        super(dialog, "Compacta as tabelas do banco de dados, devolvendo ao disco o espaço livre.", "Compactar");
    }

    @Override
    protected void executa() throws Exception {
        // All names are collected first, so the result set is closed before any compress call runs
        // on the same connection.
        List<String> tabelas = new ArrayList<String>();
        ManipulaBD bd = conectaBancoUG();
        try {
            PreparedStatement consulta = bd.getConnection().prepareStatement("SELECT t.TABLENAME FROM SYS.SYSTABLES t, SYS.SYSSCHEMAS s "
                    + "WHERE t.SCHEMAID = s.SCHEMAID AND s.SCHEMANAME = ? AND t.TABLETYPE = ?");
            consulta.setString(1, "TCE");
            // Table type "T" selects user tables, which leaves out system tables and views.
            consulta.setString(2, "T");
            ResultSet rs = consulta.executeQuery();
            while (rs.next()) {
                tabelas.add(rs.getString(1));
            }
            rs.close();
            // Prepared once and reused; only the schema and table parameters change for each
            // table.
            CallableStatement compacta = bd.getConnection().prepareCall("CALL SYSCS_UTIL.SYSCS_COMPRESS_TABLE(?, ?, 1)");
            for (String tabela : tabelas) {
                compacta.setString(1, "TCE");
                compacta.setString(2, tabela);
                compacta.execute();
            }
        } finally {
            bd.desconecta();
        }
        // With no tables in the schema the count is 0, and the message still reports success.
        mostra("Manutenção concluída com sucesso: " + tabelas.size() + " tabela(s) do esquema TCE compactada(s).");
    }
}
