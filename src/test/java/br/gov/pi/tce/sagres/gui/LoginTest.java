/*
 * End-to-end test of entry into the system. It logs in to the UG at combo index 0 and checks the
 * header fields. It then checks that updating a new database left the expected rows, switches
 * user, logs in again, and leaves through the menu with System.exit intercepted. Database checks
 * use JDBC through ManipulaBD rather than JPA.
 */
package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.utils.ManipulaBD;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.sql.ResultSet;

import javax.swing.JTextField;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class LoginTest {

    /**
     * Joins the first column of every row, each followed by ";". For example, rows "1" and "0"
     * give "1;0;", and no rows gives "". The connection is closed after reading.
     */
    private static String consulta(String sql) throws Exception {
        ManipulaBD bd = new ManipulaBD("u", "u", Principal.URL_BANCO_UG, Principal.DRIVER_BANCO);
        ResultSet rs = bd.consulta(sql);
        StringBuilder sb = new StringBuilder();
        while (rs.next()) {
            sb.append(rs.getString(1)).append(";");
        }
        bd.desconecta();
        return sb.toString();
    }

    private static String texto(Principal principal, String campo) {
        return ((JTextField) Ambiente.campo(principal, campo)).getText();
    }

    @Test
    public void entraAtualizaOBancoTrocaDeUsuarioESai() throws Exception {
        Principal principal = Ambiente.entra(0);
        assertEquals("201001", texto(principal, "jTFCodigoUG"));
        assertEquals("Prefeitura Municipal de Exemplo", texto(principal, "jTFNomeUG"));
        assertEquals("usuario", texto(principal, "jTFUsuario"));
        assertEquals("1/2013", texto(principal, "jTFCompetencia"));
        assertEquals("1.13", texto(principal, "jTFVersao"));
        // a cadeia de atualização foi de 1.0 a 1.13 num banco novo
        assertEquals("1.13;", consulta("SELECT nu_Versao FROM TCE.VersaoBanco"));
        // Parent code of six child codes, sorted: three children belong to 16000000 and three to
        // 76000000.
        assertEquals("16000000;16000000;16000000;76000000;76000000;76000000;", consulta("SELECT p.NU_RECEITAORCTCE FROM TCE.CODIGO_RECEITAORCAMENTARIA c "
                + "JOIN TCE.CODIGO_RECEITAORCAMENTARIA p ON c.ID_CODRECORCAMENTARIAPAI = p.ID_CODRECORCAMENTARIA "
                + "WHERE c.NU_RECEITAORCTCE IN ('16004100','16004200','16004800','76004100','76004200','76004800') ORDER BY 1"));
        // UNION ALL keeps both rows in this order: ST_OBRIGATORIO of account 3221, then ST_SALDO
        // of account 2228 cast to int.
        assertEquals("1;0;", consulta("SELECT ST_OBRIGATORIO FROM TCE.PLANO_CONTA WHERE NU_CONTA_SEM_PONTOS = '3221' UNION ALL "
                + "SELECT CAST(ST_SALDO AS INT) FROM TCE.PLANO_CONTA WHERE NU_CONTA_SEM_PONTOS = '2228'"));
        assertEquals("000001;000002;", consulta("SELECT nu_CodUGestoraAdm FROM TCE.UGestoraAdm ORDER BY 1"));

        // Trocar usuário: a janela principal fecha e a tela de entrada abre outra vez
        new ManipulaBD("u", "u", Principal.URL_BANCO_UG, Principal.DRIVER_BANCO).executeUpdate("UPDATE TCE.PLANO_CONTA SET ST_SALDO = '1'");
        Ambiente.clica(principal, "jBtTrocarUsuario");
        // isDisplayable false means the frame was disposed, not just hidden.
        assertFalse(principal.isDisplayable());
        Login login = null;
        // If more than one Login is showing, the last one in window order is kept.
        for (Window w : Window.getWindows()) {
            if (w instanceof Login && w.isShowing()) {
                login = (Login) w;
            }
        }
        Principal outra = Ambiente.entra(login, 0);
        // a segunda entrada não repete nenhum passo da atualização
        assertEquals("1;1;", consulta("SELECT CAST(ST_SALDO AS INT) FROM TCE.PLANO_CONTA WHERE NU_CONTA_SEM_PONTOS IN ('2228', '3221')"));
        assertEquals("6;", consulta("SELECT COUNT(*) FROM TCE.CODIGO_RECEITAORCAMENTARIA WHERE ST_ANALITICO = 1 AND ID_CODRECORCAMENTARIAPAI IS NOT NULL"));

        // Sair do Sistema fecha o banco e termina o programa com status 0
        System.setSecurityManager(new SecurityManager() {

            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("saida " + status);
            }
        });
        try {
            Ambiente.clica(outra, "jMISairSistema");
            fail("o programa não terminou");
        } catch (InvocationTargetException e) {
            assertEquals("saida 0", e.getCause().getMessage());
        } finally {
            // Removed even when an assertion fails, so later tests can exit normally.
            System.setSecurityManager(null);
        }
        // After exit, only the factory opened by Principal is closed; the one owned by Login stays
        // open.
        assertFalse(Principal.entityManagerFactory.isOpen());
        assertTrue(Login.entityManagerFactory.isOpen());
    }
}
