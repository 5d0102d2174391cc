package br.gov.pi.tce.sagres.gui.reports;

import javax.swing.JFrame;

/**
 * Demonstrativo analítico da despesa por dotação até o mês escolhido. Tem instância
 * própria, separada de RelGeral.relGeral, para que uma janela de RelGeral aberta não a bloqueie.
 */
public class RelDemAnalitico extends RelGeral {

    public static RelDemAnalitico relDemAnalitico = null;

    public RelDemAnalitico(JFrame frame) {
        super(frame, "relDemAnalitico", null, "", "", "");
    }

    @Override
    protected void guardaInstancia(RelGeral instancia) {
        relDemAnalitico = (RelDemAnalitico) instancia;
    }
}
