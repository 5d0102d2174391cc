/*
 * Form for NormaAtualizacao with number, date and description. Its Atualizações detail builds a
 * child form for AtualizacaoOrcamentaria whose master property normaAtualizacao is the norm passed
 * to the callback. The child form picks the dotação and the type from combos and takes the value
 * as text.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.AtualizacaoOrcamentaria;
import br.gov.pi.tce.sagres.entity.v2013.NormaAtualizacao;

import javax.swing.JFrame;

/**
 * Normas de atualização orçamentária; o botão "Atualizações" abre as suplementações e reduções
 * de dotação da norma selecionada.
 */
public class CadNormaAtualizacao extends CadastroGenerico<NormaAtualizacao> {

    /**
     * Points to the last CadNormaAtualizacao constructed. Each new instance overwrites it.
     */
    public static CadNormaAtualizacao cadNormaAtualizacao = null;

    public CadNormaAtualizacao(JFrame frame) {
        super(NormaAtualizacao.class, "Dados da Norma de Atualização");
        cadNormaAtualizacao = this;
        adicionaTexto("Número:", "numero");
        adicionaData("Data:", "dataNorma");
        adicionaTexto("Descrição:", "descricao");
        adicionaDetalhe("Atualizações", norma -> {
            // A new child form is built each time the callback runs. Its title uses the norm's
            // toString.
            CadastroGenerico<AtualizacaoOrcamentaria> painel = new CadastroGenerico<AtualizacaoOrcamentaria>(AtualizacaoOrcamentaria.class, "Atualizações da Norma " + norma);
            painel.setMestre("normaAtualizacao", norma);
            painel.adicionaCombo("Dotação:", "dotacao", "Select d from Dotacao d order by d.idDotacao");
            painel.adicionaCombo("Tipo:", "tipoAtualizacao", "Select t from TipoAtualizacao t order by t.numero");
            painel.adicionaTexto("Valor:", "valor");
            abreDetalhe(painel, "Atualizações Orçamentárias - Sagres 2013");
        });
        monta(frame);
    }
}
