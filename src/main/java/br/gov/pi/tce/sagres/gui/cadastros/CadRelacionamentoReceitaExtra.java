/*
 * Same two-combo layout as the expense relationship screen, but with TCE extra-budget revenue
 * codes; each construction also stores itself in the static field below.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.RelacionamentoReceitaExtra;

import javax.swing.JDialog;

/**
 * Associa as contas contábeis da UG aos códigos de receita extra-orçamentária do TCE.
 */
public class CadRelacionamentoReceitaExtra extends CadastroGenerico<RelacionamentoReceitaExtra> {

    /**
     * Set by the constructor, so it refers to the most recently built screen; null until one is
     * built.
     */
    public static CadRelacionamentoReceitaExtra cadRelacionamentoReceitaExtra = null;

    public CadRelacionamentoReceitaExtra(JDialog dialog) {
        super(RelacionamentoReceitaExtra.class, "Códigos de Receita Extra-Orçamentária");
        cadRelacionamentoReceitaExtra = this;
        adicionaCombo("Conta Contábil:", "elencoConta", "Select ap from ElencoConta ap order by numeroContaContabil");
        adicionaCombo("Código TCE:", "codigoReceitaExtra", "Select ap from CodigoReceitaExtra ap order by numero");
        monta(dialog);
    }
}
