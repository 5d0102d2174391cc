/*
 * Reopens a past competência. The constructor fills a combo box with the twelve months before the
 * current one. executa parses the chosen "MM/yyyy" item and saves it through mudaCompetencia. The
 * class overrides the no-argument executa, so no folder is asked for.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.gui.Principal;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;

/**
 * Tratamento de Dados: volta a Unidade Gestora a uma competência anterior, para trabalhar nela de
 * novo.
 */
public class OpeTratamentoDados extends OperacaoGenerica {

    private Principal principal;
    private JComboBox jCBCompetencia = new JComboBox();

    public OpeTratamentoDados(JDialog dialog, Principal principal) {
        super(dialog, "Competência a reabrir:", "Reabrir");
        this.principal = principal;
        DefaultComboBoxModel dcb = new DefaultComboBoxModel();
        int mes = Principal.unidadeGestora.getMesReferencia();
        int ano = Principal.unidadeGestora.getAnoReferencia();
        // Each pass steps back one month before it adds an item, so the current month is not
        // listed; from 3/2014 the items run 02/2014, 01/2014, 12/2013 … 03/2013.
        for (int i = 0; i < 12; i++) {
            if (--mes == 0) {
                mes = 12;
                ano--;
            }
            // Pads the month with a zero so every item reads MM/yyyy.
            dcb.addElement((mes < 10 ? "0" + mes : "" + mes) + "/" + ano);
        }
        jCBCompetencia.setModel(dcb);
        jPnOpcoes.add(jCBCompetencia);
    }

    @Override
    protected void executa() {
        String[] competencia = ((String) jCBCompetencia.getSelectedItem()).split("/");
        // Short.valueOf accepts the leading zero, so "02" becomes 2.
        mudaCompetencia(principal, Short.valueOf(competencia[0]), Short.valueOf(competencia[1]));
        // Reads the period back from Principal.unidadeGestora, which mudaCompetencia has just
        // replaced with the saved entity.
        mostra("A competência atual passou a ser " + Principal.unidadeGestora.getMesReferencia() + "/" + Principal.unidadeGestora.getAnoReferencia() + ".");
    }
}
