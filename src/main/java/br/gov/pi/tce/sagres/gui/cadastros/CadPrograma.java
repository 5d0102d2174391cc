/*
 * Program screen with number and description text fields; each construction stores itself in the
 * static cadPrograma, so that field holds the latest instance built.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.Programa;

import javax.swing.JDialog;

public class CadPrograma extends CadastroGenerico<Programa> {

    public static CadPrograma cadPrograma = null;

    public CadPrograma(JDialog dialog) {
        super(Programa.class, "Dados do Programa");
        cadPrograma = this;
        adicionaTexto("Número:", "numero");
        adicionaTexto("Descrição:", "descricao");
        monta(dialog);
    }
}
