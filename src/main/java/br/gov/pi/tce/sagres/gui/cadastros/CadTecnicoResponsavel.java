/*
 * Technical responsible screen with name, CPF and e-mail text fields, built in the given dialog
 * and listed by competence month.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.TecnicoResponsavel;

import javax.swing.JDialog;

public class CadTecnicoResponsavel extends CadastroGenerico<TecnicoResponsavel> {

    public CadTecnicoResponsavel(JDialog dialog) {
        super(TecnicoResponsavel.class, "Dados do Técnico Responsável");
        adicionaTexto("Nome:", "nome");
        adicionaTexto("CPF:", "cpf");
        adicionaTexto("E-mail:", "email");
        monta(dialog);
    }
}
