package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.LancamentoContabil;
import br.gov.pi.tce.sagres.entity.v2013.LancamentoContabilItem;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Itens de um lançamento contábil, abertos pelo botão "Lançamentos": conta contábil, natureza e
 * valor, na Unidade Gestora da competência.
 */
public class CadLancamentoContabilItem extends JDialog {

    private CadastroGenerico<LancamentoContabilItem> painel;

    public CadLancamentoContabilItem(LancamentoContabil lancamentoContabil, JFrame jFramePai, JFrame parent, boolean modal) {
        super(parent, modal);
        painel = new CadastroGenerico<LancamentoContabilItem>(LancamentoContabilItem.class, "Itens do Lançamento " + lancamentoContabil);
        painel.setMestre("lancamentoContabil", lancamentoContabil);
        painel.adicionaCombo("Conta Contábil:", "elencoConta", "Select ap from ElencoConta ap order by numeroContaContabil");
        painel.adicionaCombo("Natureza:", "tipoNatureza", "Select ap from TipoNatureza ap order by numero");
        painel.adicionaTexto("Valor:", "valorLancamento");
        painel.monta(this);
        setContentPane(painel);
        // Sem pack: quem abre o diálogo ainda o deixa sem decoração, o que só vale antes de exibi-lo.
        setSize(getPreferredSize());
        setLocationRelativeTo(jFramePai);
    }
}
