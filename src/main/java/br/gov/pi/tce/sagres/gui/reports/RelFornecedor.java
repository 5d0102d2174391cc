package br.gov.pi.tce.sagres.gui.reports;

import javax.swing.JFrame;

/**
 * Relação dos fornecedores do mês e ano escolhidos.
 */
public class RelFornecedor extends RelGeral {

    public RelFornecedor(JFrame frame) {
        super(frame, "relFornecedor", null, "SELECT FORNECEDOR.NU_CPFCNPJ, FORNECEDOR.NO_FORNECEDOR FROM TCE.FORNECEDOR FORNECEDOR",
                "FORNECEDOR.\"DT_ANOREFERENCIA\"", "FORNECEDOR.\"DT_MESREFERENCIA\"");
    }
}
