/*
 * Test support that starts the application on a fresh database folder, drives Swing screens by
 * reading their private fields through reflection, and answers option-pane dialogs from a
 * background thread. The first call to entra sets the system properties and starts a daemon
 * thread. Every 50 ms that thread records each new JOptionPane as "title: message" in mensagens
 * and answers it with resposta. Tests then open screens with abre, fill and save them with grava,
 * and check results with conta and ultimaMensagem. Event-thread actions go through invokeAndWait
 * so assertions see their effects, except modal openings, which use invokeLater and polling.
 */
package br.gov.pi.tce.sagres;

import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.gui.cadastros.CadastroGenerico;

import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Apoio dos testes: entra no sistema num banco novo numa pasta temporária, lê e aciona os
 * componentes privados das telas e responde às mensagens do JOptionPane, guardando-as.
 */
public class Ambiente {

    /**
     * Shared by two threads: the responder appends to it and the tests read and remove from it.
     * Tests clear it just before an action whose message they expect, so an older entry is not
     * returned.
     */
    public static final List<String> mensagens = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Answer given to every dialog the responder sees. It is volatile because the responder thread
     * reads it. Tests set it to NO_OPTION for one click and then back to YES_OPTION.
     */
    public static volatile int resposta = JOptionPane.YES_OPTION;
    /**
     * Stays null until the first entra and serves as a flag, so the database folder and the
     * responder are created once per JVM. Later logins in the same JVM therefore see data stored
     * by earlier ones.
     */
    private static Thread respondedor;

    /**
     * Aponta os bancos para uma pasta nova, abre a tela de entrada como o main e entra na UG da
     * posição indicada do combo.
     */
    public static Principal entra(int ug) throws Exception {
        if (respondedor == null) {
            // Set before the Login is created below, so the connection made by conecta uses the
            // new empty folder.
            System.setProperty("banco.pasta", Files.createTempDirectory("sagres").toString());
            System.setProperty("suporte.smtp.porta", "3025");
            // Daemon, so this endless loop does not keep the JVM alive after the tests end.
            respondedor = new Thread(Ambiente::responde);
            respondedor.setDaemon(true);
            respondedor.start();
        }
        // One-element array that lets the lambda hand back the Login it creates on the event
        // thread.
        final Login[] login = new Login[1];
        // invokeAndWait makes conecta finish before entra(login, ug) reads the screen's fields.
        SwingUtilities.invokeAndWait(() -> {
            login[0] = new Login();
            login[0].setVisible(true);
            login[0].conecta();
        });
        return entra(login[0], ug);
    }

    /**
     * Also used after a user switch, when a Login window is already showing and must not be
     * recreated.
     */
    public static Principal entra(Login login, int ug) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) campo(login, "jTFUsuario")).setText("usuario");
            ((JComboBox) campo(login, "jCBUnidadeGestora")).setSelectedIndex(ug);
        });
        // clica returns only after the button handler has finished, so the Principal must already
        // be showing here; there is no polling.
        clica(login, "jBtEntrar");
        // isShowing skips Principal windows that were closed earlier but are still listed by
        // getWindows.
        for (Window w : Window.getWindows()) {
            if (w instanceof Principal && w.isShowing()) {
                return (Principal) w;
            }
        }
        throw new AssertionError("a janela principal não abriu");
    }

    /**
     * Searches from the runtime class up through each superclass, so fields inherited from a base
     * screen are found. A field in a subclass shadows one of the same name higher up. If no class
     * declares the name, it throws IllegalArgumentException with that name.
     */
    public static Object campo(Object objeto, String nome) {
        for (Class<?> c = objeto.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nome);
                f.setAccessible(true);
                return f.get(objeto);
            } catch (NoSuchFieldException e) {
                // procura na superclasse
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(nome);
    }

    /**
     * Aciona o botão ou item de menu na thread do Swing e espera o fim do tratamento.
     */
    public static void clica(Object tela, String nome) throws Exception {
        final javax.swing.AbstractButton botao = (javax.swing.AbstractButton) campo(tela, nome);
        // Returns after the click handler has run. An exception thrown by the handler reaches the
        // caller wrapped in InvocationTargetException, and LoginTest relies on that.
        SwingUtilities.invokeAndWait(botao::doClick);
    }

    /**
     * O componente de nome dado (o nome da propriedade, nas telas genéricas) dentro do painel.
     */
    public static java.awt.Component componente(Container c, String nome) {
        // Depth-first search that returns the first component whose getName equals nome, or null
        // if none does. Components without a name never match.
        for (java.awt.Component filho : c.getComponents()) {
            if (nome.equals(filho.getName())) {
                return filho;
            }
            if (filho instanceof Container) {
                java.awt.Component achado = componente((Container) filho, nome);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    /**
     * Each call opens and closes its own EntityManager, so it counts committed rows and not
     * entities cached by the screens. The query must return a single number, as a count query
     * does.
     */
    public static long conta(String jpql) {
        javax.persistence.EntityManager em = Principal.entityManagerFactory.createEntityManager();
        try {
            return ((Number) em.createQuery(jpql).getSingleResult()).longValue();
        } finally {
            em.close();
        }
    }

    /**
     * A última mensagem mostrada, esperando até que o respondedor a registre.
     */
    public static String ultimaMensagem() throws InterruptedException {
        // Waits at most 100 × 50 ms = 5 s. It removes and returns the last entry, so two calls in
        // a row return the newest entry and then the one before it. It returns null if nothing
        // arrived in time.
        for (int i = 0; i < 100 && mensagens.isEmpty(); i++) {
            Thread.sleep(50);
        }
        return mensagens.isEmpty() ? null : mensagens.remove(mensagens.size() - 1);
    }

    /**
     * Aciona o botão sem esperar (a janela é modal) e devolve o painel genérico do diálogo novo
     * que se abre.
     */
    public static <P extends CadastroGenerico> P abre(Object botao) throws Exception {
        // Snapshot of the windows taken before the click, so a dialog that was already open is not
        // mistaken for the new one.
        List<Window> antes = Arrays.asList(Window.getWindows());
        // invokeLater, because doClick opens a modal dialog and does not return until it closes;
        // invokeAndWait would block here.
        SwingUtilities.invokeLater(((javax.swing.AbstractButton) botao)::doClick);
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                // The content-pane check tells a screen dialog apart from an option-pane dialog
                // that may also be showing. Polling lasts at most 200 × 50 ms = 10 s.
                if (w instanceof JDialog && w.isShowing() && !antes.contains(w) && ((JDialog) w).getContentPane() instanceof CadastroGenerico) {
                    return (P) ((JDialog) w).getContentPane();
                }
            }
        }
        throw new AssertionError("a tela não abriu");
    }

    /**
     * Novo, preenche as propriedades (texto, índice do combo ou data) e Salvar.
     */
    public static void grava(CadastroGenerico<?> tela, Object... valores) throws Exception {
        // valores holds name/value pairs. A combo takes an Integer index, a date picker takes a
        // Date, and any other component is cast to JTextField and takes a String. Example:
        // "codigoBanco", 0, "numeroAgencia", "0001".
        clica(tela, "jBtNovo");
        naTela(() -> {
            for (int i = 0; i < valores.length; i += 2) {
                java.awt.Component c = componente(tela, (String) valores[i]);
                if (c instanceof JComboBox) {
                    ((JComboBox) c).setSelectedIndex((Integer) valores[i + 1]);
                } else if (c instanceof JXDatePicker) {
                    ((JXDatePicker) c).setDate((Date) valores[i + 1]);
                } else {
                    ((JTextField) c).setText((String) valores[i + 1]);
                }
            }
        });
        // Salvar is clicked only after every field has been set in one event-thread task.
        clica(tela, "jBtSalvar");
    }

    /**
     * Remove o primeiro registro, salva, confere que não resta nenhum ("select count(e) from " +
     * registros) e fecha a tela.
     */
    public static void removeEFecha(CadastroGenerico<?> tela, String registros) throws Exception {
        // Selects the first row of the view, so with a sorted table this may not be the first
        // element of the list.
        naTela(() -> ((JTable) campo(tela, "masterTable")).setRowSelectionInterval(0, 0));
        clica(tela, "jBtRemover");
        clica(tela, "jBtSalvar");
        // The count covers every row of the entity, e.g. registros "SaldoInicial e" gives "select
        // count(e) from SaldoInicial e", so it expects the table to be empty after the removal.
        org.junit.Assert.assertEquals(0, conta("select count(e) from " + registros));
        clica(tela, "jBtFechar");
    }

    public static void naTela(Runnable acao) throws Exception {
        SwingUtilities.invokeAndWait(acao);
    }

    private static void responde() {
        // Keyed by instance identity. A dialog stays showing over several polls until setValue
        // closes it, and put returns null only the first time, so each pane is recorded and
        // answered once.
        Map<JOptionPane, Boolean> vistos = new IdentityHashMap<JOptionPane, Boolean>();
        while (true) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane painel = procura(((JDialog) w).getContentPane());
                    if (painel != null && vistos.put(painel, Boolean.TRUE) == null) {
                        mensagens.add(((JDialog) w).getTitle() + ": " + painel.getMessage());
                        // Copies resposta when the dialog is first seen, so a later change by the
                        // test does not affect this answer.
                        final int r = resposta;
                        // Runs on the event thread. For a dialog built by JOptionPane, a change of
                        // value closes it and lets the blocked show call return r.
                        SwingUtilities.invokeLater(() -> painel.setValue(r));
                    }
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the responder.
                return;
            }
        }
    }

    /**
     * Depth-first search that checks the container itself first and returns the first JOptionPane
     * found, or null.
     */
    private static JOptionPane procura(Container c) {
        if (c instanceof JOptionPane) {
            return (JOptionPane) c;
        }
        for (java.awt.Component filho : c.getComponents()) {
            if (filho instanceof Container) {
                JOptionPane p = procura((Container) filho);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
