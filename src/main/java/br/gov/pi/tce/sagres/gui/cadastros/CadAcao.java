/*
 * Form for Acao that edits numero and descricao as text fields and is assembled by monta in the
 * given dialog once both fields are declared.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.Acao;

import javax.swing.JDialog;

public class CadAcao extends CadastroGenerico<Acao> {

    public CadAcao(JDialog dialog) {
        super(Acao.class, "Dados da Ação");
        adicionaTexto("Número:", "numero");
        adicionaTexto("Descrição:", "descricao");
        monta(dialog);
    }
}
