/*
 * Checks that a failed save in the lançamento contábil screen sends one support e-mail through a
 * local GreenMail SMTP server, and that the screen still shows its failure message when no mail
 * server is running. Every save uses the same form values, so the second and third saves repeat an
 * existing record.
 */
package br.gov.pi.tce.sagres.utils;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.gui.cadastros.CadLancamentoContabil;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Date;

import javax.mail.internet.MimeMessage;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import static br.gov.pi.tce.sagres.Ambiente.campo;
import static br.gov.pi.tce.sagres.Ambiente.clica;
import static br.gov.pi.tce.sagres.Ambiente.naTela;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.Test;

public class EmailSuporteTest {

    /**
     * The number and field choices are fixed and only the date is today's, so repeated calls
     * submit the same record.
     */
    private void lancamento(CadLancamentoContabil tela) throws Exception {
        clica(tela, "jBtNovo");
        naTela(() -> {
            ((JXDatePicker) campo(tela, "jDPData")).setDate(new Date());
            ((JTextField) campo(tela, "jTFNumeroLanc")).setText("00000009");
            ((JComboBox) campo(tela, "jCBTipoLancamento")).setSelectedIndex(0);
            ((JComboBox) campo(tela, "jCBTipoMovContabil")).setSelectedIndex(0);
            ((JComboBox) campo(tela, "jCBUnidadeGestoraAdm")).setSelectedIndex(0);
            ((JTextArea) campo(tela, "jTADescricao")).setText("Lançamento repetido");
        });
        clica(tela, "jBtSalvar");
    }

    @Test
    public void falhaAoSalvarVaiParaOSuporteEATelaSegueSemServidor() throws Exception {
        GreenMail servidor = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        servidor.start();
        Principal principal = Ambiente.entra(0);
        clica(principal, "jMILancamentoContabil");
        CadLancamentoContabil tela = CadLancamentoContabil.cadLancamentoContabil;
        lancamento(tela);
        // This second save is the duplicate that triggers the error and the e-mail.
        lancamento(tela);
        assertEquals("Duplicação não permitida...: Atenção! Você está duplicando um registro já cadastrado.", Ambiente.ultimaMensagem());
        MimeMessage[] recebidas = servidor.getReceivedMessages();
        assertEquals(1, recebidas.length);
        assertEquals("suporte@localhost", recebidas[0].getAllRecipients()[0].toString());
        // Only the end of the subject is checked.
        assertTrue(recebidas[0].getSubject().endsWith("Erro na UG Prefeitura Municipal de Exemplo"));
        assertTrue(GreenMailUtil.getBody(recebidas[0]).contains("CadLancamentoContabil - metodo jBtSalvarActionPerformed"));

        // sem servidor de correio o erro só vai para o log e a tela continua
        servidor.stop();
        // With the server stopped, a third duplicate save must still show the message, and only
        // one lançamento may exist.
        lancamento(tela);
        assertEquals("Não foi possível efetivar operação.", ((JTextField) campo(tela, "jTFMensagem")).getText());
        assertEquals(1, Ambiente.conta("select count(l) from LancamentoContabil l"));
    }
}
