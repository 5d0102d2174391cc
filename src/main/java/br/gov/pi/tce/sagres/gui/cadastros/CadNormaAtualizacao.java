package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JFrame;
import javax.swing.JPanel;

// Tela aberta pela janela principal; o conteúdo vem na issue que trata dela.
public class CadNormaAtualizacao extends JPanel {

    public static CadNormaAtualizacao cadNormaAtualizacao = null;
    private JFrame jFramePai;

    public CadNormaAtualizacao(JFrame frame) {
        this.jFramePai = frame;
    }

    public JFrame getJFrame() {
        return jFramePai;
    }
}
