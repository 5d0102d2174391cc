/*
 * Shows a report for a chosen month and year. The constructor stores the settings and registers
 * the panel in a static field through guardaInstancia, which subclasses point at their own field.
 * It also preselects the UG's current competência and clears that field when the frame closes.
 * Gerar calls preenche, which compiles the .jrxml from the classpath and opens a database
 * connection. It fills the report either from the design's own query, with the MES_REFERENCIA and
 * ANO_REFERENCIA parameters, or from the given query, with the two JDBC parameters that comPeriodo
 * adds, and then shows it in JasperViewer.
 */
package br.gov.pi.tce.sagres.gui.reports;

import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ManipulaBD;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRResultSetDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.log4j.Logger;

/**
 * Relatório do mês e ano escolhidos: a consulta dada, filtrada pelas colunas de ano e mês, ou,
 * com a consulta vazia, a do próprio desenho, com os parâmetros MES_REFERENCIA e ANO_REFERENCIA.
 */
public class RelGeral extends JPanel {

    public static RelGeral relGeral = null;
    private JFrame jFramePai;
    private String nomeRelatorio, query, atributoAno, atributoMes;
    /**
     * Extra report parameters; preenche works on a copy, so the period values are never written
     * into this map.
     */
    private Map parametros;
    /**
     * getMonths returns thirteen entries, the last one empty; copyOf keeps the twelve months, so
     * index 0 is January.
     */
    private JComboBox jCBMes = new JComboBox(Arrays.copyOf(new DateFormatSymbols(new Locale("pt", "BR")).getMonths(), 12));
    private JTextField jTFAno = new JTextField(6);
    private JButton jBtGerar = new JButton("Gerar", new ImageIcon(getClass().getResource("/img/graficos.png")));
    private JButton jBtFechar = new JButton("Fechar", new ImageIcon(getClass().getResource("/img/sair.png")));
    private Logger log = Logger.getLogger(RelGeral.class);

    public RelGeral(JFrame frame, String nomeRelatorio, Map parametros, String query, String atributoAno, String atributoMes) {
        this.jFramePai = frame;
        this.nomeRelatorio = nomeRelatorio;
        this.parametros = parametros;
        this.query = query;
        this.atributoAno = atributoAno;
        this.atributoMes = atributoMes;
        // Runs inside the constructor, so a subclass override runs before that subclass's own
        // fields are set; the overrides only assign a static field.
        guardaInstancia(this);
        // Months map to index minus one; month 3 selects index 2.
        jCBMes.setSelectedIndex(Principal.unidadeGestora.getMesReferencia() - 1);
        jTFAno.setText(String.valueOf(Principal.unidadeGestora.getAnoReferencia()));
        jBtGerar.addActionListener(evt -> gerar());
        jBtFechar.addActionListener(evt -> jFramePai.dispose());
        frame.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                // Clears the static reference once the frame is closed, whichever field the class
                // stores it in.
                guardaInstancia(null);
            }
        });
        JLabel jLbMes = new JLabel("Mês:");
        JLabel jLbAno = new JLabel("Ano:");
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup().addComponent(jLbMes).addComponent(jCBMes).addComponent(jLbAno).addComponent(jTFAno))
                .addGroup(layout.createSequentialGroup().addComponent(jBtGerar).addComponent(jBtFechar)));
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jLbMes).addComponent(jCBMes).addComponent(jLbAno).addComponent(jTFAno))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jBtGerar).addComponent(jBtFechar)));
    }

    public RelGeral(JFrame frame, String nomeRelatorio, Map parametros, String query, String atributoAno, String atributoMes, String titulo) {
        // The title argument is not used; this just delegates to the six-argument constructor.
        this(frame, nomeRelatorio, parametros, query, atributoAno, atributoMes);
    }

    /**
     * Guarda a janela aberta (ou null, ao fechá-la) no campo estático que a janela principal
     * consulta; os relatórios com instância própria o trocam pelo seu.
     */
    protected void guardaInstancia(RelGeral instancia) {
        relGeral = instancia;
    }

    public JFrame getJFrame() {
        return jFramePai;
    }

    private void gerar() {
        try {
            // Turns the index back into a month number; a year that is not a number makes parseInt
            // throw, and the catch below shows the error.
            JasperViewer.viewReport(preenche(jCBMes.getSelectedIndex() + 1, Integer.parseInt(jTFAno.getText().trim())), false);
        } catch (Exception e) {
            log.error(this.getClass().getName() + " - metodo gerar", e);
            JOptionPane.showMessageDialog(this, "Não foi possível gerar o relatório: " + e.getMessage(), "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Preenche o relatório do mês e ano dados, sem exibi-lo.
     */
    public JasperPrint preenche(int mes, int ano) throws Exception {
        Map p = parametros == null ? new HashMap() : new HashMap(parametros);
        // Compiles the design again on every fill, from "/reports/<nomeRelatorio>.jrxml".
        JasperReport relatorio = compila("/reports/" + nomeRelatorio);
        ManipulaBD bd = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Principal.URL_BANCO_UG, Principal.DRIVER_BANCO);
        try {
            // An empty or blank query means the design's own query runs on the connection, with
            // the period passed as report parameters.
            if (query == null || query.trim().equals("")) {
                p.put("MES_REFERENCIA", mes);
                p.put("ANO_REFERENCIA", ano);
                return JasperFillManager.fillReport(relatorio, p, bd.getConnection());
            }
            PreparedStatement ps = bd.getConnection().prepareStatement(comPeriodo(query, atributoAno, atributoMes));
            // The order must match comPeriodo: year first, then month.
            ps.setInt(1, ano);
            ps.setInt(2, mes);
            return JasperFillManager.fillReport(relatorio, p, new JRResultSetDataSource(ps.executeQuery()));
        } finally {
            // The JasperPrint already holds the filled data, so the connection is closed before
            // the report is viewed.
            bd.desconecta();
        }
    }

    /**
     * caminho is a classpath resource path without the ".jrxml" extension.
     */
    public static JasperReport compila(String caminho) throws Exception {
        return JasperCompileManager.compileReport(RelGeral.class.getResourceAsStream(caminho + ".jrxml"));
    }

    /**
     * Acrescenta à consulta o filtro de ano e mês (dois parâmetros JDBC), como WHERE ou, se ela já
     * tem um, como AND, antes do GROUP BY.
     */
    public static String comPeriodo(String query, String atributoAno, String atributoMes) {
        // Looks for the last "GROUP BY" in any letter case; if there is none, the filter is added
        // at the end of the query.
        int fim = query.toUpperCase().lastIndexOf("GROUP BY");
        fim = fim < 0 ? query.length() : fim;
        String inicio = query.substring(0, fim);
        // For "SELECT a FROM T WHERE x = 1 GROUP BY a" with columns ANO and MES, the result is
        // "SELECT a FROM T WHERE x = 1  AND ANO = ? AND MES = ? GROUP BY a"; a query with no "
        // WHERE " gets " WHERE " instead.
        return inicio + (inicio.toUpperCase().contains(" WHERE ") ? " AND " : " WHERE ") + atributoAno + " = ? AND " + atributoMes + " = ? "
                + query.substring(fim);
    }
}
