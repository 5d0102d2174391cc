/*
 * Three nested screens share the generic cadastro. The top one lists inscribed commitments with a
 * supplier combo. Its Parcelas button opens a parcels screen tied to the selected commitment, and
 * that screen's Itens button opens the payment items tied to the selected parcel. Each detail
 * screen is built only when its button is pressed, with its own controller and transaction.
 * Because adicionaDetalhe saves a new master first, each lambda receives a saved record.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.ItemPagamentoResto;
import br.gov.pi.tce.sagres.entity.v2013.PagamentoResto;
import br.gov.pi.tce.sagres.entity.v2013.RestoInscrito;

import javax.swing.JFrame;

/**
 * Empenhos de exercícios anteriores inscritos em restos a pagar; no botão "Parcelas", os
 * pagamentos de cada um e, no botão "Itens" da parcela, os itens de pagamento.
 */
public class CadRestoInscrito extends CadastroGenerico<RestoInscrito> {

    /**
     * Set to the screen under construction, so it holds the latest instance.
     */
    public static CadRestoInscrito cadRestoInscrito = null;

    public CadRestoInscrito(JFrame frame) {
        super(RestoInscrito.class, "Dados do Empenho Inscrito");
        cadRestoInscrito = this;
        adicionaTexto("Ano do Empenho:", "ano");
        adicionaTexto("Unidade Orçamentária:", "unidadeOrcamentaria");
        adicionaTexto("Número do Empenho:", "numeroEmpenho");
        adicionaCombo("Fornecedor:", "fornecedor", "select f from Fornecedor f order by f.nome");
        adicionaTexto("Valor Inscrito:", "valorInscrito");
        adicionaDetalhe("Parcelas", resto -> {
            CadastroGenerico<PagamentoResto> parcelas = new CadastroGenerico<PagamentoResto>(PagamentoResto.class, "Parcelas do " + resto);
            // New parcels get restoInscrito set to this record, and only its parcels are listed,
            // with no month filter.
            parcelas.setMestre("restoInscrito", resto);
            parcelas.adicionaTexto("Parcela:", "numeroParcela");
            parcelas.adicionaTexto("Ano:", "ano");
            parcelas.adicionaTexto("Valor:", "valor");
            parcelas.adicionaData("Data:", "dataPagamento");
            parcelas.adicionaDetalhe("Itens", parcela -> {
                CadastroGenerico<ItemPagamentoResto> itens = new CadastroGenerico<ItemPagamentoResto>(ItemPagamentoResto.class, "Itens da " + parcela + " do " + resto);
                itens.setMestre("pagamentoResto", parcela);
                itens.adicionaTexto("Sequencial:", "numeroSequencialPagamento");
                itens.adicionaCombo("Conta de Débito:", "cadastroConta", "select c from CadastroConta c order by c.numeroConta");
                itens.adicionaTexto("Cheque:", "numeroCheque");
                itens.adicionaTexto("Valor:", "valorPagamento");
                itens.adicionaCombo("Fonte de Recurso:", "tipoFonteRecurso", "select t from TipoFonteRecurso t order by t.numero");
                itens.adicionaTexto("Débito Automático:", "numeroDebitoAutomatico");
                // Each foraDaTabela marks the field added just before it, so these four bank
                // fields appear only in the form.
                itens.foraDaTabela();
                itens.adicionaTexto("Banco de Crédito:", "numeroBanco");
                itens.foraDaTabela();
                itens.adicionaTexto("Agência de Crédito:", "numeroAgencia");
                itens.foraDaTabela();
                itens.adicionaTexto("Conta de Crédito:", "numeroContaRecebimento");
                itens.foraDaTabela();
                // Called on the parcels screen, so the items dialog is created from that screen's
                // window.
                parcelas.abreDetalhe(itens, "Itens do Pagamento de Restos - Sagres 2013");
            });
            abreDetalhe(parcelas, "Parcelas do Empenho Inscrito - Sagres 2013");
        });
        monta(frame);
    }
}
