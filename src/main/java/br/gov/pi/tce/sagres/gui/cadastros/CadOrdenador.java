/*
 * Form for Ordenador that links an AgentePolitico, listed by name, to a UnidadeOrcamentaria,
 * listed by number. It also takes start and end dates.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.Ordenador;

import javax.swing.JDialog;

/**
 * Agente político que ordena as despesas de uma unidade orçamentária.
 */
public class CadOrdenador extends CadastroGenerico<Ordenador> {

    public CadOrdenador(JDialog dialog) {
        super(Ordenador.class, "Dados do Ordenador de Despesas");
        adicionaCombo("Agente Político:", "agentePolitico", "Select a from AgentePolitico a order by a.nome");
        adicionaCombo("Unidade Orçamentária:", "unidadeOrcamentaria", "Select u from UnidadeOrcamentaria u order by u.numero");
        adicionaData("Início:", "dataInicio");
        adicionaData("Final:", "dataFinal");
        monta(dialog);
    }
}
