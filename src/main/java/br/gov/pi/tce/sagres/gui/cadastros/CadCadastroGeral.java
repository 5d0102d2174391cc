package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestora;

import javax.swing.JDialog;

/**
 * Informes gerais da Unidade Gestora deste banco: só edita o registro que já existe.
 */
public class CadCadastroGeral extends CadastroGenerico<UnidadeGestora> {

    public CadCadastroGeral(JDialog dialog) {
        super(UnidadeGestora.class, "Dados da Unidade Gestora");
        semCompetencia();
        somenteEdicao();
        adicionaTexto("Código:", "codigoUG");
        adicionaTexto("Descrição:", "descricao");
        adicionaTexto("Mês de Referência:", "mesReferencia");
        adicionaTexto("Ano de Referência:", "anoReferencia");
        monta(dialog);
    }
}
