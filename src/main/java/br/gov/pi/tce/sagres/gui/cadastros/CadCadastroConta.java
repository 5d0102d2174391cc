/*
 * Form for CadastroConta. Bank, account type and administrative unit are combos filled by JPQL
 * queries: banks and types are ordered by number and units by description. Agency, account and
 * description are plain text fields. monta runs after all fields have been declared.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.CadastroConta;

import javax.swing.JDialog;

public class CadCadastroConta extends CadastroGenerico<CadastroConta> {

    public CadCadastroConta(JDialog dialog) {
        super(CadastroConta.class, "Dados da Conta Bancária");
        adicionaCombo("Banco:", "codigoBanco", "Select ap from CodigoBanco ap order by numero");
        adicionaTexto("Agência:", "numeroAgencia");
        adicionaTexto("Conta:", "numeroConta");
        adicionaTexto("Descrição:", "descricao");
        adicionaCombo("Tipo de Conta:", "tipoContaBancaria", "Select ap from TipoContaBancaria ap order by numero");
        adicionaCombo("Unidade Gestora:", "unidadeGestoraAdm", "Select ap from UnidadeGestoraAdm ap order by descricao");
        monta(dialog);
    }
}
