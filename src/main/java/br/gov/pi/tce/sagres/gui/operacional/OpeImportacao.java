package br.gov.pi.tce.sagres.gui.operacional;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

// Tela aberta pela janela principal; o conteúdo vem na issue que trata dela.
public class OpeImportacao extends JPanel {

    public static OpeImportacao opeImportacao = null;
    private JFrame jFramePai;

    public OpeImportacao(JDialog dialog) {
    }

    public JFrame getJFrame() {
        return jFramePai;
    }
}
