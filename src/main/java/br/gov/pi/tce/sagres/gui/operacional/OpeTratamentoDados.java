package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.gui.Principal;

import javax.swing.JDialog;
import javax.swing.JPanel;

// Tela aberta pela janela principal; o conteúdo vem na issue que trata dela.
public class OpeTratamentoDados extends JPanel {

    public OpeTratamentoDados(JDialog dialog, Principal principal) {
    }
}
