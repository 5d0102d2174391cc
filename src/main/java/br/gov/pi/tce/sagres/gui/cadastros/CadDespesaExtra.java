package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.DespesaExtra;

import javax.swing.JDialog;

/**
 * Lançamento de despesa extra-orçamentária; um lançamento igual a outro já gravado (conta, tipo,
 * unidade, fonte e competência) é recusado pela restrição única da tabela.
 */
public class CadDespesaExtra extends CadastroGenerico<DespesaExtra> {

    public CadDespesaExtra(JDialog dialog) {
        super(DespesaExtra.class, "Lançamento de Despesa Extra-Orçamentária");
        adicionaCombo("Conta Contábil:", "relacionamentoDespesaExtra", "Select ap from RelacionamentoDespesaExtra ap order by ap.elencoConta.numeroContaContabil");
        adicionaCombo("Tipo:", "tipoDespesaExtra", "Select ap from TipoRegistroDespExtra ap order by numero");
        adicionaTexto("Valor:", "valorLancamentoExtra");
        adicionaCombo("Unidade Gestora:", "unidadeGestoraAdm", "Select ap from UnidadeGestoraAdm ap order by descricao");
        adicionaCombo("Fonte de Recurso:", "tipoFonteRecurso", "Select ap from TipoFonteRecurso ap order by numero");
        monta(dialog);
    }
}
