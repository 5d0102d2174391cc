/*
 * Revenue forecast screen: a combo of revenue relationships ordered by UG revenue number and a
 * forecast value field, built in the given dialog and listed by the competence month.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.PrevisaoReceita;

import javax.swing.JDialog;

public class CadPrevisaoReceita extends CadastroGenerico<PrevisaoReceita> {

    public CadPrevisaoReceita(JDialog dialog) {
        super(PrevisaoReceita.class, "Dados da Receita Prevista");
        adicionaCombo("Receita:", "relacionamentoReceitaOrcamentaria", "Select r from RelacionamentoReceitaOrcamentaria r order by r.numeroReceitaUG");
        adicionaTexto("Valor Previsto:", "valorPrevisto");
        monta(dialog);
    }
}
