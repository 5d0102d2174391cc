/*
 * Links a UG revenue code and description to a TCE budget revenue code; the combo offers only
 * codes whose analitico flag is 1, ordered by number.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.RelacionamentoReceitaOrcamentaria;

import javax.swing.JDialog;

public class CadRelacionamentoReceitaOrcamentaria extends CadastroGenerico<RelacionamentoReceitaOrcamentaria> {

    public CadRelacionamentoReceitaOrcamentaria(JDialog dialog) {
        super(RelacionamentoReceitaOrcamentaria.class, "Associação do Código da Receita da UG ao Código do TCE");
        adicionaCombo("Código TCE:", "codigoReceitaOrcamentaria", "Select c from CodigoReceitaOrcamentaria c where c.analitico = 1 order by c.numero");
        adicionaTexto("Código na UG:", "numeroReceitaUG");
        adicionaTexto("Descrição na UG:", "descricaoReceitaUG");
        monta(dialog);
    }
}
