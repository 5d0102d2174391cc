package br.gov.pi.tce.sagres.gui.operacional;

import javax.swing.JDialog;
import javax.swing.JPanel;

// Tela aberta pela janela principal; o conteúdo vem na issue que trata dela.
public class OpeManutencaoDerbyDB extends JPanel {

    public OpeManutencaoDerbyDB(JDialog dialog) {
    }
}
