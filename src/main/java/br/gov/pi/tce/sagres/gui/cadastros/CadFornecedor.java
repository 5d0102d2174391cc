/*
 * Form for Fornecedor with text fields for name and CPF/CNPJ, assembled by monta in the given
 * dialog.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.Fornecedor;

import javax.swing.JDialog;

public class CadFornecedor extends CadastroGenerico<Fornecedor> {

    public CadFornecedor(JDialog dialog) {
        super(Fornecedor.class, "Dados do Fornecedor");
        adicionaTexto("Nome:", "nome");
        adicionaTexto("CPF/CNPJ:", "cpfCnpj");
        monta(dialog);
    }
}
