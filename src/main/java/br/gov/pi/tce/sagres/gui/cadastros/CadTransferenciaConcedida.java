/*
 * Granted transfer screen: beneficiary body, a date picker for the transfer date and the value,
 * built in the given dialog and listed by competence.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.TransferenciaConcedida;

import javax.swing.JDialog;

public class CadTransferenciaConcedida extends CadastroGenerico<TransferenciaConcedida> {

    public CadTransferenciaConcedida(JDialog dialog) {
        super(TransferenciaConcedida.class, "Dados da Transferência Concedida");
        adicionaTexto("Órgão Beneficiado:", "orgao");
        adicionaData("Data:", "dataTransferencia");
        adicionaTexto("Valor:", "valor");
        monta(dialog);
    }
}
