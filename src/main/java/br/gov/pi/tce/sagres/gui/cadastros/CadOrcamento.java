/*
 * Form for Orcamento with law number, law date and year. Like the chart-of-accounts form, it calls
 * semCompetencia, and the year is instead an editable text field.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.Orcamento;

import javax.swing.JDialog;

public class CadOrcamento extends CadastroGenerico<Orcamento> {

    public CadOrcamento(JDialog dialog) {
        super(Orcamento.class, "Dados da Lei Orçamentária");
        semCompetencia();
        adicionaTexto("Número da Lei:", "numeroLei");
        adicionaData("Data da Lei:", "dataLei");
        adicionaTexto("Ano:", "anoReferencia");
        monta(dialog);
    }
}
