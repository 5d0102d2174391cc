package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.SaldoInicial;

import javax.swing.JDialog;

/**
 * Saldo de cada conta bancária no início do exercício; lista os saldos de todos os anos.
 */
public class CadSaldoInicial extends CadastroGenerico<SaldoInicial> {

    public CadSaldoInicial(JDialog dialog) {
        super(SaldoInicial.class, "Saldo do Início do Exercício");
        semCompetencia();
        adicionaCombo("Conta Bancária:", "cadastroConta", "Select ap from CadastroConta ap order by numeroConta");
        adicionaTexto("Ano:", "anoReferencia");
        adicionaTexto("Saldo Inicial:", "valorSaldo");
        monta(dialog);
    }
}
