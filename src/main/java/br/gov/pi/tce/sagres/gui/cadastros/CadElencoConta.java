package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.ElencoConta;

import javax.swing.JDialog;

/**
 * Elenco de contas contábeis da Unidade Gestora, sem mês e ano de referência.
 */
public class CadElencoConta extends CadastroGenerico<ElencoConta> {

    public CadElencoConta(JDialog dialog) {
        super(ElencoConta.class, "Dados da Conta Contábil");
        semCompetencia();
        adicionaTexto("Conta Contábil:", "numeroContaContabil");
        adicionaTexto("Descrição:", "descricao");
        monta(dialog);
    }
}
