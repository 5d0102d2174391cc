/*
 * Form for Empenho with number, date, dotação, supplier, value and description, plus a Pagamentos
 * detail. The detail callback builds a child form for PagamentoEmpenho, with the empenho it
 * receives set as master through the property empenho. That ties the payments to that empenho.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.Empenho;
import br.gov.pi.tce.sagres.entity.v2013.PagamentoEmpenho;

import javax.swing.JFrame;

/**
 * Empenhos da despesa da competência e, no botão "Pagamentos", os pagamentos de cada empenho.
 */
public class CadEmpenho extends CadastroGenerico<Empenho> {

    /**
     * Points to the last CadEmpenho constructed. Each new instance overwrites it.
     */
    public static CadEmpenho cadEmpenho = null;

    public CadEmpenho(JFrame frame) {
        super(Empenho.class, "Dados do Empenho");
        cadEmpenho = this;
        adicionaTexto("Número:", "numero");
        adicionaData("Data:", "dataEmpenho");
        // Dotações are listed in the order of their generated key.
        adicionaCombo("Dotação:", "dotacao", "select d from Dotacao d order by d.idDotacao");
        adicionaCombo("Fornecedor:", "fornecedor", "select f from Fornecedor f order by f.nome");
        adicionaTexto("Valor:", "valor");
        adicionaTexto("Descrição:", "descricao");
        adicionaDetalhe("Pagamentos", empenho -> {
            // A new child form is built each time the callback runs. Its title uses the empenho's
            // toString.
            CadastroGenerico<PagamentoEmpenho> pagamentos = new CadastroGenerico<PagamentoEmpenho>(PagamentoEmpenho.class, "Pagamentos do " + empenho);
            pagamentos.setMestre("empenho", empenho);
            pagamentos.adicionaData("Data:", "dataPagamento");
            pagamentos.adicionaTexto("Valor:", "valor");
            pagamentos.adicionaCombo("Fonte de Recurso:", "tipoFonteRecurso", "select t from TipoFonteRecurso t order by t.numero");
            pagamentos.adicionaCombo("Conta Bancária:", "cadastroConta", "select c from CadastroConta c order by c.numeroConta");
            abreDetalhe(pagamentos, "Pagamentos do Empenho - Sagres 2013");
        });
        monta(frame);
    }
}
