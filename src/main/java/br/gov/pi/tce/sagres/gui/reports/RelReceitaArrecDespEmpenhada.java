package br.gov.pi.tce.sagres.gui.reports;

import javax.swing.JFrame;
import javax.swing.JPanel;

// Tela aberta pela janela principal; o conteúdo vem na issue que trata dela.
public class RelReceitaArrecDespEmpenhada extends JPanel {

    public static RelReceitaArrecDespEmpenhada relReceitaArrecDespEmpenhada = null;
    private JFrame jFramePai;

    public RelReceitaArrecDespEmpenhada(JFrame frame) {
        this.jFramePai = frame;
    }

    public JFrame getJFrame() {
        return jFramePai;
    }
}
