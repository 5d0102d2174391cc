/*
 * Budget unit screen with number and description fields and a combo of administrative managing
 * units ordered by their number, built in the given dialog.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.UnidadeOrcamentaria;

import javax.swing.JDialog;

public class CadUnidadeOrcamentaria extends CadastroGenerico<UnidadeOrcamentaria> {

    public CadUnidadeOrcamentaria(JDialog dialog) {
        super(UnidadeOrcamentaria.class, "Dados da Unidade Orçamentária");
        adicionaTexto("Número:", "numero");
        adicionaTexto("Descrição:", "descricao");
        adicionaCombo("UG Administrativa:", "unidadeGestoraAdm", "Select u from UnidadeGestoraAdm u order by u.numeroUGAdm");
        monta(dialog);
    }
}
