package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

// Tela aberta pela janela principal; o conteúdo vem na issue que trata dela.
public class CadGestor extends JPanel {

    public static CadGestor cadGestor = null;
    private JFrame jFramePai;

    public CadGestor(JDialog dialog) {
    }

    public JFrame getJFrame() {
        return jFramePai;
    }
}
