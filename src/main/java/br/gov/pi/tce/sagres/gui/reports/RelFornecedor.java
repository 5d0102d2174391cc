package br.gov.pi.tce.sagres.gui.reports;

import javax.swing.JFrame;

/**
 * Relação dos fornecedores do mês e ano escolhidos. Tem instância própria, separada de
 * RelGeral.relGeral, para que uma janela de RelGeral aberta não a bloqueie.
 */
public class RelFornecedor extends RelGeral {

    public static RelFornecedor relFornecedor = null;

    public RelFornecedor(JFrame frame) {
        super(frame, "relFornecedor", null, "SELECT FORNECEDOR.NU_CPFCNPJ, FORNECEDOR.NO_FORNECEDOR FROM TCE.FORNECEDOR FORNECEDOR",
                "FORNECEDOR.\"DT_ANOREFERENCIA\"", "FORNECEDOR.\"DT_MESREFERENCIA\"");
    }

    @Override
    protected void guardaInstancia(RelGeral instancia) {
        relFornecedor = (RelFornecedor) instancia;
    }
}
