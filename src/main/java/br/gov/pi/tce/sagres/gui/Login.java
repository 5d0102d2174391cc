/*
 * Builds the entry window, loads the unit codes from the main database into a combo, and on Entrar
 * opens the chosen unit's own database and hands it to Principal. main shows the window first and
 * then calls conecta, which assigns the static configDB and entityManagerFactory.
 * jBtEntrarActionPerformed relies on configDB having been set there. Entering creates a new
 * factory for the unit database, fetches or creates its UnidadeGestora row, records the URL and
 * driver in Principal's static fields, disposes this window and shows Principal.
 */
package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.entity.v2013.CodigoUGestora;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestora;
import br.gov.pi.tce.sagres.utils.ConfigDB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;

/**
 * Tela de entrada: lista as Unidades Gestoras do banco principal e abre o banco da escolhida na
 * janela principal.
 */
public class Login extends JFrame {

    /**
     * Static and assigned by conecta. The unit-database parameters are read from it after
     * setCodigoUG, so the last code set decides which database opens.
     */
    public static ConfigDB configDB;
    /**
     * Factory for the main database, shared statically and reused across calls to conecta while it
     * is still open.
     */
    public static EntityManagerFactory entityManagerFactory;
    private Logger log = Logger.getLogger(Login.class);

    public Login() {
        initComponents();
    }

    private void initComponents() {
        jLbUsuario = new JLabel("Usuário:");
        jTFUsuario = new JTextField(20);
        jLbUnidadeGestora = new JLabel("Unidade Gestora:");
        jCBUnidadeGestora = new JComboBox();
        jBtEntrar = new JButton("Entrar");
        jBtSair = new JButton("Sair", new ImageIcon(getClass().getResource("/img/sair.png")));

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Sagres 2013 - Entrada no Sistema v." + Principal.VERSAO_SAGRES);
        setIconImage(new ImageIcon(getClass().getResource("/img/iconeTCE.jpg")).getImage());
        // One listener serves all three sources. Sair exits the JVM, while both the Entrar button
        // and Enter in the user field go to jBtEntrarActionPerformed.
        ActionListener listener = new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (evt.getSource() == jBtSair) {
                    System.exit(0);
                } else {
                    jBtEntrarActionPerformed(evt);
                }
            }
        };
        jBtEntrar.addActionListener(listener);
        jTFUsuario.addActionListener(listener);
        jBtSair.addActionListener(listener);
        getRootPane().setDefaultButton(jBtEntrar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // Horizontally, the labels are right-aligned in one column and the field and combo share
        // the next. The combo may shrink to 0, prefers 360 pixels and grows without limit. The
        // buttons form a row on the trailing edge.
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(jLbUsuario).addComponent(jLbUnidadeGestora))
                .addGroup(layout.createParallelGroup().addComponent(jTFUsuario).addComponent(jCBUnidadeGestora, 0, 360, Short.MAX_VALUE)))
                .addGroup(layout.createSequentialGroup().addComponent(jBtEntrar).addComponent(jBtSair)));
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jLbUsuario).addComponent(jTFUsuario))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jLbUnidadeGestora).addComponent(jCBUnidadeGestora))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(jBtEntrar).addComponent(jBtSair)));
        // pack sizes the frame from the layout first, because setLocationRelativeTo(null) centers
        // the window on screen using its current size.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Lê a configuração, abre o banco principal (criando-o na primeira vez) e lista as Unidades
     * Gestoras que podem entrar.
     */
    public void conecta() {
        try {
            // A new ConfigDB is built on every call, replacing any earlier one.
            configDB = new ConfigDB();
            // A null or closed factory is recreated with the main-database parameters. An open one
            // is reused.
            if (entityManagerFactory == null || !entityManagerFactory.isOpen()) {
                entityManagerFactory = Persistence.createEntityManagerFactory("sagresPU", configDB.getParametrosBancoPrincipal());
            }
            EntityManager em = entityManagerFactory.createEntityManager();
            // The codes come back ordered by codigoUG and become the combo's items. With no rows
            // the combo stays empty, and Entrar then refuses because nothing is selected.
            List<CodigoUGestora> lista = em.createQuery("From CodigoUGestora order by codigoUG").getResultList();
            em.close();
            jCBUnidadeGestora.setModel(new DefaultComboBoxModel(lista.toArray()));
        } catch (Exception e) {
            // Any failure, including a factory that cannot be created, is logged and shown to the
            // user, and the combo keeps its previous model.
            log.error(this.getClass().getName() + " - metodo conecta", e);
            JOptionPane.showMessageDialog(this, "Não foi possível abrir o banco de dados principal: " + e.getMessage(), "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Abre o banco da Unidade Gestora escolhida, com a Unidade Gestora que ele guarda ou uma nova
     * com o código, a descrição e a competência inicial do banco principal.
     */
    private void jBtEntrarActionPerformed(ActionEvent evt) {
        CodigoUGestora codigo = (CodigoUGestora) jCBUnidadeGestora.getSelectedItem();
        String usuario = jTFUsuario.getText().trim();
        // Because of the trim, a user name made only of spaces counts as blank and is rejected.
        if (usuario.equals("") || codigo == null) {
            JOptionPane.showMessageDialog(this, "Informe o usuário e a Unidade Gestora.", "Dados incorretos", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The chosen code is placed in configDB before the unit-database parameters are requested.
        configDB.setCodigoUG(codigo.getCodigoUG());
        Map<String, String> parametros = configDB.getParametrosBancoUG();
        // Each successful entry creates a separate factory for the unit database. It is passed on
        // to Principal and is not closed here.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("sagresPU", parametros);
        // Copies the URL and driver from the same parameter map into Principal's static fields,
        // using Hibernate's connection property keys. A missing key stores null.
        Principal.URL_BANCO_UG = parametros.get("hibernate.connection.url");
        Principal.DRIVER_BANCO = parametros.get("hibernate.connection.driver_class");
        EntityManager em = emf.createEntityManager();
        List<UnidadeGestora> lista = em.createQuery("From UnidadeGestora where codigoUG = :codigo").setParameter("codigo", codigo.getCodigoUG()).getResultList();
        UnidadeGestora ug;
        // First entry into a unit's database: the row is seeded from the main database's code
        // entry, with anoInicial as the reference year. It is saved in its own transaction so
        // Principal receives a persisted entity with a generated key.
        if (lista.isEmpty()) {
            ug = new UnidadeGestora();
            ug.setCodigoUG(codigo.getCodigoUG());
            ug.setDescricao(codigo.getDescricao());
            ug.setMesReferencia(codigo.getMesReferencia());
            ug.setAnoReferencia(codigo.getAnoInicial());
            em.getTransaction().begin();
            em.persist(ug);
            em.getTransaction().commit();
        } else {
            // If several rows share the code, the first one returned is used.
            ug = lista.get(0);
        }
        em.close();
        // The login window is disposed before Principal is shown.
        dispose();
        new Principal(emf, ug, usuario).setVisible(true);
    }

    public static void main(String[] args) {
        Login login = new Login();
        login.setVisible(true);
        login.conecta();
    }

    private JButton jBtEntrar;
    private JButton jBtSair;
    private JComboBox jCBUnidadeGestora;
    private JLabel jLbUnidadeGestora;
    private JLabel jLbUsuario;
    private JTextField jTFUsuario;
}
