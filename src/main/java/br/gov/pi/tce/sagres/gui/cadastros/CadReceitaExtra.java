/*
 * Extra-budget revenue entry screen with combos for account relationship, launch type, managing
 * unit and resource source around a value field; each combo reruns its JPQL on every reload, and
 * the declaration order here is the column and form order.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.ReceitaExtra;

import javax.swing.JDialog;

public class CadReceitaExtra extends CadastroGenerico<ReceitaExtra> {

    public CadReceitaExtra(JDialog dialog) {
        super(ReceitaExtra.class, "Lançamento de Receita Extra-Orçamentária");
        adicionaCombo("Conta Contábil:", "relacionamentoReceitaExtra", "Select ap from RelacionamentoReceitaExtra ap order by ap.elencoConta.numeroContaContabil");
        adicionaCombo("Tipo:", "tipoReceitaLancada", "Select ap from TipoReceitaLancada ap order by numero");
        adicionaTexto("Valor:", "valorLancamentoExtra");
        adicionaCombo("Unidade Gestora:", "unidadeGestoraAdm", "Select ap from UnidadeGestoraAdm ap order by descricao");
        adicionaCombo("Fonte de Recurso:", "tipoFonteRecurso", "Select ap from TipoFonteRecurso ap order by numero");
        monta(dialog);
    }
}
