/*
 * Month-end statement balance per bank account, listed by competence. The Conciliações lambda
 * builds a separate reconciliation screen for the chosen balance, which adicionaDetalhe saves
 * first when it is still new.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.ConciliacaoBancaria;
import br.gov.pi.tce.sagres.entity.v2013.SaldoMensal;

import javax.swing.JDialog;

/**
 * Saldo do extrato de cada conta no fim do mês; o botão "Conciliações" abre as conciliações
 * bancárias do saldo selecionado.
 */
public class CadSaldoMensalConciliacao extends CadastroGenerico<SaldoMensal> {

    public CadSaldoMensalConciliacao(JDialog dialog) {
        super(SaldoMensal.class, "Saldo para o Mês Seguinte");
        adicionaCombo("Conta Bancária:", "cadastroConta", "Select ap from CadastroConta ap order by numeroConta");
        adicionaTexto("Saldo do Extrato:", "valorSaldo");
        adicionaDetalhe("Conciliações", saldo -> {
            CadastroGenerico<ConciliacaoBancaria> painel = new CadastroGenerico<ConciliacaoBancaria>(ConciliacaoBancaria.class, "Conciliações do Saldo " + saldo);
            // Reconciliations are listed and created only for this balance, with no month filter
            // of their own.
            painel.setMestre("saldoMensal", saldo);
            painel.adicionaCombo("Tipo de Conciliação:", "tipoConciliacao", "Select ap from TipoConciliacao ap order by numero");
            painel.adicionaTexto("Valor Conciliado:", "valorConciliado");
            // The panel is built by the monta call inside abreDetalhe, after its fields have been
            // declared here.
            abreDetalhe(painel, "Conciliação Bancária - Sagres 2013");
        });
        monta(dialog);
    }
}
