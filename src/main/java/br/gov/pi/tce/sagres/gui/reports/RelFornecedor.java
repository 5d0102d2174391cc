package br.gov.pi.tce.sagres.gui.reports;

import javax.swing.JFrame;
import javax.swing.JPanel;

// Tela aberta pela janela principal; o conteúdo vem na issue que trata dela.
public class RelFornecedor extends JPanel {

    public RelFornecedor(JFrame frame) {
    }
}
