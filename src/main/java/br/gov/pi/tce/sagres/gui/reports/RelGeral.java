package br.gov.pi.tce.sagres.gui.reports;

import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

// Tela de relatório aberta pela janela principal; o conteúdo vem na issue que trata dela.
public class RelGeral extends JPanel {

    public static RelGeral relGeral = null;
    private JFrame jFramePai;

    public RelGeral(JFrame frame, String nomeRelatorio, Map parametros, String query, String atributoAno, String atributoMes) {
        this.jFramePai = frame;
    }

    public RelGeral(JFrame frame, String nomeRelatorio, Map parametros, String query, String atributoAno, String atributoMes, String titulo) {
        this(frame, nomeRelatorio, parametros, query, atributoAno, atributoMes);
    }

    public JFrame getJFrame() {
        return jFramePai;
    }
}
