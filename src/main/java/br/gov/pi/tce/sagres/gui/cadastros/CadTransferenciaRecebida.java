/*
 * Received transfer screen: granting body, a date picker for the transfer date and the value,
 * built in the given dialog and listed by competence.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2013.TransferenciaRecebida;

import javax.swing.JDialog;

public class CadTransferenciaRecebida extends CadastroGenerico<TransferenciaRecebida> {

    public CadTransferenciaRecebida(JDialog dialog) {
        super(TransferenciaRecebida.class, "Dados da Transferência Recebida");
        adicionaTexto("Órgão Concedente:", "orgao");
        adicionaData("Data:", "dataTransferencia");
        adicionaTexto("Valor:", "valor");
        monta(dialog);
    }
}
