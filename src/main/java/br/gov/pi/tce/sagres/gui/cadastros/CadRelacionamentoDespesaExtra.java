/*
 * Two combos make up each record, accounting accounts ordered by account number and TCE codes
 * ordered by number; the screen keeps the competence month filter because semCompetencia is not
 * called.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.RelacionamentoDespesaExtra;

import javax.swing.JDialog;

/**
 * Associa as contas contábeis da UG aos códigos de despesa extra-orçamentária do TCE.
 */
public class CadRelacionamentoDespesaExtra extends CadastroGenerico<RelacionamentoDespesaExtra> {

    public CadRelacionamentoDespesaExtra(JDialog dialog) {
        super(RelacionamentoDespesaExtra.class, "Códigos de Despesa Extra-Orçamentária");
        adicionaCombo("Conta Contábil:", "elencoConta", "Select ap from ElencoConta ap order by numeroContaContabil");
        adicionaCombo("Código TCE:", "codigoDespesaExtra", "Select ap from CodigoDespesaExtra ap order by numero");
        monta(dialog);
    }
}
