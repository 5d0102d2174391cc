/*
 * Form for Gestor with name, CPF, and start and end dates, built by monta in the given dialog.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.Gestor;

import javax.swing.JDialog;

public class CadGestor extends CadastroGenerico<Gestor> {

    /**
     * Points to the last CadGestor constructed. Each new instance overwrites it.
     */
    public static CadGestor cadGestor = null;

    public CadGestor(JDialog dialog) {
        super(Gestor.class, "Dados do Gestor");
        cadGestor = this;
        adicionaTexto("Nome:", "nome");
        adicionaTexto("CPF:", "cpf");
        adicionaData("Início:", "dataInicio");
        adicionaData("Final:", "dataFinal");
        monta(dialog);
    }
}
