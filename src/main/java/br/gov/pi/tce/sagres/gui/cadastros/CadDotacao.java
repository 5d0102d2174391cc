/*
 * Form for Dotacao that pairs nine classification combos with a text field for the budgeted value.
 * Each combo is filled by a JPQL query ordered by number, and monta builds the form in the dialog.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.Dotacao;

import javax.swing.JDialog;

public class CadDotacao extends CadastroGenerico<Dotacao> {

    public CadDotacao(JDialog dialog) {
        super(Dotacao.class, "Dados da Dotação");
        // Budget units are listed by UnidadeOrcamentaria.numero, so they appear in code order
        // rather than by description.
        adicionaCombo("Unid. Orçamentária:", "unidadeOrcamentaria", "Select u from UnidadeOrcamentaria u order by u.numero");
        adicionaCombo("Função:", "codigoFuncao", "Select c from CodigoFuncao c order by c.numero");
        adicionaCombo("Subfunção:", "codigoSubFuncao", "Select c from CodigoSubFuncao c order by c.numero");
        adicionaCombo("Programa:", "programa", "Select p from Programa p order by p.numero");
        adicionaCombo("Ação:", "acao", "Select a from Acao a order by a.numero");
        adicionaCombo("Categoria Econômica:", "codigoCategoriaEconomica", "Select c from CodigoCategoriaEconomica c order by c.numero");
        adicionaCombo("Natureza da Despesa:", "codigoNaturezaDespesa", "Select c from CodigoNaturezaDespesa c order by c.numero");
        adicionaCombo("Modalidade:", "codigoModalidadeDespesa", "Select c from CodigoModalidadeDespesa c order by c.numero");
        adicionaCombo("Elemento:", "codigoElementoDespesa", "Select c from CodigoElementoDespesa c order by c.numero");
        // valorOrcado is the only free-text field. Every classification is chosen from rows that
        // already exist.
        adicionaTexto("Valor Orçado:", "valorOrcado");
        monta(dialog);
    }
}
