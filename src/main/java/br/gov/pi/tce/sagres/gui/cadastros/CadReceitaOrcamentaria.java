/*
 * Collected revenue screen: revenue relationship and resource source combos plus the collected
 * value, built in the given dialog and listed by the competence month chosen on the generic
 * screen.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.ReceitaOrcamentaria;

import javax.swing.JDialog;

public class CadReceitaOrcamentaria extends CadastroGenerico<ReceitaOrcamentaria> {

    public CadReceitaOrcamentaria(JDialog dialog) {
        super(ReceitaOrcamentaria.class, "Dados da Receita Arrecadada");
        adicionaCombo("Receita:", "relacionamentoReceitaOrcamentaria", "Select r from RelacionamentoReceitaOrcamentaria r order by r.numeroReceitaUG");
        adicionaCombo("Fonte de Recurso:", "tipoFonteRecurso", "Select t from TipoFonteRecurso t order by t.numero");
        adicionaTexto("Valor Arrecadado:", "valorArrecadado");
        monta(dialog);
    }
}
