package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;
import javax.swing.JPanel;

// Tela aberta pela janela principal; o conteúdo vem na issue que trata dela.
public class CadDotacao extends JPanel {

    public CadDotacao(JDialog dialog) {
    }
}
