/*
 * Form for AgentePolitico with text fields for name, CPF, RG and e-mail, plus a combo of
 * TipoAgentePolitico records ordered by number. monta runs last, after every field has been
 * declared.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.AgentePolitico;

import javax.swing.JDialog;

public class CadAgentePolitico extends CadastroGenerico<AgentePolitico> {

    public CadAgentePolitico(JDialog dialog) {
        super(AgentePolitico.class, "Dados do Agente Político");
        adicionaTexto("Nome:", "nome");
        adicionaTexto("CPF:", "cpf");
        adicionaTexto("RG:", "rg");
        adicionaTexto("E-mail:", "email");
        adicionaCombo("Tipo:", "tipoAgentePolitico", "Select t from TipoAgentePolitico t order by t.numero");
        monta(dialog);
    }
}
