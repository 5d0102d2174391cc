/*
 * Emails an error's location and stack trace to the support address through the SMTP server set in
 * the configuration, tagged with the management unit.
 */
package br.gov.pi.tce.sagres.utils;

import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

/**
 * Envia ao suporte, pelo servidor SMTP da configuração, os erros que as telas registram.
 */
public class EmailSuporte {

    private static final Logger log = Logger.getLogger(EmailSuporte.class);
    /**
     * Shown in the subject and body to tell which unit hit the error.
     */
    private final String unidadeGestora;

    public EmailSuporte(String unidadeGestora) {
        this.unidadeGestora = unidadeGestora;
    }

    /**
     * Manda o local e a pilha do erro; se o servidor não responde, só registra no log e a tela
     * segue.
     */
    public void logSistema(String local, Throwable erro) {
        // Reads the static configuration loaded at login, so that configuration must exist before
        // any error is sent.
        ConfigDB config = Login.configDB;
        StringWriter pilha = new StringWriter();
        erro.printStackTrace(new PrintWriter(pilha));
        Properties propriedades = new Properties();
        propriedades.put("mail.smtp.host", config.getSmtpHost());
        propriedades.put("mail.smtp.port", config.getSmtpPorta());
        // Five-second connect and read timeouts keep an unreachable server from holding the
        // calling screen for long.
        propriedades.put("mail.smtp.connectiontimeout", "5000");
        propriedades.put("mail.smtp.timeout", "5000");
        try {
            MimeMessage mensagem = new MimeMessage(Session.getInstance(propriedades));
            mensagem.setFrom(new InternetAddress(config.getEmailSuporte()));
            // The support address is both sender and recipient.
            mensagem.setRecipients(Message.RecipientType.TO, config.getEmailSuporte());
            mensagem.setSubject("Sagres 2013 v." + Principal.VERSAO_SAGRES + " - Erro na UG " + unidadeGestora, "UTF-8");
            mensagem.setText("Unidade Gestora: " + unidadeGestora + "\nLocal: " + local + "\n\n" + pilha, "UTF-8");
            Transport.send(mensagem);
        } catch (MessagingException ex) {
            log.warn("Não foi possível enviar ao suporte o erro de " + local, ex);
        }
    }
}
