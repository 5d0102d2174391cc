/*
 * Base panel for the Dados operations. The constructor places the explanation and options at the
 * top, a read-only result area in the middle, and the execute and close buttons at the bottom. The
 * execute button calls executa(); by default it asks for a folder and passes it to executa(File),
 * and operations that need no folder override executa() instead. Exceptions from either are
 * logged, sent through EmailSuporte and shown in an error dialog. Helpers give subclasses the
 * result area, a new connection to the UG database and a saved change of competência.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestora;
import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.File;

import javax.persistence.EntityManager;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

/**
 * Tela das operações do menu Dados: a explicação e as opções da operação, a área com o resultado
 * e os botões que a executam e que fecham a tela. As operações sobre uma pasta a pedem antes.
 */
public abstract class OperacaoGenerica extends TceJPanel {

    private Logger log = Logger.getLogger(getClass());
    /**
     * Built together with the panel, from the UG description, so Principal.unidadeGestora must
     * already be set, just as the super call below requires.
     */
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora.getDescricao());
    /**
     * Protected so subclasses can add their own controls beside the explanation, as the
     * competência combo box does.
     */
    protected JPanel jPnOpcoes = new JPanel();
    private JTextArea jTAResultado = new JTextArea(18, 80);
    private JButton jBtExecutar;
    private JButton jBtFechar = new JButton("Fechar", new ImageIcon(getClass().getResource("/img/sair.png")));

    public OperacaoGenerica(JDialog dialog, String explicacao, String acao) {
        super(Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora.getAnoReferencia());
        setjDialogPai(dialog, null);
        jBtExecutar = new JButton(acao, new ImageIcon(getClass().getResource("/img/menuDados.png")));
        jBtExecutar.addActionListener(evt -> jBtExecutarActionPerformed());
        jBtFechar.addActionListener(evt -> dispose());
        jPnOpcoes.add(new JLabel(explicacao));
        jTAResultado.setEditable(false);
        JScrollPane jSPResultado = new JScrollPane(jTAResultado);
        jSPResultado.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Resultado"));
        JPanel jPnBotoes = new JPanel();
        jPnBotoes.add(jBtExecutar);
        jPnBotoes.add(jBtFechar);
        setLayout(new BorderLayout());
        add(jPnOpcoes, BorderLayout.NORTH);
        add(jSPResultado, BorderLayout.CENTER);
        add(jPnBotoes, BorderLayout.SOUTH);
        addListenerWindowClosing();
    }

    /**
     * Catches every exception so it does not escape the button handler; the user sees the
     * exception message.
     */
    private void jBtExecutarActionPerformed() {
        try {
            executa();
        } catch (Exception e) {
            log.error(this.getClass().getName() + " - metodo executa", e);
            mail.logSistema(this.getClass().getName() + " - metodo executa", e);
            JOptionPane.showMessageDialog(this, "Não foi possível efetivar operação: " + e.getMessage(), "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    protected void executa() throws Exception {
        JFileChooser jFCPasta = new JFileChooser();
        jFCPasta.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // If the chooser is cancelled, nothing happens and executa(File) is not called.
        if (jFCPasta.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            executa(jFCPasta.getSelectedFile());
        }
    }

    /**
     * Empty default: a subclass that overrides neither this method nor executa() does nothing
     * after a folder is picked.
     */
    protected void executa(File pasta) throws Exception {
    }

    protected void mostra(String texto) {
        jTAResultado.setText(texto);
        // Moves the caret to the start so the scroll pane shows the top of a long result.
        jTAResultado.setCaretPosition(0);
    }

    protected ManipulaBD conectaBancoUG() throws Exception {
        // Each call opens a new connection, and each caller closes it with desconecta in finally.
        return new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Principal.URL_BANCO_UG, Principal.DRIVER_BANCO);
    }

    /**
     * Grava a nova competência na Unidade Gestora e a mostra na janela principal.
     */
    protected void mudaCompetencia(Principal principal, short mes, short ano) {
        // Loads the UG in a new transaction, sets the month and year, and commits. Only after the
        // commit does it replace the static Principal.unidadeGestora; if the commit throws, the
        // old static value stays. The EntityManager is closed in finally.
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        try {
            em.getTransaction().begin();
            UnidadeGestora ug = em.find(UnidadeGestora.class, Principal.unidadeGestora.getIdUGestora());
            ug.setMesReferencia(mes);
            ug.setAnoReferencia(ano);
            em.getTransaction().commit();
            Principal.unidadeGestora = ug;
        } finally {
            em.close();
        }
        // Reached only after a successful save, so the main window never shows an unsaved period.
        principal.getJTFCompetencia().setText(mes + "/" + ano);
    }
}
