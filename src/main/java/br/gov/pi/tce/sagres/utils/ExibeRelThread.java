/*
 * Fills and shows a report on a separate thread. exibeRelatorioTabelas stores the report path,
 * parameters and connection data, and run then fills the report over a fresh JDBC connection and
 * opens the viewer.
 */
package br.gov.pi.tce.sagres.utils;

import br.gov.pi.tce.sagres.gui.reports.RelGeral;

import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.log4j.Logger;

/**
 * Preenche e exibe, fora da thread do Swing, o relatório das tabelas internas, numa conexão JDBC
 * própria.
 */
public class ExibeRelThread extends Thread {

    private String caminho, url, driver, usuario, senha;
    private Map parametros;
    private Logger log = Logger.getLogger(ExibeRelThread.class);

    public ExibeRelThread(String nome) {
        super(nome);
    }

    /**
     * Must be called before start, since run reads these fields.
     */
    public void exibeRelatorioTabelas(String caminho, Map parametros, String url, String driver, String usuario, String senha) {
        this.caminho = caminho;
        this.parametros = parametros;
        this.url = url;
        this.driver = driver;
        this.usuario = usuario;
        this.senha = senha;
    }

    @Override
    public void run() {
        try {
            // With false, closing the viewer window does not end the JVM; a failure is logged and
            // shown in a dialog.
            JasperViewer.viewReport(preenche(), false);
        } catch (Exception e) {
            log.error(this.getClass().getName() + " - metodo run", e);
            JOptionPane.showMessageDialog(null, "Não foi possível gerar o relatório: " + e.getMessage(), "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    public JasperPrint preenche() throws Exception {
        ManipulaBD bd = new ManipulaBD(usuario, senha, url, driver);
        try {
            // The path is given without a leading slash, and one is added here.
            return JasperFillManager.fillReport(RelGeral.compila("/" + caminho), parametros, bd.getConnection());
        } finally {
            // The connection is closed even when compiling or filling fails.
            bd.desconecta();
        }
    }
}
