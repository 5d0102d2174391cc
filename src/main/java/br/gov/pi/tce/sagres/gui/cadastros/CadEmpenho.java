package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JFrame;
import javax.swing.JPanel;

// Tela aberta pela janela principal; o conteúdo vem na issue que trata dela.
public class CadEmpenho extends JPanel {

    public static CadEmpenho cadEmpenho = null;
    private JFrame jFramePai;

    public CadEmpenho(JFrame frame) {
        this.jFramePai = frame;
    }

    public JFrame getJFrame() {
        return jFramePai;
    }
}
