package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.gui.Principal;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

// Tela aberta pela janela principal; o conteúdo vem na issue que trata dela.
public class OpeExportacao extends JPanel {

    public static OpeExportacao opeExportacao = null;
    private JFrame jFramePai;

    public OpeExportacao(JDialog dialog, Principal principal) {
    }

    public JFrame getJFrame() {
        return jFramePai;
    }
}
