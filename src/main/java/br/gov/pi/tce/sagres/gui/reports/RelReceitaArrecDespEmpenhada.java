package br.gov.pi.tce.sagres.gui.reports;

import javax.swing.JFrame;

/**
 * Receita arrecadada e despesa empenhada no mês escolhido e no ano até ele. Tem instância
 * própria, separada de RelGeral.relGeral, para que uma janela de RelGeral aberta não a bloqueie.
 */
public class RelReceitaArrecDespEmpenhada extends RelGeral {

    public static RelReceitaArrecDespEmpenhada relReceitaArrecDespEmpenhada = null;

    public RelReceitaArrecDespEmpenhada(JFrame frame) {
        super(frame, "relReceitaArrecDespEmpenhada", null, "", "", "");
    }

    @Override
    protected void guardaInstancia(RelGeral instancia) {
        relReceitaArrecDespEmpenhada = (RelReceitaArrecDespEmpenhada) instancia;
    }
}
