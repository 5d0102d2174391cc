/*
 * Builds the Swing main window: a menu bar, a toolbar, and a status bar showing the current
 * unidade gestora, user, competência and version, with one handler per menu item that opens a
 * registration panel, an operation panel or a report window. Panels are hosted by the static
 * helpers showJDialog and showJFrame, which append the version to the title, size, center and show
 * them. Construction stores the entity manager factory and UnidadeGestora in static fields, then
 * runs verificaAtualizacaoBanco, which walks a stored version number forward one step at a time.
 * The final step copies management-unit codes from the database behind Login.entityManagerFactory
 * into the one behind this class's factory, deletes local numbers no longer listed there, and
 * inserts revenue codes and chart-of-accounts changes over connections built with ManipulaBD.
 */
package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.entity.v2013.ClasseImportacao;
import br.gov.pi.tce.sagres.entity.v2013.CodigoReceitaOrcamentaria;
import br.gov.pi.tce.sagres.entity.v2013.CodigoUGestora;
import br.gov.pi.tce.sagres.entity.v2013.CodigoUGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestora;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2013.VersaoBanco;
import br.gov.pi.tce.sagres.gui.cadastros.CadAcao;
import br.gov.pi.tce.sagres.gui.cadastros.CadAgentePolitico;
import br.gov.pi.tce.sagres.gui.cadastros.CadCadastroConta;
import br.gov.pi.tce.sagres.gui.cadastros.CadCadastroGeral;
import br.gov.pi.tce.sagres.gui.cadastros.CadDespesaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadDotacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadElencoConta;
import br.gov.pi.tce.sagres.gui.cadastros.CadEmpenho;
import br.gov.pi.tce.sagres.gui.cadastros.CadFornecedor;
import br.gov.pi.tce.sagres.gui.cadastros.CadGestor;
import br.gov.pi.tce.sagres.gui.cadastros.CadLancamentoContabil;
import br.gov.pi.tce.sagres.gui.cadastros.CadNormaAtualizacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadOrcamento;
import br.gov.pi.tce.sagres.gui.cadastros.CadOrdenador;
import br.gov.pi.tce.sagres.gui.cadastros.CadPrevisaoReceita;
import br.gov.pi.tce.sagres.gui.cadastros.CadPrograma;
import br.gov.pi.tce.sagres.gui.cadastros.CadReceitaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadReceitaOrcamentaria;
import br.gov.pi.tce.sagres.gui.cadastros.CadRelacionamentoDespesaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadRelacionamentoReceitaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadRelacionamentoReceitaOrcamentaria;
import br.gov.pi.tce.sagres.gui.cadastros.CadRestoInscrito;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldoInicial;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldoMensalConciliacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadTecnicoResponsavel;
import br.gov.pi.tce.sagres.gui.cadastros.CadTransferenciaConcedida;
import br.gov.pi.tce.sagres.gui.cadastros.CadTransferenciaRecebida;
import br.gov.pi.tce.sagres.gui.cadastros.CadUnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.operacional.OpeBackup;
import br.gov.pi.tce.sagres.gui.operacional.OpeExportacao;
import br.gov.pi.tce.sagres.gui.operacional.OpeImportacao;
import br.gov.pi.tce.sagres.gui.operacional.OpeManutencaoDerbyDB;
import br.gov.pi.tce.sagres.gui.operacional.OpeTratamentoDados;
import br.gov.pi.tce.sagres.gui.operacional.OpeValidacao;
import br.gov.pi.tce.sagres.gui.reports.RelDemAnalitico;
import br.gov.pi.tce.sagres.gui.reports.RelFornecedor;
import br.gov.pi.tce.sagres.gui.reports.RelGeral;
import br.gov.pi.tce.sagres.gui.reports.RelReceitaArrecDespEmpenhada;
import br.gov.pi.tce.sagres.utils.ExibeRelThread;
import br.gov.pi.tce.sagres.utils.ManipulaBD;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Essa é a classe que contém a interface principal do sistema, todas os menus do sistema estão lá. 
 */
public class Principal extends javax.swing.JFrame {
   
    /**
     * Platform path separator taken from the file.separator system property, for example a slash
     * on Unix-like systems.
     */
    public static final String SEPARADOR_DIRETORIO = System.getProperty("file.separator");
    /**
     * Factory for the database this window works on, as opposed to Login.entityManagerFactory,
     * which the 1.13 sync helpers only read codes from. The constructor assigns it before anything
     * else, because verificaAtualizacaoBanco and every helper it calls open entity managers from
     * this static field. The logout and exit handlers close it, and a closed factory cannot create
     * entity managers.
     */
    public static EntityManagerFactory entityManagerFactory;
    /**
     * The unit passed to the constructor. atualizaCodigoUGestora, atualizaUGsAdministrativas and
     * existeCodigoUgAdm read its code, and new UnidadeGestoraAdm rows are linked to it, so it has
     * to be set before verificaAtualizacaoBanco runs.
     */
    public static UnidadeGestora unidadeGestora;
    /**
     * Connection URL and driver class read only by the Tabelas Internas report handler. Nothing in
     * this class assigns them, so that handler uses whatever values were stored in them before the
     * menu item is chosen.
     */
    public static String URL_BANCO_UG;
    public static String DRIVER_BANCO;
    /**
     * Version shown in the status bar, appended as " v.1.13" to every window title built by
     * showJDialog and showJFrame, and quoted in the migration error message. The chain in
     * verificaAtualizacaoBanco writes its own literal target numbers, so raising this value alone
     * adds no migration step.
     */
    public static String VERSAO_SAGRES = "1.13";
    /** Creates new form Principal */
    public Principal(EntityManagerFactory entityManagerFactory, UnidadeGestora ug, String usuario) {
        // Stored first: verificaAtualizacaoBanco, called at the end of the constructor, opens its
        // entity manager from this static field, and so do the sync helpers it triggers.
        Principal.entityManagerFactory = entityManagerFactory;
        // Creates every component; the setText calls below use the fields it assigns, so it must
        // run before them.
        initComponents();
        jTFCodigoUG.setText(ug.getCodigoUG());
        jTFNomeUG.setText(ug.getDescricao());
        // Competência text is the month, a slash, then the year, exactly as the UnidadeGestora
        // getters return them, with no zero padding added here.
        jTFCompetencia.setText(ug.getMesReferencia() + "/" + ug.getAnoReferencia());
        jTFUsuario.setText(usuario);
        // Replaces the placeholder text that initComponents puts in the version field.
        jTFVersao.setText(VERSAO_SAGRES);
        this.setExtendedState(JFrame.MAXIMIZED_BOTH); //maximiza o frame principal
        // Assigned before the migration check, because the 1.13 step reads this static to pick
        // which codes to copy and which local rows to delete.
        unidadeGestora = ug;
        // Runs the version check and any pending migration steps synchronously inside the
        // constructor, so the constructor returns only after they finish or fail; a failure shows
        // an error dialog owned by this frame.
        verificaAtualizacaoBanco();
    }
    
    /** Este método é chamado de dentro do construtor para inicializar o formulário.
     */
    //<editor-fold defaultstate="collapsed" desc="GeneratedCode">
    private void initComponents() {

        // Builds the toolbar, the logo panel, the status bar and the menus. jMIPessoa and the two
        // extra-orçamentária monthly report items are hidden here, so their handlers run only if
        // those items are made visible.
        jToolBar1 = new javax.swing.JToolBar();
        jBtSairSistema = new javax.swing.JButton();
        jBtTrocarUsuario = new javax.swing.JButton();
        jBtEmpenho = new javax.swing.JButton();
        jPnPrincipal = new javax.swing.JPanel();
        jLbLogoTce = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTFCodigoUG = new javax.swing.JTextField();
        jTFNomeUG = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTFUsuario = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jTFCompetencia = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jTFVersao = new javax.swing.JTextField();
        jMbMenuPrincipal = new javax.swing.JMenuBar();
        jMNSistema = new javax.swing.JMenu();
        jMIAlteracaoUsuarioUG = new javax.swing.JMenuItem();
        jMISairSistema = new javax.swing.JMenuItem();
        jMNInformes = new javax.swing.JMenu();
        jMNInformesGerais = new javax.swing.JMenu();
        jMIUnidadeGestora = new javax.swing.JMenuItem();
        jMIAgentePolitico = new javax.swing.JMenuItem();
        jMIResponsavelTecnico = new javax.swing.JMenuItem();
        jMIGestor = new javax.swing.JMenuItem();
        jMIOrdenador = new javax.swing.JMenuItem();
        jMIElencoContas = new javax.swing.JMenuItem();
        jMNOrcamento = new javax.swing.JMenu();
        jMIFundamentacaoLegal = new javax.swing.JMenuItem();
        jMIRelacionamentoRecOrc = new javax.swing.JMenuItem();
        jMIPrevisaoReceita = new javax.swing.JMenuItem();
        jSeparator7 = new javax.swing.JSeparator();
        jMIUnidadeOrcamentaria = new javax.swing.JMenuItem();
        jMIPrograma = new javax.swing.JMenuItem();
        jMIAcao = new javax.swing.JMenuItem();
        jMIDespesaFixada = new javax.swing.JMenuItem();
        jMITransferenciaRecebida = new javax.swing.JMenuItem();
        jMITransferenciaConcedida = new javax.swing.JMenuItem();
        jMNRelecionarCodigos = new javax.swing.JMenu();
        jMIReceitaExtra = new javax.swing.JMenuItem();
        jMIDespesaExtra = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        jMIContasBancarias = new javax.swing.JMenuItem();
        jMISaldoInicioExercicio = new javax.swing.JMenuItem();
        jMISaldoMesSeguinte = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        jMIAtualizacaoOrcamentaria = new javax.swing.JMenuItem();
        jMIReceitaOrcamentaria = new javax.swing.JMenuItem();
        jMIFornecedores = new javax.swing.JMenuItem();
        jMIEmpenho = new javax.swing.JMenuItem();
        jMILancamentoContabil = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JSeparator();
        jMNMovtoExtraOrcamento = new javax.swing.JMenu();
        jMIReceita = new javax.swing.JMenuItem();
        jMIDespesa = new javax.swing.JMenuItem();
        jMIRestoAPagar = new javax.swing.JMenuItem();
        jMNDados = new javax.swing.JMenu();
        jMIArquivosIntermediarios = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JSeparator();
        jMIGerarInformacoesTCE = new javax.swing.JMenuItem();
        jSeparator5 = new javax.swing.JSeparator();
        jMIValidacao = new javax.swing.JMenuItem();
        jMITratamentoDados = new javax.swing.JMenuItem();
        jMIBackup = new javax.swing.JMenuItem();
        jMIPessoa = new javax.swing.JMenuItem();
        jMIPessoa.setVisible(false);
        jMIManutencao = new javax.swing.JMenuItem();
        jMNRelatorios = new javax.swing.JMenu();
        jMNRelEspeciais = new javax.swing.JMenu();
        jMIUnidadeOrc = new javax.swing.JMenuItem();
        jMIProgramas = new javax.swing.JMenuItem();
        jMIAcoes = new javax.swing.JMenuItem();
        jMIRelContaBancaria = new javax.swing.JMenuItem();
        jMIRelReceitaOrc = new javax.swing.JMenuItem();
        jMIRelReceitaExtra = new javax.swing.JMenuItem();
        jMIRelDespesaExtra = new javax.swing.JMenuItem();
        jMIRelFornecedor = new javax.swing.JMenuItem();
        jMIRelAgPolitico = new javax.swing.JMenuItem();
        jMIOrdenadorDespesa = new javax.swing.JMenuItem();
        jMITabelasInternas = new javax.swing.JMenuItem();
        jMIRelReceitaPrevista = new javax.swing.JMenuItem();
        jMIRelQDD = new javax.swing.JMenuItem();
        jMNRelMensais = new javax.swing.JMenu();
        jMIRelReceitaOrcamentaria = new javax.swing.JMenuItem();
        jMIRelReceitaOrcamentaria.setVisible(true);
        jMIRelReceitaExtraOrc = new javax.swing.JMenuItem();
        jMIRelReceitaExtraOrc.setVisible(false);
        jMIRelDespesaExtraOrc = new javax.swing.JMenuItem();
        jMIRelDespesaExtraOrc.setVisible(false);
        jMIRelEmpenhos = new javax.swing.JMenuItem();
        jMIRelEmpenhos.setVisible(true);
        jMIRelSaldoMensal = new javax.swing.JMenuItem();
        jMIRelReceitaArrecDespEmpenhada = new javax.swing.JMenuItem();
        jMIRelDespesaPagaFonte = new javax.swing.JMenuItem();
        jMIRelAtualizacoesOrc = new javax.swing.JMenuItem();
        jMIRelDespesaEmpenhada = new javax.swing.JMenuItem();
        jMIRelRestosPagar = new javax.swing.JMenuItem();
        jMIRelRestosPagar.setVisible(true);
        jMIDemExecucaoDespesa = new javax.swing.JMenuItem();
        jMIDemExecucaoDespesa.setVisible(true);
        jMIDemAnalitico = new javax.swing.JMenuItem();
        jMIRelReceitaArrecadada = new javax.swing.JMenuItem();
        jMNAjuda = new javax.swing.JMenu();
        jMISiteTCE = new javax.swing.JMenuItem();

        // The default close operation only disposes, but the window listener registered next sends
        // the close through jMISairSistemaActionPerformed, which closes the factory and ends the
        // JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SAGRES 2013 - Tribunal de Contas do Estado de Pernambuco");
        setBackground(new java.awt.Color(255, 255, 255));
        // Loads the icon from the classpath root; showJFrame loads the same resource path for
        // every child frame.
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/img/iconeTCE.jpg")).getImage());
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // PAGE_AXIS stacks the content pane's children top to bottom in the order they are added:
        // toolbar, logo panel, then the status-bar panel.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.PAGE_AXIS));

        // A non-floatable toolbar cannot be dragged out of the frame.
        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        jBtSairSistema.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtSairSistema.setText("Sair do Sistema");
        // Toolbar buttons are not focusable, so clicking one leaves keyboard focus where it was.
        jBtSairSistema.setFocusable(false);
        jBtSairSistema.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jBtSairSistema.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtSairSistema.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtSairSistemaActionPerformed(evt);
            }
        });
        jToolBar1.add(jBtSairSistema);

        jBtTrocarUsuario.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/trocausuario.png"))); // NOI18N
        jBtTrocarUsuario.setText("Trocar Usuário");
        jBtTrocarUsuario.setFocusable(false);
        jBtTrocarUsuario.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jBtTrocarUsuario.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtTrocarUsuario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtTrocarUsuarioActionPerformed(evt);
            }
        });
        jToolBar1.add(jBtTrocarUsuario);

        // Shortcut for the same handler as the Empenhos menu item, so it reuses a live CadEmpenho
        // window instead of opening a second one.
        jBtEmpenho.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jBtEmpenho.setText("Empenho");
        jBtEmpenho.setFocusable(false);
        jBtEmpenho.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jBtEmpenho.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtEmpenho.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtEmpenhoActionPerformed(evt);
            }
        });
        jToolBar1.add(jBtEmpenho);

        getContentPane().add(jToolBar1);

        jPnPrincipal.setBackground(new java.awt.Color(255, 255, 255));
        // This preferred size feeds pack() at the end of initComponents; the constructor then
        // maximizes the frame anyway.
        jPnPrincipal.setPreferredSize(new java.awt.Dimension(1024, 800));
        jPnPrincipal.setLayout(new java.awt.GridBagLayout());

        jLbLogoTce.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/logoTCEPEInterno.png"))); // NOI18N
        // The logo and the empty jPanel2 each get default GridBagConstraints, which place them
        // side by side in one row, centered in the panel because no weights are set.
        jPnPrincipal.add(jLbLogoTce, new java.awt.GridBagConstraints());
        jPnPrincipal.add(jPanel2, new java.awt.GridBagConstraints());

        getContentPane().add(jPnPrincipal);

        // Left-aligned flow of label and field pairs that forms the status bar.
        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("Unidade Gestora:");
        jPanel1.add(jLabel1);

        jTFCodigoUG.setColumns(7);
        // The status fields are read-only displays; only the constructor writes them, apart from
        // whatever callers do through getJTFCompetencia.
        jTFCodigoUG.setEditable(false);
        jPanel1.add(jTFCodigoUG);

        jTFNomeUG.setColumns(20);
        jTFNomeUG.setEditable(false);
        jPanel1.add(jTFNomeUG);

        jLabel2.setText("Usuário:");
        jPanel1.add(jLabel2);

        jTFUsuario.setColumns(10);
        jTFUsuario.setEditable(false);
        jPanel1.add(jTFUsuario);

        jLabel3.setText("Competência:");
        jPanel1.add(jLabel3);

        jTFCompetencia.setColumns(7);
        jTFCompetencia.setEditable(false);
        jPanel1.add(jTFCompetencia);

        jLabel4.setText("Versão:");
        jPanel1.add(jLabel4);

        jTFVersao.setColumns(5);
        jTFVersao.setEditable(false);
        jTFVersao.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Placeholder; the constructor overwrites it with VERSAO_SAGRES.
        jTFVersao.setText("1.0");
        jPanel1.add(jTFVersao);

        getContentPane().add(jPanel1);

        // Mnemonics let the top-level menus Sistema, Informes, Dados, Relatórios and Ajuda open
        // with the keys S, I, D, R and A under the look and feel's menu modifier.
        jMNSistema.setMnemonic('S');
        jMNSistema.setText("Sistema");

        jMIAlteracaoUsuarioUG.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/trocausuario.png"))); // NOI18N
        jMIAlteracaoUsuarioUG.setText("Trocar usuário / Unidade Gestora");
        jMIAlteracaoUsuarioUG.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAlteracaoUsuarioUGActionPerformed(evt);
            }
        });
        jMNSistema.add(jMIAlteracaoUsuarioUG);

        jMISairSistema.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jMISairSistema.setText("Sair do Sistema");
        jMISairSistema.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISairSistemaActionPerformed(evt);
            }
        });
        jMNSistema.add(jMISairSistema);

        jMbMenuPrincipal.add(jMNSistema);

        jMNInformes.setMnemonic('I');
        jMNInformes.setText("Informes");

        jMNInformesGerais.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMNInformesGerais.setText("Informes Gerais");

        jMIUnidadeGestora.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIUnidadeGestora.setText("Unidade Gestora");
        jMIUnidadeGestora.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIUnidadeGestoraActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIUnidadeGestora);

        jMIAgentePolitico.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIAgentePolitico.setText("Agente Político");
        jMIAgentePolitico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAgentePoliticoActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIAgentePolitico);

        jMIResponsavelTecnico.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIResponsavelTecnico.setText("Responsável Técnico");
        jMIResponsavelTecnico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIResponsavelTecnicoActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIResponsavelTecnico);

        jMIGestor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIGestor.setText("Gestor");
        jMIGestor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIGestorActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIGestor);

        jMIOrdenador.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIOrdenador.setText("Ordenador");
        jMIOrdenador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIOrdenadorActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIOrdenador);

        jMNInformes.add(jMNInformesGerais);

        jMIElencoContas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIElencoContas.setText("Elenco Contas");
        jMIElencoContas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIElencoContasActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIElencoContas);

        jMNOrcamento.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMNOrcamento.setText("Orçamento");

        jMIFundamentacaoLegal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIFundamentacaoLegal.setText("Fundamentação Legal");
        jMIFundamentacaoLegal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIFundamentacaoLegalActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIFundamentacaoLegal);

        jMIRelacionamentoRecOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIRelacionamentoRecOrc.setText("Associação Códigos TCE -> UG");
        jMIRelacionamentoRecOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelacionamentoRecOrcActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIRelacionamentoRecOrc);

        jMIPrevisaoReceita.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIPrevisaoReceita.setText("Receita Fixada");
        jMIPrevisaoReceita.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIPrevisaoReceitaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIPrevisaoReceita);
        jMNOrcamento.add(jSeparator7);

        jMIUnidadeOrcamentaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIUnidadeOrcamentaria.setText("Unidade Orçamentária");
        jMIUnidadeOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIUnidadeOrcamentariaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIUnidadeOrcamentaria);

        jMIPrograma.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIPrograma.setText("Programa");
        jMIPrograma.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIProgramaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIPrograma);

        jMIAcao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIAcao.setText("Ação (Projeto/Atividade/Op. Especial)");
        jMIAcao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAcaoActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIAcao);

        jMIDespesaFixada.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIDespesaFixada.setText("Despesa Fixada - Dotação");
        jMIDespesaFixada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDespesaFixadaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIDespesaFixada);

        jMITransferenciaRecebida.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMITransferenciaRecebida.setText("Transferência Recebida");
        jMITransferenciaRecebida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITransferenciaRecebidaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMITransferenciaRecebida);

        jMITransferenciaConcedida.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMITransferenciaConcedida.setText("Transferência Concedida");
        jMITransferenciaConcedida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITransferenciaConcedidaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMITransferenciaConcedida);

        jMNInformes.add(jMNOrcamento);

        jMNRelecionarCodigos.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMNRelecionarCodigos.setText("Relacionar Códigos");

        jMIReceitaExtra.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIReceitaExtra.setText("Receita Extra - Orçamentária");
        jMIReceitaExtra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIReceitaExtraActionPerformed(evt);
            }
        });
        jMNRelecionarCodigos.add(jMIReceitaExtra);

        jMIDespesaExtra.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIDespesaExtra.setText("Despesa Extra - Orçamentária");
        jMIDespesaExtra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDespesaExtraActionPerformed(evt);
            }
        });
        jMNRelecionarCodigos.add(jMIDespesaExtra);

        jMNInformes.add(jMNRelecionarCodigos);
        jMNInformes.add(jSeparator1);

        jMIContasBancarias.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIContasBancarias.setText("Contas Bancárias");
        jMIContasBancarias.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIContasBancariasActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIContasBancarias);

        jMISaldoInicioExercicio.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMISaldoInicioExercicio.setText("Saldo do Início do Exercício");
        jMISaldoInicioExercicio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISaldoInicioExercicioActionPerformed(evt);
            }
        });
        jMNInformes.add(jMISaldoInicioExercicio);

        jMISaldoMesSeguinte.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMISaldoMesSeguinte.setText("Saldo para o Mês Seguinte");
        jMISaldoMesSeguinte.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISaldoMesSeguinteActionPerformed(evt);
            }
        });
        jMNInformes.add(jMISaldoMesSeguinte);
        jMNInformes.add(jSeparator2);

        jMIAtualizacaoOrcamentaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIAtualizacaoOrcamentaria.setText("Norma Atualização / Atualização Orçamentária");
        jMIAtualizacaoOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAtualizacaoOrcamentariaActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIAtualizacaoOrcamentaria);

        jMIReceitaOrcamentaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIReceitaOrcamentaria.setText("Lançamento da Receita Orçamentária");
        jMIReceitaOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIReceitaOrcamentariaActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIReceitaOrcamentaria);

        jMIFornecedores.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIFornecedores.setText("Fornecedor");
        jMIFornecedores.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIFornecedoresActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIFornecedores);

        // F3 with no modifier triggers this item from anywhere in the frame, because a menu
        // accelerator is bound on the window containing the menu bar.
        jMIEmpenho.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F3, 0));
        jMIEmpenho.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIEmpenho.setText("Empenhos");
        jMIEmpenho.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIEmpenhoActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIEmpenho);

        jMILancamentoContabil.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMILancamentoContabil.setText("Movimento de Lançamentos Contábeis");
        jMILancamentoContabil.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMILancamentoContabilActionPerformed(evt);
            }
        });
        jMNInformes.add(jMILancamentoContabil);
        jMNInformes.add(jSeparator3);

        jMNMovtoExtraOrcamento.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMNMovtoExtraOrcamento.setText("Movimento Extra-Orçamentário");

        jMIReceita.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIReceita.setText("Lançamento de Receita");
        jMIReceita.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIReceitaActionPerformed(evt);
            }
        });
        jMNMovtoExtraOrcamento.add(jMIReceita);

        jMIDespesa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIDespesa.setText("Lançamento de Despesa");
        jMIDespesa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDespesaActionPerformed(evt);
            }
        });
        jMNMovtoExtraOrcamento.add(jMIDespesa);

        jMNInformes.add(jMNMovtoExtraOrcamento);

        jMIRestoAPagar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIRestoAPagar.setText("Restos a Pagar");
        jMIRestoAPagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRestoAPagarActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIRestoAPagar);

        jMbMenuPrincipal.add(jMNInformes);

        jMNDados.setMnemonic('D');
        jMNDados.setText("Dados");

        jMIArquivosIntermediarios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMIArquivosIntermediarios.setText("Ler Arquivos Intermediários");
        jMIArquivosIntermediarios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIArquivosIntermediariosActionPerformed(evt);
            }
        });
        jMNDados.add(jMIArquivosIntermediarios);
        jMNDados.add(jSeparator4);

        jMIGerarInformacoesTCE.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMIGerarInformacoesTCE.setText("Gerar Informações para o TCE");
        jMIGerarInformacoesTCE.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIGerarInformacoesTCEActionPerformed(evt);
            }
        });
        jMNDados.add(jMIGerarInformacoesTCE);
        jMNDados.add(jSeparator5);

        jMIValidacao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMIValidacao.setText("Validar dados cadastrados");
        jMIValidacao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIValidacaoActionPerformed(evt);
            }
        });
        jMNDados.add(jMIValidacao);

        jMITratamentoDados.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMITratamentoDados.setText("Tratamento de Dados");
        jMITratamentoDados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITratamentoDadosActionPerformed(evt);
            }
        });
        jMNDados.add(jMITratamentoDados);

        jMIBackup.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMIBackup.setText("Backup");
        jMIBackup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIBackupActionPerformed(evt);
            }
        });
        jMNDados.add(jMIBackup);

        jMIPessoa.setText("Pessoa");
        jMIPessoa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIPessoaActionPerformed(evt);
            }
        });
        jMNDados.add(jMIPessoa);

        jMIManutencao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMIManutencao.setText("Manutenção (Derby)");
        jMIManutencao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIManutencaoActionPerformed(evt);
            }
        });
        jMNDados.add(jMIManutencao);

        jMbMenuPrincipal.add(jMNDados);

        jMNRelatorios.setMnemonic('R');
        jMNRelatorios.setText("Relatórios");

        jMNRelEspeciais.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMNRelEspeciais.setText("Relatórios Especiais");

        jMIUnidadeOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIUnidadeOrc.setText("Unidades Orçamentárias");
        jMIUnidadeOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIUnidadeOrcActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIUnidadeOrc);

        jMIProgramas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIProgramas.setText("Programas");
        jMIProgramas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIProgramasActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIProgramas);

        jMIAcoes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIAcoes.setText("Ações");
        jMIAcoes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAcoesActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIAcoes);

        jMIRelContaBancaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelContaBancaria.setText("Contas Bancárias");
        jMIRelContaBancaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelContaBancariaActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelContaBancaria);

        jMIRelReceitaOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaOrc.setText("Códigos de Receita Orçamentária");
        jMIRelReceitaOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaOrcActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelReceitaOrc);

        jMIRelReceitaExtra.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaExtra.setText("Códigos de Receita Extra - Orçamentária");
        jMIRelReceitaExtra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaExtraActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelReceitaExtra);

        jMIRelDespesaExtra.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelDespesaExtra.setText("Códigos de Despesa Extra - Orçamentária");
        jMIRelDespesaExtra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelDespesaExtraActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelDespesaExtra);

        jMIRelFornecedor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelFornecedor.setText("Fornecedores");
        jMIRelFornecedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelFornecedorActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelFornecedor);

        jMIRelAgPolitico.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelAgPolitico.setText("Agentes Políticos");
        jMIRelAgPolitico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelAgPoliticoActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelAgPolitico);

        jMIOrdenadorDespesa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIOrdenadorDespesa.setText("Ordenadores de Despesa");
        jMIOrdenadorDespesa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIOrdenadorDespesaActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIOrdenadorDespesa);

        jMITabelasInternas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMITabelasInternas.setText("Tabelas Internas");
        jMITabelasInternas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITabelasInternasActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMITabelasInternas);

        jMIRelReceitaPrevista.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaPrevista.setText("Receita Prevista");
        jMIRelReceitaPrevista.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaPrevistaActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelReceitaPrevista);

        jMIRelQDD.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelQDD.setText("Quadro de Detalhamento da Despesa");
        jMIRelQDD.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelQDDActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelQDD);

        jMNRelatorios.add(jMNRelEspeciais);

        jMNRelMensais.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMNRelMensais.setText("Relatórios Mensais");
        jMNRelMensais.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMNRelMensaisActionPerformed(evt);
            }
        });

        jMIRelReceitaOrcamentaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaOrcamentaria.setText("Receita Orçamentária");
        jMIRelReceitaOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaOrcamentariaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaOrcamentaria);

        jMIRelReceitaExtraOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaExtraOrc.setText("Receita Extra - Orçamentária");
        jMIRelReceitaExtraOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaExtraOrcActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaExtraOrc);

        jMIRelDespesaExtraOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelDespesaExtraOrc.setText("Despesa Extra - Orçamentária");
        jMIRelDespesaExtraOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelDespesaExtraOrcActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelDespesaExtraOrc);

        jMIRelEmpenhos.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelEmpenhos.setText("Relação de Empenhos");
        jMIRelEmpenhos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelEmpenhosActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelEmpenhos);

        jMIRelSaldoMensal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelSaldoMensal.setText("Saldo Mensal");
        jMIRelSaldoMensal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelSaldoMensalActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelSaldoMensal);

        jMIRelReceitaArrecDespEmpenhada.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaArrecDespEmpenhada.setText("Receita Arrecadada e Despesa Empenhada");
        jMIRelReceitaArrecDespEmpenhada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaArrecDespEmpenhadaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaArrecDespEmpenhada);

        jMIRelDespesaPagaFonte.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelDespesaPagaFonte.setText("Despesa Paga por Fonte de Recurso");
        jMIRelDespesaPagaFonte.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelDespesaPagaFonteActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelDespesaPagaFonte);

        jMIRelAtualizacoesOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelAtualizacoesOrc.setText("Atualizações Orçamentárias");
        jMIRelAtualizacoesOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelAtualizacoesOrcActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelAtualizacoesOrc);

        jMIRelDespesaEmpenhada.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelDespesaEmpenhada.setText("Despesa Empenhada Paga no Mês");
        jMIRelDespesaEmpenhada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelDespesaEmpenhadaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelDespesaEmpenhada);

        jMIRelRestosPagar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelRestosPagar.setText("Restos a Pagar");
        jMIRelRestosPagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelRestosPagarActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelRestosPagar);

        jMIDemExecucaoDespesa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIDemExecucaoDespesa.setText("Demonstrativo da Execução da Despesa Orçamentária");
        jMIDemExecucaoDespesa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDemExecucaoDespesaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIDemExecucaoDespesa);

        jMIDemAnalitico.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIDemAnalitico.setText("Demonstrativo Analítico");
        jMIDemAnalitico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDemAnaliticoActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIDemAnalitico);

        jMIRelReceitaArrecadada.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaArrecadada.setText("Receita Arrecadada");
        jMIRelReceitaArrecadada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaArrecadadaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaArrecadada);

        jMNRelatorios.add(jMNRelMensais);

        jMbMenuPrincipal.add(jMNRelatorios);

        jMNAjuda.setMnemonic('A');
        jMNAjuda.setText("Ajuda");

        jMISiteTCE.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/browser.png"))); // NOI18N
        jMISiteTCE.setText("Site do TCE");
        jMISiteTCE.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISiteTCEActionPerformed(evt);
            }
        });
        jMNAjuda.add(jMISiteTCE);

        jMbMenuPrincipal.add(jMNAjuda);

        // Installed as the frame's menu bar, not added to the content pane, so it sits above the
        // BoxLayout children.
        setJMenuBar(jMbMenuPrincipal);

        // Sizes the frame from its children's preferred sizes; the maximize call in the
        // constructor then takes over the on-screen size.
        pack();
    }// </editor-fold>

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Closing the window by its title bar takes the same path as the Sair menu item and ends
        // the whole application, not just this frame. Passing null is fine because that handler
        // never reads its event.
        jMISairSistemaActionPerformed(null);
    }

    private void jMIEmpenhoActionPerformed(java.awt.event.ActionEvent evt) {
        // Reuses a live empenho screen when the static CadEmpenho.cadEmpenho is non-null: it is
        // shown and its frame raised. Otherwise a new non-modal JFrame is built, so the main
        // window stays usable while it is open. The toolbar button and the F3 accelerator reach
        // this same code.
        if (CadEmpenho.cadEmpenho != null) {
            CadEmpenho.cadEmpenho.setVisible(true);
            CadEmpenho.cadEmpenho.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Cadastro de Empenho - Sagres 2013");
            //deixa o frame no centro
            Principal.showJFrame(new CadEmpenho(frame), frame, this.getClass());
        }
    }

    private void jMIAgentePoliticoActionPerformed(java.awt.event.ActionEvent evt) {
        // Modal dialog owned by this frame: the setVisible(true) inside showJDialog blocks until
        // it closes, so the main menus do not respond meanwhile. A new CadAgentePolitico panel is
        // built on every click.
        JDialog dialog = new JDialog(this, "Cadastro de Agente Político - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadAgentePolitico(dialog), dialog, this.getClass());
    }

    private void jMIGestorActionPerformed(java.awt.event.ActionEvent evt) {
        // The CadGestor.cadGestor static acts as a single-instance guard even though the panel is
        // hosted in a modal dialog; when it is non-null the existing instance is made visible and
        // getJFrame().toFront() is called on it, and no new dialog is created.
        if (CadGestor.cadGestor != null) {
            CadGestor.cadGestor.setVisible(true);
            CadGestor.cadGestor.getJFrame().toFront();
        } else {
            JDialog dialog = new JDialog(this, "Cadastro de Gestor - Sagres 2013", true);
            //deixa o frame no centro
            Principal.showJDialog(new CadGestor(dialog), dialog, this.getClass());
        }
    }

    private void jMIOrdenadorActionPerformed(java.awt.event.ActionEvent evt) {
        // A fresh modal dialog per click; showJDialog adds the version to the title, so this one
        // reads "Cadastro de Ordenador - Sagres 2013 v.1.13".
        JDialog dialog = new JDialog(this, "Cadastro de Ordenador - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadOrdenador(dialog), dialog, this.getClass());
    }

    private void jMIResponsavelTecnicoActionPerformed(java.awt.event.ActionEvent evt) {
        // No instance is kept here: showJDialog sets DISPOSE_ON_CLOSE, so closing the dialog
        // releases it and the next click builds a new panel.
        JDialog dialog = new JDialog(this, "Cadastro de Técnico Responsável - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadTecnicoResponsavel(dialog), dialog, this.getClass());
    }

    private void jMIElencoContasActionPerformed(java.awt.event.ActionEvent evt) {
        // The panel's constructor runs before showJDialog, so any loading it does happens before
        // the dialog appears on screen.
        JDialog dialog = new JDialog(this, "Cadastro de Conta Contábil - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadElencoConta(dialog), dialog, this.getClass());
    }

    private void jMIUnidadeGestoraActionPerformed(java.awt.event.ActionEvent evt) {
        // The Unidade Gestora menu item opens CadCadastroGeral, not a class named after the unit,
        // in a modal dialog.
        JDialog dialog = new JDialog(this, "Cadastro de Unidade Gestora - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadCadastroGeral(dialog), dialog, this.getClass());
    }

    private void jMIContasBancariasActionPerformed(java.awt.event.ActionEvent evt) {
        // Contas Bancárias opens CadCadastroConta; monthly balances for those accounts are handled
        // by CadSaldoMensalConciliacao on the Saldo para o Mês Seguinte item.
        JDialog dialog = new JDialog(this, "Cadastro de Conta Bancária - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadCadastroConta(dialog), dialog, this.getClass());
    }

    private void jMIFundamentacaoLegalActionPerformed(java.awt.event.ActionEvent evt) {
        // The Fundamentação Legal item opens CadOrcamento, under the title "Cadastro de
        // Orçamento".
        JDialog dialog = new JDialog(this, "Cadastro de Orçamento - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadOrcamento(dialog), dialog, this.getClass());
    }

    private void jMISaldoInicioExercicioActionPerformed(java.awt.event.ActionEvent evt) {
        // Saldo do Início do Exercício opens CadSaldoInicial, separate from the monthly balance
        // and reconciliation panel on the next item.
        JDialog dialog = new JDialog(this, "Cadastro de Saldo Inicial - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadSaldoInicial(dialog), dialog, this.getClass());
    }

    private void jMISaldoMesSeguinteActionPerformed(java.awt.event.ActionEvent evt) {
        // Saldo para o Mês Seguinte opens CadSaldoMensalConciliacao; the Saldo Mensal report reads
        // the SALDOMENSAL and CONCILIACAOBANCARIA tables that share this name.
        JDialog dialog = new JDialog(this, "Cadastro de Saldo Mensal e Conciliação Bancária - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadSaldoMensalConciliacao(dialog), dialog, this.getClass());
    }

    private void jMIReceitaExtraActionPerformed(java.awt.event.ActionEvent evt) {
        // Guarded by the CadRelacionamentoReceitaExtra static, unlike the sibling jMIDespesaExtra
        // handler below, which always builds a new dialog.
        if (CadRelacionamentoReceitaExtra.cadRelacionamentoReceitaExtra != null) {
            CadRelacionamentoReceitaExtra.cadRelacionamentoReceitaExtra.setVisible(true);
            CadRelacionamentoReceitaExtra.cadRelacionamentoReceitaExtra.getJFrame().toFront();
        } else {
            JDialog dialog = new JDialog(this, "Cadastro de Códigos de Receita Extra - Sagres 2013", true);
            //deixa o frame no centro
            Principal.showJDialog(new CadRelacionamentoReceitaExtra(dialog), dialog, this.getClass());
        }
    }

    private void jMIDespesaExtraActionPerformed(java.awt.event.ActionEvent evt) {
        // No single-instance check: every click constructs a new CadRelacionamentoDespesaExtra in
        // its own modal dialog.
        JDialog dialog = new JDialog(this, "Cadastro de Códigos de Despesa Extra - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadRelacionamentoDespesaExtra(dialog), dialog, this.getClass());
    }

    private void jMIAtualizacaoOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
        // Norma de atualização opens in a non-modal JFrame behind its own static guard, so it can
        // stay open while other menus are used; a second click raises the existing window.
        if (CadNormaAtualizacao.cadNormaAtualizacao != null) {
            CadNormaAtualizacao.cadNormaAtualizacao.setVisible(true);
            CadNormaAtualizacao.cadNormaAtualizacao.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Cadastro de Norma de Atualização - Sagres 2013");
            //deixa o frame no centro
            Principal.showJFrame(new CadNormaAtualizacao(frame), frame, this.getClass());
        }
    }

    private void jMIFornecedoresActionPerformed(java.awt.event.ActionEvent evt) {
        // Modal supplier registry, rebuilt on every click; the supplier report on the Relatórios
        // menu is a different class, RelFornecedor.
        JDialog dialog = new JDialog(this, "Cadastro de Fornecedores - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadFornecedor(dialog), dialog, this.getClass());
    }

    private void jMIRelacionamentoRecOrcActionPerformed(java.awt.event.ActionEvent evt) {
        // Associação Códigos TCE -> UG opens CadRelacionamentoReceitaOrcamentaria; the Códigos de
        // Receita Orçamentária report lists what is stored through it.
        JDialog dialog = new JDialog(this, "Associação de códigos da receita orçamentária do TCE / UG - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadRelacionamentoReceitaOrcamentaria(dialog), dialog, this.getClass());
    }

    private void jMIPrevisaoReceitaActionPerformed(java.awt.event.ActionEvent evt) {
        // The menu text says Receita Fixada while the title and class say previsão/prevista; the
        // Receita Prevista report sums the VL_PREVISTO values held in PREVISAORECEITA.
        JDialog dialog = new JDialog(this, "Cadastro de Receita Prevista - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadPrevisaoReceita(dialog), dialog, this.getClass());
    }

    private void jMIReceitaOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
        // Lançamento da Receita Orçamentária opens CadReceitaOrcamentaria in a modal dialog,
        // rebuilt on each click.
        JDialog dialog = new JDialog(this, "Cadastro de Receita Orçamentária - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadReceitaOrcamentaria(dialog), dialog, this.getClass());
    }

    private void jMIReceitaActionPerformed(java.awt.event.ActionEvent evt) {
        // Lançamento de Receita under Movimento Extra-Orçamentário opens CadReceitaExtra, which is
        // not the code-association panel CadRelacionamentoReceitaExtra under Relacionar Códigos.
        JDialog dialog = new JDialog(this, "Cadastro de Receita Extra Orçamentária - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadReceitaExtra(dialog), dialog, this.getClass());
    }

    private void jMIDespesaActionPerformed(java.awt.event.ActionEvent evt) {
        // Lançamento de Despesa opens CadDespesaExtra; the matching code association is
        // CadRelacionamentoDespesaExtra under Relacionar Códigos.
        JDialog dialog = new JDialog(this, "Cadastro de Despesa Extra Orçamentária - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadDespesaExtra(dialog), dialog, this.getClass());
    }

    private void jMILancamentoContabilActionPerformed(java.awt.event.ActionEvent evt) {
        // Accounting entries open in a non-modal JFrame guarded by
        // CadLancamentoContabil.cadLancamentoContabil; while that static is set, the existing
        // window is brought forward.
        if (CadLancamentoContabil.cadLancamentoContabil != null) {
            CadLancamentoContabil.cadLancamentoContabil.setVisible(true);
            CadLancamentoContabil.cadLancamentoContabil.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Lançamento de Movimento Contábil - Sagres 2013");
            //deixa o frame no centro
            Principal.showJFrame(new CadLancamentoContabil(frame), frame, this.getClass());
        }
    }

    private void jMIUnidadeOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
        // Modal budget-unit registry with no single-instance guard.
        JDialog dialog = new JDialog(this, "Cadastro de Unidade Orçamentária - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadUnidadeOrcamentaria(dialog), dialog, this.getClass());
    }

    private void jMIProgramaActionPerformed(java.awt.event.ActionEvent evt) {
        // Guarded by CadPrograma.cadPrograma; when it is null a modal dialog is opened, so nothing
        // else in the main window responds until it closes.
        if (CadPrograma.cadPrograma != null) {
            CadPrograma.cadPrograma.setVisible(true);
            CadPrograma.cadPrograma.getJFrame().toFront();
        } else {
            JDialog dialog = new JDialog(this, "Cadastro de Programa - Sagres 2013", true);
            //deixa o frame no centro
            Principal.showJDialog(new CadPrograma(dialog), dialog, this.getClass());
        }
    }

    private void jMIAcaoActionPerformed(java.awt.event.ActionEvent evt) {
        // Modal action registry, rebuilt on every click.
        JDialog dialog = new JDialog(this, "Cadastro de Ação (Projeto / Atividade / Op. Especial) - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadAcao(dialog), dialog, this.getClass());
    }

    /**
     * Exceptions from building CadDotacao, or raised while its modal dialog is open, are printed
     * and reported to the user.
     */
    private void jMIDespesaFixadaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Dotação - Sagres 2013", true);
        try {
            Principal.showJDialog(new CadDotacao(dialog), dialog, this.getClass());
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Não foi possível abrir o cadastro de dotação. Verifique a exceção gerada na saída do console.",
                    "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void jMIRestoAPagarActionPerformed(java.awt.event.ActionEvent evt) {
        // Restos a pagar inscritos open in a non-modal JFrame behind the
        // CadRestoInscrito.cadRestoInscrito guard.
        if (CadRestoInscrito.cadRestoInscrito != null) {
            CadRestoInscrito.cadRestoInscrito.setVisible(true);
            CadRestoInscrito.cadRestoInscrito.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Cadastro de Empenhos de Restos Inscritos - Sagres 2013");
            //deixa o frame no centro
            Principal.showJFrame(new CadRestoInscrito(frame), frame, this.getClass());
        }
    }

    private void jMIArquivosIntermediariosActionPerformed(java.awt.event.ActionEvent evt) {
        // Import screen guarded by OpeImportacao.opeImportacao; when it is null the panel opens in
        // a modal dialog, so the import must be closed before the other menus respond.
        if (OpeImportacao.opeImportacao != null) {
            OpeImportacao.opeImportacao.setVisible(true);
            OpeImportacao.opeImportacao.getJFrame().toFront();
        } else {
            JDialog dialog = new JDialog(this, "Importação de Dados - Sagres 2013", true);
            //deixa o frame no centro
            Principal.showJDialog(new OpeImportacao(dialog), dialog, this.getClass());
        }
    }

    private void jMIUnidadeOrcActionPerformed(java.awt.event.ActionEvent evt) {
        // Every report item built on RelGeral tests this same static, RelGeral.relGeral. While it
        // is non-null, choosing any of them shows and raises that one existing instance, whatever
        // report it holds, and the requested report is not built.
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Unidade Orçamentária - Sagres 2013");
            // The LEFT JOIN keeps budget units whose ID_UGESTORAADM has no matching
            // UGESTORA.ID_UGESTORA; those rows come back with a null unit description. The month
            // and year columns come from UNIDADEORCAMENTARIA even though their aliases start with
            // UGESTORA_.
            String query = "SELECT "
                    + "UNIDADEORCAMENTARIA.NU_UNORCAMENTARIA AS UNIDADEORCAMENTARIA_NU_UNORCAMENTARIA, "
                    + "UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, "
                    + "UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "
                    + "UNIDADEORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
                    + "UNIDADEORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA "
                    + "FROM TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA "
                    + "left JOIN TCE.UGESTORA UGESTORA ON UGESTORA.ID_UGESTORA = UNIDADEORCAMENTARIA.ID_UGESTORAADM";
            // Quoted, table-qualified names of the year and month columns, handed to RelGeral
            // together with the query text.
            String atributoAno = "UNIDADEORCAMENTARIA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "UNIDADEORCAMENTARIA.\"DT_MESREFERENCIA\"";
            // Six-argument form used by the query-based reports: frame, report name, a null
            // parameter map, the SQL and the two column names.
            RelGeral relGeral = new RelGeral(frame, "relUnidadeOrcamentaria", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIProgramasActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Programa - Sagres 2013");
            // The INNER JOIN lists only programs whose ID_UGESTORA matches a unit row; month and
            // year are taken from PROGRAMA.
            String query = "SELECT UGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE, "
                    + "PROGRAMA.DE_PROGRAMA AS DESCRICAO_PROGRAMA, "
                    + "PROGRAMA.NU_PROGRAMA AS NUMERO_PROGRAMA, "
                    + "PROGRAMA.DT_MESREFERENCIA AS MES_REFERENCIA, "
                    + "PROGRAMA.DT_ANOREFERENCIA AS ANO_REFERENCIA "
                    + "FROM TCE.UGESTORA UGESTORA "
                    + "INNER JOIN TCE.PROGRAMA PROGRAMA ON UGESTORA.ID_UGESTORA = PROGRAMA.ID_UGESTORA";
            // Table-qualified, quoted column names, as in every query-based report, so they name
            // the PROGRAMA columns rather than any UGESTORA column of the same name.
            String atributoAno = "PROGRAMA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "PROGRAMA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relPrograma", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIAcoesActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Ação - Sagres 2013");
            // Same shape as the program report, for ACAO rows, with the action number aliased
            // CODIGO.
            String query = "SELECT UGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE_GESTORA, "
                    + "ACAO.DT_ANOREFERENCIA AS ANO_REFERENCIA, "
                    + "ACAO.DE_ACAO AS DESCRICAO_ACAO, "
                    + "ACAO.DT_MESREFERENCIA AS MES_REFERENCIA, "
                    + "ACAO.NU_ACAO AS CODIGO "
                    + "FROM TCE.UGESTORA UGESTORA "
                    + "INNER JOIN TCE.ACAO ACAO ON UGESTORA.ID_UGESTORA = ACAO.ID_UGESTORA ";
            String atributoAno = "ACAO.\"DT_ANOREFERENCIA\"";
            String atributoMes = "ACAO.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relAcao", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIRelContaBancariaActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Conta Bancária - Sagres 2013");
            // Three-table inner join: an account appears only if both its ID_BANCO and its
            // ID_UGESTORAADM find matches. The administrative unit's DE_CODUGESTORAADM is aliased
            // UGESTORA_DE_UGESTORA, giving the column the same name the other reports use for the
            // unit description.
            String query = "SELECT UGESTORAADM.DE_CODUGESTORAADM AS UGESTORA_DE_UGESTORA, "
                    + "CADASTROCONTA.NU_AGENCIA AS CADASTROCONTA_NU_AGENCIA, "
                    + "CADASTROCONTA.NU_CONTA AS CADASTROCONTA_NU_CONTA, "
                    + "CODIGO_BANCO.NU_BANCO AS CODIGO_BANCO_NU_BANCO, "
                    + "CADASTROCONTA.DT_MESREFERENCIA AS CADASTROCONTA_DT_MESREFERENCIA, "
                    + "CADASTROCONTA.DT_ANOREFERENCIA AS CADASTROCONTA_DT_ANOREFERENCIA, "
                    + "CADASTROCONTA.DE_CONTA AS CADASTROCONTA_DE_CONTA "
                    + "FROM TCE.CODIGO_BANCO CODIGO_BANCO "
                    + "INNER JOIN TCE.CADASTROCONTA CADASTROCONTA ON CODIGO_BANCO.ID_BANCO = CADASTROCONTA.ID_BANCO "
                    + "INNER JOIN TCE.UGESTORAADM UGESTORAADM ON CADASTROCONTA.ID_UGESTORAADM = UGESTORAADM.ID_UGESTORAADM";
            String atributoAno = "CADASTROCONTA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "CADASTROCONTA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relContaBancaria", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIRelReceitaOrcActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Código Receita Orçamentária - Sagres 2013");
            // Lists each TCE revenue code next to the unit's own number and description for it
            // (NU_RECORCAMENTARIAUG, DE_RECEITAORCUG); relationships pointing at a missing unit or
            // TCE code are dropped by the inner joins.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "
                    + "CODIGO_RECEITAORCAMENTARIA.NU_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_NU_RECEITAORCTCE, "
                    + "CODIGO_RECEITAORCAMENTARIA.DE_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_DE_RECEITAORCTCE, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.NU_RECORCAMENTARIAUG AS CODIGO_UG, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.DE_RECEITAORCUG AS DESCRICAO_CODIGO_UG "
                    + "FROM TCE.UGESTORA UGESTORA "
                    + "INNER JOIN TCE.RELACIONAMENTORECEITAORCAMENTARIA "
                    + "RELACIONAMENTORECEITAORCAMENTARIA ON UGESTORA.ID_UGESTORA = RELACIONAMENTORECEITAORCAMENTARIA.ID_UGESTORA "
                    + "INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CODIGO_RECEITAORCAMENTARIA ON RELACIONAMENTORECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA = CODIGO_RECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA";
            String atributoAno = "RELACIONAMENTORECEITAORCAMENTARIA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RELACIONAMENTORECEITAORCAMENTARIA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relCodigoReceitaOrcamentaria", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIRelReceitaExtraActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Código Receita Extra Orçamentária - Sagres 2013");
            // ELENCOCONTA is joined on both the account id and the unit id, so a relationship
            // appears only when its account belongs to the same unit.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "
                    + "RELACIONAMENTORECEITAEXTRA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
                    + "RELACIONAMENTORECEITAEXTRA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "
                    + "CODIGO_RECEITAEXTRA.NU_ITEMRECEITAEXTRATCE AS CODIGO_RECEITAEXTRA_NU_ITEMRECEITAEXTRATCE, "
                    + "CODIGO_RECEITAEXTRA.DE_ITEMRECEITAEXTRATCE AS CODIGO_RECEITAEXTRA_DE_ITEMRECEITAEXTRATCE, "
                    + "ELENCOCONTA.NU_CONTACONTABIL AS ELENCOCONTA_NU_CONTACONTABIL, "
                    + "ELENCOCONTA.DE_CONTACONTABIL AS ELENCOCONTA_DE_CONTACONTABIL "
                    + "FROM TCE.CODIGO_RECEITAEXTRA CODIGO_RECEITAEXTRA "
                    + "INNER JOIN TCE.RELACIONAMENTORECEITAEXTRA RELACIONAMENTORECEITAEXTRA ON CODIGO_RECEITAEXTRA.ID_CODRECEITAEXTRA = RELACIONAMENTORECEITAEXTRA.ID_CODRECEITAEXTRA "
                    + "INNER JOIN TCE.UGESTORA UGESTORA ON RELACIONAMENTORECEITAEXTRA.ID_UGESTORA = UGESTORA.ID_UGESTORA "
                    + "INNER JOIN TCE.ELENCOCONTA ELENCOCONTA ON RELACIONAMENTORECEITAEXTRA.ID_ELENCOCONTAS = ELENCOCONTA.ID_ELENCOCONTAS AND UGESTORA.ID_UGESTORA = ELENCOCONTA.ID_UGESTORA";
            String atributoAno = "RELACIONAMENTORECEITAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RELACIONAMENTORECEITAEXTRA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relCodigoReceitaExtraOrcamentaria", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIRelDespesaExtraActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Código Despesa Extra Orçamentaria - Sagres 2013");
            // Starts from UGESTORA and reaches the relationship through ELENCOCONTA, checking the
            // unit id on both the account and the relationship before CODIGO_DESPESAEXTRA supplies
            // the TCE item number and description.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "
                    + "RELACIONAMENTODESPESAEXTRA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
                    + "RELACIONAMENTODESPESAEXTRA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "
                    + "CODIGO_DESPESAEXTRA.NU_ITEMDESPESAEXTRATCE AS CODIGO_DESPESAEXTRA_NU_ITEMDESPESAEXTRATCE, "
                    + "CODIGO_DESPESAEXTRA.DE_ITEMDESPESAEXTRATCE AS CODIGO_DESPESAEXTRA_DE_ITEMDESPESAEXTRATCE, "
                    + "ELENCOCONTA.NU_CONTACONTABIL AS ELENCOCONTA_NU_CONTACONTABIL, "
                    + "ELENCOCONTA.DE_CONTACONTABIL AS ELENCOCONTA_DE_CONTACONTABIL "
                    + "FROM TCE.UGESTORA UGESTORA "
                    + "INNER JOIN TCE.ELENCOCONTA ELENCOCONTA ON UGESTORA.ID_UGESTORA = ELENCOCONTA.ID_UGESTORA "
                    + "INNER JOIN TCE.RELACIONAMENTODESPESAEXTRA RELACIONAMENTODESPESAEXTRA ON ELENCOCONTA.ID_ELENCOCONTAS = RELACIONAMENTODESPESAEXTRA.ID_ELENCOCONTAS "
                    + "AND UGESTORA.ID_UGESTORA = RELACIONAMENTODESPESAEXTRA.ID_UGESTORA "
                    + "INNER JOIN TCE.CODIGO_DESPESAEXTRA CODIGO_DESPESAEXTRA ON RELACIONAMENTODESPESAEXTRA.ID_CODDESPESASEXTRA = CODIGO_DESPESAEXTRA.ID_CODDESPESASEXTRA";
            String atributoAno = "RELACIONAMENTODESPESAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RELACIONAMENTODESPESAEXTRA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relCodigoDespesaExtraOrcamentaria", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMNRelMensaisActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jMIRelReceitaExtraOrcActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Receita Extra Orçamentária - Sagres 2013");
            // Fully quoted identifiers throughout. Each RECEITAEXTRA row is joined to its
            // relationship, launch type, account and TCE code, and must carry the same ID_UGESTORA
            // as its relationship to be listed.
            String query = "SELECT UGESTORA.\"DE_UGESTORA\" AS UGESTORA_DE_UGESTORA, "
                    + "UGESTORA.\"DT_MESREFERENCIA\" AS UGESTORA_DT_MESREFERENCIA, "
                    + "UGESTORA.\"DT_ANOREFERENCIA\" AS UGESTORA_DT_ANOREFERENCIA, "
                    + "TIPO_RECEITA_LANCADA.\"NU_TIPORECEITALANCADA\" AS TIPO_RECEITA_LANCADA_NU_TIPORECEITALANCADA, "
                    + "ELENCOCONTA.\"NU_CONTACONTABIL\" AS ELENCOCONTA_NU_CONTACONTABIL, "
                    + "ELENCOCONTA.\"DE_CONTACONTABIL\" AS ELENCOCONTA_DE_CONTACONTABIL, "
                    + "CODIGO_RECEITAEXTRA.\"NU_ITEMRECEITAEXTRATCE\" AS CODIGO_RECEITAEXTRA_NU_ITEMRECEITAEXTRATCE, "
                    + "RECEITAEXTRA.\"VL_LANCAMENTOEXTRA\" AS RECEITAEXTRA_VL_LANCAMENTOEXTRA "
                    + "FROM \"TCE\".\"UGESTORA\" UGESTORA "
                    + "INNER JOIN \"TCE\".\"RELACIONAMENTORECEITAEXTRA\" RELACIONAMENTORECEITAEXTRA ON UGESTORA.\"ID_UGESTORA\" = RELACIONAMENTORECEITAEXTRA.\"ID_UGESTORA\" "
                    + "INNER JOIN \"TCE\".\"RECEITAEXTRA\" RECEITAEXTRA ON RELACIONAMENTORECEITAEXTRA.\"ID_RELACIONAMENTORECEITAEXTRA\" = RECEITAEXTRA.\"ID_RELACIONAMENTORECEITAEXTRA\" "
                    + "AND UGESTORA.\"ID_UGESTORA\" = RECEITAEXTRA.\"ID_UGESTORA\" "
                    + "INNER JOIN \"TCE\".\"TIPO_RECEITA_LANCADA\" TIPO_RECEITA_LANCADA ON RECEITAEXTRA.\"ID_TIPORECEITALANCADA\" = TIPO_RECEITA_LANCADA.\"ID_TIPORECEITALANCADA\" "
                    + "INNER JOIN \"TCE\".\"ELENCOCONTA\" ELENCOCONTA ON UGESTORA.\"ID_UGESTORA\" = ELENCOCONTA.\"ID_UGESTORA\" "
                    + "AND ELENCOCONTA.\"ID_ELENCOCONTAS\" = RELACIONAMENTORECEITAEXTRA.\"ID_ELENCOCONTAS\" INNER JOIN \"TCE\".\"CODIGO_RECEITAEXTRA\" CODIGO_RECEITAEXTRA "
                    + "ON RELACIONAMENTORECEITAEXTRA.\"ID_CODRECEITAEXTRA\" = CODIGO_RECEITAEXTRA.\"ID_CODRECEITAEXTRA\"";
            // The year and month passed for filtering belong to RECEITAEXTRA, while the month and
            // year selected into the result come from UGESTORA.
            String atributoAno = "RECEITAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RECEITAEXTRA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relReceitaExtraOrcamentaria", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIRelDespesaExtraOrcActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Despesa Extra Orçamentária - Sagres 2013");
            // Same pattern for DESPESAEXTRA. The unit check on ELENCOCONTA is placed in the ON
            // clause of the final join rather than on the ELENCOCONTA join; for inner joins the
            // result is the same.
            String query = "SELECT UGESTORA.\"DE_UGESTORA\" AS UGESTORA_DE_UGESTORA, "
                    + "UGESTORA.\"DT_MESREFERENCIA\" AS UGESTORA_DT_MESREFERENCIA, "
                    + "UGESTORA.\"DT_ANOREFERENCIA\" AS UGESTORA_DT_ANOREFERENCIA, "
                    + "TIPO_REGISTRO_DESPEXTRA.\"NU_REGISTRODESPEXTRA\" AS TIPO_REGISTRO_DESPEXTRA_NU_REGISTRODESPEXTRA, "
                    + "ELENCOCONTA.\"NU_CONTACONTABIL\" AS ELENCOCONTA_NU_CONTACONTABIL, "
                    + "ELENCOCONTA.\"DE_CONTACONTABIL\" AS ELENCOCONTA_DE_CONTACONTABIL, "
                    + "CODIGO_DESPESAEXTRA.\"NU_ITEMDESPESAEXTRATCE\" AS CODIGO_DESPESAEXTRA_NU_ITEMDESPESAEXTRATCE, "
                    + "DESPESAEXTRA.\"VL_LANCAMENTOEXTRA\" AS DESPESAEXTRA_VL_LANCAMENTOEXTRA "
                    + "FROM \"TCE\".\"UGESTORA\" UGESTORA "
                    + "INNER JOIN \"TCE\".\"RELACIONAMENTODESPESAEXTRA\" RELACIONAMENTODESPESAEXTRA ON UGESTORA.\"ID_UGESTORA\" = RELACIONAMENTODESPESAEXTRA.\"ID_UGESTORA\" "
                    + "INNER JOIN \"TCE\".\"CODIGO_DESPESAEXTRA\" CODIGO_DESPESAEXTRA ON RELACIONAMENTODESPESAEXTRA.\"ID_CODDESPESASEXTRA\" = CODIGO_DESPESAEXTRA.\"ID_CODDESPESASEXTRA\" "
                    + "INNER JOIN \"TCE\".\"ELENCOCONTA\" ELENCOCONTA ON RELACIONAMENTODESPESAEXTRA.\"ID_ELENCOCONTAS\" = ELENCOCONTA.\"ID_ELENCOCONTAS\" "
                    + "INNER JOIN \"TCE\".\"DESPESAEXTRA\" DESPESAEXTRA ON RELACIONAMENTODESPESAEXTRA.\"ID_RELACIONAMENTODESPESAEXTRA\" = DESPESAEXTRA.\"ID_RELACIONAMENTODESPESAEXTRA\" "
                    + "AND UGESTORA.\"ID_UGESTORA\" = DESPESAEXTRA.\"ID_UGESTORA\" INNER JOIN \"TCE\".\"TIPO_REGISTRO_DESPEXTRA\" TIPO_REGISTRO_DESPEXTRA ON DESPESAEXTRA.\"ID_ATUALIZACAODESPEXTRA\" = TIPO_REGISTRO_DESPEXTRA.\"ID_ATUALIZACAODESPEXTRA\" AND UGESTORA.\"ID_UGESTORA\" = ELENCOCONTA.\"ID_UGESTORA\"";
            String atributoAno = "DESPESAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "DESPESAEXTRA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relDespesaExtraOrcamentaria", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIRelEmpenhosActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Relação de Empenhos");
            // Unlike the query-based reports, this one passes empty query and column strings, uses
            // the seven-argument constructor whose last argument repeats the report name, and
            // supplies a map whose MES_REFERENCIA and ANO_REFERENCIA keys exist but hold null.
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            // Title without the "- Sagres 2013" part, so after showJFrame it reads "Relação de
            // Empenhos v.1.13".
            RelGeral relGeral = new RelGeral(frame, "relRelacaoEmpenhos", parametros, query, atributoAno, atributoMes, "relRelacaoEmpenhos");
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIBackupActionPerformed(java.awt.event.ActionEvent evt) {
        // Backup is offered only when Login.configDB.isBancoEmbutido() returns true; otherwise an
        // information message is shown and the handler returns before any dialog is built.
        if (!Login.configDB.isBancoEmbutido()) {
            JOptionPane.showMessageDialog(this, "O Backup do banco de dados para usuários do Sagres 2013 em Sql Server\n"
                    + "é de responsabilidade do DBA da instituição onde o sistema está instalado.", "Operação não disponível...", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        JDialog dialog = new JDialog(this, "Backup - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new OpeBackup(dialog), dialog, this.getClass());
    }

    private void jMIAlteracaoUsuarioUGActionPerformed(java.awt.event.ActionEvent evt) {
        // Order matters: the factory is closed and this frame disposed before the new Login is
        // built, and conecta() is called only after the login window is visible.
        entityManagerFactory.close();
        this.dispose();
        Login login = new Login();
        login.setVisible(true);
        login.conecta();
    }

    private void jMISairSistemaActionPerformed(java.awt.event.ActionEvent evt) {
        // Closes the factory, then the frame, then ends the JVM with status 0; the menu item, the
        // toolbar button and the window close all end here.
        entityManagerFactory.close();
        this.dispose();
        System.exit(0);
    }

    private void jMIGerarInformacoesTCEActionPerformed(java.awt.event.ActionEvent evt) {
        // OpeExportacao receives this frame as well as its dialog, so it holds a reference through
        // which it can reach public members such as getJTFCompetencia.
        if (OpeExportacao.opeExportacao != null) {
            OpeExportacao.opeExportacao.setVisible(true);
            OpeExportacao.opeExportacao.getJFrame().toFront();
        } else {
            JDialog dialog = new JDialog(this, "Exportação dos dados para o TCE - Sagres 2013", true);
            //deixa o frame no centro
            Principal.showJDialog(new OpeExportacao(dialog, this), dialog, this.getClass());
        }
    }

    private void jMITratamentoDadosActionPerformed(java.awt.event.ActionEvent evt) {
        // Also receives this frame; there is no single-instance guard, so each click builds a new
        // OpeTratamentoDados.
        JDialog dialog = new JDialog(this, "Tratamento de Dados - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new OpeTratamentoDados(dialog, this), dialog, this.getClass());
    }

    private void jBtSairSistemaActionPerformed(java.awt.event.ActionEvent evt) {
        // Toolbar buttons forward to their menu handlers with a null event, which those handlers
        // never read.
        jMISairSistemaActionPerformed(null);
    }

    private void jBtTrocarUsuarioActionPerformed(java.awt.event.ActionEvent evt) {
        jMIAlteracaoUsuarioUGActionPerformed(null);
    }

    private void jBtEmpenhoActionPerformed(java.awt.event.ActionEvent evt) {
        jMIEmpenhoActionPerformed(null);
    }

    private void jMIRelReceitaOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
        // Parameter-map report like Relação de Empenhos, named relReceitaOrcamentaria, and subject
        // to the same shared RelGeral.relGeral guard.
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Receita Orçamentária - Sagres 2013");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relReceitaOrcamentaria", parametros, query, atributoAno, atributoMes, "relReceitaOrcamentaria");
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIValidacaoActionPerformed(java.awt.event.ActionEvent evt) {
        // Modal validation dialog, rebuilt on every click, with no single-instance guard.
        JDialog dialog = new JDialog(this, "Validação dos dados cadastrados - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new OpeValidacao(dialog), dialog, this.getClass());
    }

    private void jMIRelDespesaEmpenhadaActionPerformed(java.awt.event.ActionEvent evt) {
    if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            // Same parameter-map form as the other monthly reports; only the title and the report
            // name, passed twice, differ.
            JFrame frame = new JFrame("Despesa Empenhada e Paga no Mês - Sagres 2013");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relDespesaEmpenhadaPagaNoMes", parametros, query, atributoAno, atributoMes, "relDespesaEmpenhadaPagaNoMes");
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIRelDespesaPagaFonteActionPerformed(java.awt.event.ActionEvent evt) {
        // Despesa paga por fonte de recurso uses the report name
        // relDemonstrativoDespesaPagaFonteRecurso in both name arguments and the usual map with
        // null month and year.
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Despesa Paga por Fonte de Recursos - Sagres 2013");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relDemonstrativoDespesaPagaFonteRecurso", parametros, query, atributoAno, atributoMes, "relDemonstrativoDespesaPagaFonteRecurso");
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIRelAtualizacoesOrcActionPerformed(java.awt.event.ActionEvent evt) {
    // Budget-update statement report; it reads the month and year through the null-valued map
    // entries, not through column names.
    if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Demonstrativo das Atualizações Orçamentárias - Sagres 2013");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relDemonstrativoAtualizacaoOrcamentaria", parametros, query, atributoAno, atributoMes, "relDemonstrativoAtualizacaoOrcamentaria");
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIRelFornecedorActionPerformed(java.awt.event.ActionEvent evt) {
        // RelFornecedor keeps its own static instance, so an open RelGeral window does not block
        // the supplier report.
        if (RelFornecedor.relFornecedor != null) {
            RelFornecedor.relFornecedor.setVisible(true);
            RelFornecedor.relFornecedor.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Fornecedores - Sagres 2013");
            RelFornecedor relFornecedor = new RelFornecedor(frame);
            //deixa o frame no centro
            Principal.showJFrame(relFornecedor, frame, this.getClass());
        }
    }

    private void jMIRelRestosPagarActionPerformed(java.awt.event.ActionEvent evt) {
     // Restos a pagar report in the parameter-map form; it shares the RelGeral.relGeral guard with
     // the Restos a Pagar registration's siblings on the Relatórios menu, not with
     // CadRestoInscrito.
     if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Restos a Pagar - Sagres 2013");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relRestosPagar", parametros, query, atributoAno, atributoMes, "relRestosPagar");
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIDemExecucaoDespesaActionPerformed(java.awt.event.ActionEvent evt) {
         // Demonstrativo da execução da despesa in the parameter-map form, named
         // relDemonExecucaoDespesaOrcamentaria.
         if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Demonstrativo da Execução da Despesa Orçamentária - Sagres 2013");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relDemonExecucaoDespesaOrcamentaria", parametros, query, atributoAno, atributoMes, "relDemonExecucaoDespesaOrcamentaria");
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIRelReceitaArrecDespEmpenhadaActionPerformed(java.awt.event.ActionEvent evt) {
        // Has its own static guard, independent of RelGeral. The frame title says Despesa Lançada
        // while the menu says Despesa Empenhada; the panel receives only the frame, with no query
        // or parameters from here.
        if (RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada != null) {
            RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada.setVisible(true);
            RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Receita Arrecadada e Despesa Lançada - Sagres 2013");
            RelReceitaArrecDespEmpenhada relReceitaArrecDespEmpenhada = new RelReceitaArrecDespEmpenhada(frame);
            //deixa o frame no centro
            Principal.showJFrame(relReceitaArrecDespEmpenhada, frame, this.getClass());
        }
    }

    private void jMIRelAgPoliticoActionPerformed(java.awt.event.ActionEvent evt) {
         if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Agentes Políticos - Sagres 2013");
            // Selects identity and contact columns for each agent along with its type description;
            // agents whose type id has no TIPO_AGENTEPOLITICO row are left out by the inner join.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "
                    + "AGENTEPOLITICO.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
                    + "AGENTEPOLITICO.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "
                    + "AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO, "
                    + "TIPO_AGENTEPOLITICO.DE_TIPOAGENTEPOLITICO AS TIPO_AGENTEPOLITICO_DE_TIPOAGENTEPOLITICO, "
                    + "AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF, "
                    + "AGENTEPOLITICO.NU_RG AS AGENTEPOLITICO_NU_RG, "
                    + "AGENTEPOLITICO.NM_EMAIL AS AGENTEPOLITICO_NM_EMAIL "
                    + "FROM TCE.UGESTORA UGESTORA "
                    + "INNER JOIN TCE.AGENTEPOLITICO AGENTEPOLITICO "
                    + "ON UGESTORA.ID_UGESTORA = AGENTEPOLITICO.ID_UGESTORA "
                    + "INNER JOIN TCE.TIPO_AGENTEPOLITICO TIPO_AGENTEPOLITICO ON AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO = TIPO_AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO";
            String atributoAno = "AGENTEPOLITICO.\"DT_ANOREFERENCIA\"";
            String atributoMes = "AGENTEPOLITICO.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relAgentesPoliticos", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIOrdenadorDespesaActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Ordenadores de Despesa - Sagres 2013");
            // Each ORDENADOR row is joined to its agent, to the unit, which must match both the
            // agent's and the ordenador's ID_UGESTORA, and to its budget unit. Start and end dates
            // come from ORDENADOR, name and CPF from the agent.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, ORDENADOR.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
                    + "ORDENADOR.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, "
                    + "AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO, ORDENADOR.DT_INICIO AS ORDENADOR_DT_INICIO, "
                    + "ORDENADOR.DT_FINAL AS ORDENADOR_DT_FINAL, AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF "
                    + "FROM TCE.AGENTEPOLITICO AGENTEPOLITICO "
                    + "INNER JOIN TCE.ORDENADOR ORDENADOR ON AGENTEPOLITICO.ID_AGENTESPOLITICOS = ORDENADOR.ID_AGENTEPOLITICO "
                    + "INNER JOIN TCE.UGESTORA UGESTORA ON AGENTEPOLITICO.ID_UGESTORA = UGESTORA.ID_UGESTORA AND UGESTORA.ID_UGESTORA = ORDENADOR.ID_UGESTORA "
                    + "INNER JOIN TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA ON ORDENADOR.ID_UNORCAMENTARIA = UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA";
            String atributoAno = "ORDENADOR.\"DT_ANOREFERENCIA\"";
            String atributoMes = "ORDENADOR.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relOrdenadoresDeDespesas", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMITabelasInternasActionPerformed(java.awt.event.ActionEvent evt) {
        // The subreport directory is given as the relative path "reports/", and the connection
        // uses URL_BANCO_UG and DRIVER_BANCO as they stand at click time, with a fixed user name
        // and password. Exceptions from building the ExibeRelThread, from exibeRelatorioTabelas
        // and from start() are printed and reported by the catch.
        try {
            Map parametros = new HashMap();
            parametros.put("SUBREPORT_DIR", "reports/");
            ExibeRelThread exibeRel = new ExibeRelThread("relListaTabelas");
            exibeRel.exibeRelatorioTabelas("reports/relListaTabelas", parametros, Principal.URL_BANCO_UG,
                    Principal.DRIVER_BANCO, "usr_tce_sagres", "usr_tce_sagres");
            exibeRel.start();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Não foi possível criar o arquivo com os dados. Verifique a exceção gerada na saída do console.",
                    "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void jMIRelReceitaPrevistaActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Receita Prevista - Sagres 2013");
            // The query is chosen by Login.configDB.isBancoEmbutido(): the true branch extracts
            // the two-character prefix with substr, the false branch with substring. Both sum
            // VL_PREVISTO per unit, month, year and code and map the prefix to a group label with
            // a CASE that has no ELSE, so a prefix with no WHEN, such as '18', yields a null
            // descricao.
            if (Login.configDB.isBancoEmbutido()) {
                // Example: a code starting '13' is labelled 'Receita Patrimonial', and one
                // starting '73' gets the same label. In this branch the prefixes 90/91, 92, 97 and
                // 98 get four separate deduction labels. The LEFT JOINs keep forecasts whose
                // relationship, code or unit is missing, grouped under null keys.
                String query = "select ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA,"
                        + " substr(codReceita.NU_RECEITAORCTCE,1,2) as prefixo, "
                        + "codReceita.NU_RECEITAORCTCE as codigo, codReceita.DE_RECEITAORCTCE as subItemDesc"
                        + ", (case when substr(codReceita.NU_RECEITAORCTCE,1,2) = '10' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '11' then 'Receitas Tributárias' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '12' then 'Receita de Contribuições' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '13' then 'Receita Patrimonial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '14' then 'Receita Agropecuária' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '15' then 'Receita Industrial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '16' then 'Receita de Serviços' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '17' then 'Transferências Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '19' then 'Outras Receitas Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '20' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '21' then 'Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '22' then 'Alienação de Bens' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '23' then 'Amortização de Empréstimos' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '24' then 'Transferências de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '25' then 'Outras Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '70' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '71' then 'Receita Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '72' then 'Receita de Contribuições' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '73' then 'Receita Patrimonial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '74' then 'Receita Agropecuária' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '75' then 'Receita Industrial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '76' then 'Receita de Serviços' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '77' then 'Transferências Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '79' then 'Outras Receitas Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '80' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '81' then 'Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '82' then 'Alienação de Bens' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '83' then 'Amortização de Empréstimos' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '84' then 'Transferências de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '85' then 'Outras Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '90' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '91' then 'Dedução de Receitas' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '92' then 'Dedução de Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '97' then 'Dedução de Receitas Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '98' then 'Dedução de Receitas de Capital' end) as descricao, "
                        + "sum(prevRec.VL_PREVISTO) valor from tce.PREVISAORECEITA prevRec "
                        + "LEFT join tce.RELACIONAMENTORECEITAORCAMENTARIA relRecOrc on "
                        + "relRecOrc.ID_RELRECEITAORCAMENTARIA = prevRec.ID_RELRECEITAORCAMENTARIA "
                        + "LEFT join tce.CODIGO_RECEITAORCAMENTARIA codReceita on "
                        + "codReceita.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA "
                        + "LEFT join tce.UGESTORA ug on ug.ID_UGESTORA = relRecOrc.ID_UGESTORA "
                        + "group by ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, "
                        + "substr(codReceita.NU_RECEITAORCTCE,1,2), codReceita.NU_RECEITAORCTCE, codReceita.DE_RECEITAORCTCE";
                // Filter columns use the prevRec alias from the FROM clause; the same two names
                // appear in the other branch.
                String atributoAno = "prevRec.\"DT_ANOREFERENCIA\"";
                String atributoMes = "prevRec.\"DT_MESREFERENCIA\"";
                RelGeral relGeral = new RelGeral(frame, "relReceitaPrevista", null, query, atributoAno, atributoMes);
                //deixa o frame no centro
                Principal.showJFrame(relGeral, frame, this.getClass());
            } else {
                // Differs from the other branch for deductions: any code whose first character is
                // '9' gets the single label 'Dedução de Receitas'. So a '97' code, labelled
                // 'Dedução de Receitas Correntes' in the other branch, is labelled 'Dedução de
                // Receitas' here, and codes starting '93' to '96' or '99' get a label here but
                // null there.
                String query = "select ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA,"
                        + " substring(codReceita.NU_RECEITAORCTCE,1,2) as prefixo, "
                        + "codReceita.NU_RECEITAORCTCE as codigo, codReceita.DE_RECEITAORCTCE as subItemDesc"
                        + ", (case when substring(codReceita.NU_RECEITAORCTCE,1,2) = '10' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '11' then 'Receitas Tributárias' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '12' then 'Receita de Contribuições' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '13' then 'Receita Patrimonial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '14' then 'Receita Agropecuária' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '15' then 'Receita Industrial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '16' then 'Receita de Serviços' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '17' then 'Transferências Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '19' then 'Outras Receitas Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '20' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '21' then 'Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '22' then 'Alienação de Bens' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '23' then 'Amortização de Empréstimos' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '24' then 'Transferências de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '25' then 'Outras Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '70' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '71' then 'Receita Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '72' then 'Receita de Contribuições' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '73' then 'Receita Patrimonial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '74' then 'Receita Agropecuária' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '75' then 'Receita Industrial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '76' then 'Receita de Serviços' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '77' then 'Transferências Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '79' then 'Outras Receitas Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '80' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '81' then 'Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '82' then 'Alienação de Bens' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '83' then 'Amortização de Empréstimos' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '84' then 'Transferências de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '85' then 'Outras Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,1) = '9' then 'Dedução de Receitas'"
                        + "end) as descricao, "
                        + "sum(prevRec.VL_PREVISTO) valor from tce.PREVISAORECEITA prevRec "
                        + "LEFT join tce.RELACIONAMENTORECEITAORCAMENTARIA relRecOrc on "
                        + "relRecOrc.ID_RELRECEITAORCAMENTARIA = prevRec.ID_RELRECEITAORCAMENTARIA "
                        + "LEFT join tce.CODIGO_RECEITAORCAMENTARIA codReceita on "
                        + "codReceita.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA "
                        + "LEFT join tce.UGESTORA ug on ug.ID_UGESTORA = relRecOrc.ID_UGESTORA "
                        + "group by ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, "
                        + "substring(codReceita.NU_RECEITAORCTCE,1,2), codReceita.NU_RECEITAORCTCE, codReceita.DE_RECEITAORCTCE";
                String atributoAno = "prevRec.\"DT_ANOREFERENCIA\"";
                String atributoMes = "prevRec.\"DT_MESREFERENCIA\"";
                RelGeral relGeral = new RelGeral(frame, "relReceitaPrevista", null, query, atributoAno, atributoMes);
                //deixa o frame no centro
                Principal.showJFrame(relGeral, frame, this.getClass());
            }
        }
    }

    private void jMISiteTCEActionPerformed(java.awt.event.ActionEvent evt) {
         try {
            // Opens a fixed address in the default browser through java.awt.Desktop. When the
            // platform does not support Desktop nothing happens, and IOException or
            // URISyntaxException are caught without any message to the user.
            java.net.URI uri = new java.net.URI("http://www.portal.example");
            java.awt.Desktop desktop = null;
            if (java.awt.Desktop.isDesktopSupported()) {
                desktop = java.awt.Desktop.getDesktop();
            }
            if (desktop != null) {
                desktop.browse(uri);
            }
        } catch (IOException ex) {
        } catch (java.net.URISyntaxException ex) {
        }
    }

    private void jMIDemAnaliticoActionPerformed(java.awt.event.ActionEvent evt) {
        // Its own static guard, separate from RelGeral; the panel is built with only its frame.
        if (RelDemAnalitico.relDemAnalitico != null) {
            RelDemAnalitico.relDemAnalitico.setVisible(true);
            RelDemAnalitico.relDemAnalitico.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Demonstrativo Analítico - Sagres 2013");
            RelDemAnalitico relDemAnalitico = new RelDemAnalitico(frame);
            //deixa o frame no centro
            Principal.showJFrame(relDemAnalitico, frame, this.getClass());
        }
    }

    private void jMIPessoaActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void jMIRelQDDActionPerformed(java.awt.event.ActionEvent evt) {
         if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Quadro de Detalhamento da Despesa - Sagres 2013");
            // One row per DOTACAO with its classification codes. Plain JOINs drop any dotação
            // whose budget unit, function, subfunction, program, action, economic category,
            // nature, modality or element id finds no match; only the unit-management join is
            // LEFT, so a dotação without one still appears with null codUG and descUG. VL_ORCADO
            // is returned per row, not summed.
            String query = "select uo.NU_UNORCAMENTARIA codUO, uo.DE_UORCAMENTARIA descUO, ug.NU_UGESTORA codUG, ug.DE_UGESTORA descUG, do.DT_ANOREFERENCIA anoRef, "
                    + "do.DT_MESREFERENCIA mesRef, "
                    + "cf.NU_FUNCAO as funcao, csf.NU_SUBFUNCAO as subfuncao, pr.NU_PROGRAMA as programa, ac.NU_ACAO as acao, ac.DE_ACAO as descAcao, "
                    + "cce.NU_CATECONOMICA as catEconomica, cnd.NU_NATDESPESA as natDespesa, cmd.NU_MODALIDADEDESPESA as modDespesa, ced.NU_ELEMENTODESPESA as eleDespesa, "
                    + "ced.DE_ELEMENTO as descEleDespesa, do.VL_ORCADO as vlDotacao "
                    + "from tce.UNIDADEORCAMENTARIA uo join tce.DOTACAO do on uo.ID_UNORCAMENTARIA = do.ID_UNORCAMENTARIA "
                    + "left join tce.UGESTORA ug on do.ID_UGESTORA = ug.ID_UGESTORA "
                    + "join tce.CODIGO_FUNCAO cf on do.ID_CODFUNCAO = cf.ID_CODFUNCAO "
                    + "join tce.CODIGO_SUBFUNCAO csf on do.ID_CODSUBFUNCAO = csf.ID_CODSUBFUNCAO "
                    + "join tce.PROGRAMA pr on do.ID_PROGRAMA = pr.ID_PROGRAMA "
                    + "join tce.ACAO ac on do.ID_ACAO = ac.ID_ACAO "
                    + "join tce.CODIGO_CATEGORIAECONOMICA cce on do.ID_CODCATECONOMICA = cce.ID_CODCATECONOMICA "
                    + "join tce.CODIGO_NATUREZADESPESA cnd on do.ID_CODNATDESPESA = cnd.ID_CODNATDESPESA "
                    + "join tce.CODIGO_MODALIDADEDESPESA cmd on do.ID_MODALIDADEDESPESA = cmd.ID_MODALIDADEDESPESA "
                    + "join tce.CODIGO_ELEMENTODESPESA ced on do.ID_CODELEMENTODESPESA = ced.ID_CODELEMENTODESPESA";
            // The do alias from the FROM clause qualifies these column names too.
            String atributoAno = "do.\"DT_ANOREFERENCIA\"";
            String atributoMes = "do.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relQDD", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIRelReceitaArrecadadaActionPerformed(java.awt.event.ActionEvent evt) {
         if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Receita Arrecadada - Sagres 2013");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            // Receita Arrecadada follows the parameter-map form, with relReceitaArrecadada passed
            // as both the second and the last argument.
            RelGeral relGeral = new RelGeral(frame, "relReceitaArrecadada", parametros, query, atributoAno, atributoMes, "relReceitaArrecadada");
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    private void jMIManutencaoActionPerformed(java.awt.event.ActionEvent evt) {
        // Same availability rule as Backup: only when isBancoEmbutido() is true; otherwise an
        // information message is shown and no dialog is built.
        if (!Login.configDB.isBancoEmbutido()) {
            JOptionPane.showMessageDialog(this, "A manutenção do banco de dados para usuários do Sagres 2013 em Sql Server\n"
                    + "é de responsabilidade do DBA da instituição onde o sistema está instalado.", "Operação não disponível...", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        JDialog dialog = new JDialog(this, "Manutenção - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new OpeManutencaoDerbyDB(dialog), dialog, this.getClass());
    }

    private void jMITransferenciaRecebidaActionPerformed(java.awt.event.ActionEvent evt) {
        // Received and granted transfers each open their own panel class; the two handlers differ
        // only in the class and the title.
        JDialog dialog = new JDialog(this, "Cadastro de Tranferência Recebida - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadTransferenciaRecebida(dialog), dialog, this.getClass());
    }

    private void jMITransferenciaConcedidaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Tranferência Concedida - Sagres 2013", true);
        //deixa o frame no centro
        Principal.showJDialog(new CadTransferenciaConcedida(dialog), dialog, this.getClass());
    }

    private void jMIRelSaldoMensalActionPerformed(java.awt.event.ActionEvent evt) {
         if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Saldo Mensal - Sagres 2013");
            // Sums conciliations per monthly balance, with types 4 and 5 counted negative.
            // Example: a balance with conciliations of 100.00 (type 1) and 30.00 (type 4) gives
            // 100.00 - 30.00 = 70.00. A balance with none gets one LEFT-joined row whose SUM is
            // NULL, which the CASE turns into 0.00; a conciliation with no type row falls to the
            // ELSE and counts positive.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, SALDOMENSAL.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA,"
                    + " SALDOMENSAL.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, CODIGO_BANCO.NU_BANCO AS CODIGO_BANCO_NU_BANCO, "
                    + "CADASTROCONTA.NU_CONTA AS CADASTROCONTA_NU_CONTA, CADASTROCONTA.DE_CONTA AS CADASTROCONTA_DE_CONTA, "
                    + "SALDOMENSAL.VL_SALDO AS SALDO_DO_EXTRATO, (CASE WHEN SUM(CONCILIACAOBANCARIA.VL_CONCILIADO) IS NULL THEN 0.00 ELSE SUM((case when tipo_conciliacao.NU_TIPOCONCILIACAO in (4,5) then "
                    + "CONCILIACAOBANCARIA.VL_CONCILIADO * -1 ELSE CONCILIACAOBANCARIA.VL_CONCILIADO end))END) AS CONCILIACOES "
                    + "FROM TCE.SALDOMENSAL SALDOMENSAL "
                    + "LEFT JOIN TCE.CONCILIACAOBANCARIA CONCILIACAOBANCARIA ON SALDOMENSAL.ID_SALDOMENSAL = CONCILIACAOBANCARIA.ID_SALDOMENSAL "
                    + "LEFT JOIN TCE.TIPO_CONCILIACAO TIPO_CONCILIACAO ON CONCILIACAOBANCARIA.ID_TIPOCONCILIACAO = TIPO_CONCILIACAO.ID_TIPOCONCILIACAO "
                    + "INNER JOIN TCE.UGESTORA UGESTORA ON SALDOMENSAL.ID_UGESTORA = UGESTORA.ID_UGESTORA "
                    + "LEFT JOIN TCE.CADASTROCONTA CADASTROCONTA ON SALDOMENSAL.ID_CADASTROCONTAS = CADASTROCONTA.ID_CADASTROCONTAS "
                    + "LEFT JOIN TCE.CODIGO_BANCO CODIGO_BANCO ON CADASTROCONTA.ID_BANCO = CODIGO_BANCO.ID_BANCO "
                    + "GROUP BY UGESTORA.DE_UGESTORA, SALDOMENSAL.DT_MESREFERENCIA, SALDOMENSAL.DT_ANOREFERENCIA, CODIGO_BANCO.NU_BANCO, "
                    + "CADASTROCONTA.NU_CONTA, CADASTROCONTA.DE_CONTA, SALDOMENSAL.VL_SALDO ";
            // Year and month filter on SALDOMENSAL, the same table whose columns are selected and
            // grouped in the query.
            String atributoAno = "SALDOMENSAL.\"DT_ANOREFERENCIA\"";
            String atributoMes = "SALDOMENSAL.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relSaldoMensal", null, query, atributoAno, atributoMes);
            //deixa o frame no centro
            Principal.showJFrame(relGeral, frame, this.getClass());
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jBtEmpenho;
    /**
     * Components built by initComponents and kept for the frame's lifetime; after construction
     * only the status text fields are written, by the constructor.
     */
    private javax.swing.JButton jBtSairSistema;
    private javax.swing.JButton jBtTrocarUsuario;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLbLogoTce;
    private javax.swing.JMenuItem jMIAcao;
    private javax.swing.JMenuItem jMIAcoes;
    private javax.swing.JMenuItem jMIAgentePolitico;
    private javax.swing.JMenuItem jMIAlteracaoUsuarioUG;
    private javax.swing.JMenuItem jMIArquivosIntermediarios;
    private javax.swing.JMenuItem jMIAtualizacaoOrcamentaria;
    private javax.swing.JMenuItem jMIBackup;
    private javax.swing.JMenuItem jMIContasBancarias;
    private javax.swing.JMenuItem jMIDemAnalitico;
    private javax.swing.JMenuItem jMIDemExecucaoDespesa;
    private javax.swing.JMenuItem jMIDespesa;
    private javax.swing.JMenuItem jMIDespesaExtra;
    private javax.swing.JMenuItem jMIDespesaFixada;
    private javax.swing.JMenuItem jMIElencoContas;
    private javax.swing.JMenuItem jMIEmpenho;
    private javax.swing.JMenuItem jMIFornecedores;
    private javax.swing.JMenuItem jMIFundamentacaoLegal;
    private javax.swing.JMenuItem jMIGerarInformacoesTCE;
    private javax.swing.JMenuItem jMIGestor;
    private javax.swing.JMenuItem jMILancamentoContabil;
    private javax.swing.JMenuItem jMIOrdenador;
    private javax.swing.JMenuItem jMIOrdenadorDespesa;
    private javax.swing.JMenuItem jMIPrevisaoReceita;
    private javax.swing.JMenuItem jMIPrograma;
    private javax.swing.JMenuItem jMIProgramas;
    private javax.swing.JMenuItem jMIReceita;
    private javax.swing.JMenuItem jMIReceitaExtra;
    private javax.swing.JMenuItem jMIReceitaOrcamentaria;
    private javax.swing.JMenuItem jMIRelAgPolitico;
    private javax.swing.JMenuItem jMIRelAtualizacoesOrc;
    private javax.swing.JMenuItem jMIRelContaBancaria;
    private javax.swing.JMenuItem jMIRelDespesaEmpenhada;
    private javax.swing.JMenuItem jMIRelDespesaExtra;
    private javax.swing.JMenuItem jMIRelDespesaExtraOrc;
    private javax.swing.JMenuItem jMIRelDespesaPagaFonte;
    private javax.swing.JMenuItem jMIRelEmpenhos;
    private javax.swing.JMenuItem jMIRelFornecedor;
    private javax.swing.JMenuItem jMIRelReceitaArrecDespEmpenhada;
    private javax.swing.JMenuItem jMIRelReceitaExtra;
    private javax.swing.JMenuItem jMIRelReceitaExtraOrc;
    private javax.swing.JMenuItem jMIRelReceitaOrc;
    private javax.swing.JMenuItem jMIRelReceitaOrcamentaria;
    private javax.swing.JMenuItem jMIRelRestosPagar;
    private javax.swing.JMenuItem jMIRelSaldoMensal;
    private javax.swing.JMenuItem jMIRelacionamentoRecOrc;
    private javax.swing.JMenuItem jMIResponsavelTecnico;
    private javax.swing.JMenuItem jMIRestoAPagar;
    private javax.swing.JMenuItem jMISairSistema;
    private javax.swing.JMenuItem jMISaldoInicioExercicio;
    private javax.swing.JMenuItem jMISaldoMesSeguinte;
    private javax.swing.JMenuItem jMITabelasInternas;
    private javax.swing.JMenuItem jMITransferenciaConcedida;
    private javax.swing.JMenuItem jMITransferenciaRecebida;
    private javax.swing.JMenuItem jMITratamentoDados;
    private javax.swing.JMenuItem jMIUnidadeGestora;
    private javax.swing.JMenuItem jMIUnidadeOrc;
    private javax.swing.JMenuItem jMIUnidadeOrcamentaria;
    private javax.swing.JMenu jMNAjuda;
    private javax.swing.JMenu jMNDados;
    private javax.swing.JMenu jMNInformes;
    private javax.swing.JMenu jMNInformesGerais;
    private javax.swing.JMenu jMNMovtoExtraOrcamento;
    private javax.swing.JMenu jMNOrcamento;
    private javax.swing.JMenu jMNRelEspeciais;
    private javax.swing.JMenu jMNRelMensais;
    private javax.swing.JMenu jMNRelatorios;
    private javax.swing.JMenu jMNRelecionarCodigos;
    private javax.swing.JMenu jMNSistema;
    private javax.swing.JMenuBar jMbMenuPrincipal;
    private javax.swing.JMenuItem jMIRelReceitaPrevista;
    private javax.swing.JMenuItem jMIValidacao;
    private javax.swing.JMenuItem jMIManutencao;
    private javax.swing.JMenuItem jMISiteTCE;
    private javax.swing.JMenuItem jMIPessoa;
    private javax.swing.JMenuItem jMIRelQDD;
    private javax.swing.JMenuItem jMIRelReceitaArrecadada;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPnPrincipal;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator7;
    /**
     * Read-only status fields filled by the constructor; the competência field is also exposed
     * through getJTFCompetencia.
     */
    private javax.swing.JTextField jTFCodigoUG;
    private javax.swing.JTextField jTFCompetencia;
    private javax.swing.JTextField jTFNomeUG;
    private javax.swing.JTextField jTFUsuario;
    private javax.swing.JTextField jTFVersao;
    private javax.swing.JToolBar jToolBar1;
    // End of variables declaration

    public static JDialog showJDialog(JPanel jPanel, JDialog dialog, Class<?> classe) {
        // Hosts the panel as the dialog's whole content pane, sizes the dialog to its preferred
        // size, centers it on the screen because the reference component is null, then shows it.
        // Every caller here passes a modal dialog, so setVisible(true) blocks until the user
        // closes it and this method returns only after that.
        dialog.setContentPane(jPanel);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The version suffix is added on each call; for example "Backup - Sagres 2013" becomes
        // "Backup - Sagres 2013 v.1.13".
        dialog.setTitle(dialog.getTitle() + " v." + VERSAO_SAGRES);
        dialog.pack();
        //deixa o dialog no centro
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        return dialog;
    }

    public static JFrame showJFrame(JPanel jPanel, JFrame frame, Class<?> classe) {
        // Same setup as showJDialog but for a non-modal JFrame, so setVisible returns at once and
        // the calling handler finishes while the window stays open. The icon is looked up through
        // the given class with an absolute resource path.
        frame.setContentPane(jPanel);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setTitle(frame.getTitle() + " v." + VERSAO_SAGRES);
        frame.pack();
        //deixa o frame no centro
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        frame.setIconImage(new javax.swing.ImageIcon(classe.getResource("/img/iconeTCE.jpg")).getImage());
        return frame;
    }

    public JTextField getJTFCompetencia() {
        // Gives callers holding this frame, such as the panels constructed with this, access to
        // the competência field.
        return jTFCompetencia;
    }

    private void verificaAtualizacaoBanco() {
        // Expects at least one VersaoBanco row and uses the first one returned. get(0) runs before
        // the try, so an empty table throws IndexOutOfBoundsException out of this method and out
        // of the constructor.
        EntityManager em = entityManagerFactory.createEntityManager();
        // This transaction holds only the VersaoBanco change, which em tracks because the entity
        // was loaded by it. The migration steps open their own entity managers and connections, so
        // their work is done outside it.
        em.getTransaction().begin();
        VersaoBanco versaoBanco = (VersaoBanco) em.createQuery("FROM VersaoBanco").getResultList().get(0);
        try {
            // Sequential ifs, not else-ifs: each test reads the number the previous block just
            // set, so one pass climbs the whole chain. Example: "1.0" runs step 1_2 and becomes
            // "1.2", then 1_3 makes it "1.3", and so on through 1_13 to "1.13"; "1.1" enters at
            // the same first step. A stored "1.13", or any value not listed, runs no step and only
            // commits.
            if (versaoBanco.getNumero().equals("1.0")) {
                atualizaSistemaVersao1_2();
                versaoBanco.setNumero("1.2");
            }
            if (versaoBanco.getNumero().equals("1.1")) {
                atualizaSistemaVersao1_2();
                versaoBanco.setNumero("1.2");
            }
            if (versaoBanco.getNumero().equals("1.2")) {
                atualizaSistemaVersao1_3();
                versaoBanco.setNumero("1.3");
            }
            if (versaoBanco.getNumero().equals("1.3")) {
                atualizaSistemaVersao1_4();
                versaoBanco.setNumero("1.4");
            }
            if (versaoBanco.getNumero().equals("1.4")) {
                atualizaSistemaVersao1_5();
                // From this step on, each block also overwrites the description with the same
                // text.
                versaoBanco.setDescricao("Atualização de Versão");
                versaoBanco.setNumero("1.5");
            }
            if (versaoBanco.getNumero().equals("1.5")) {
                atualizaSistemaVersao1_6();
                versaoBanco.setDescricao("Atualização de Versão");
                versaoBanco.setNumero("1.6");
            }
            if (versaoBanco.getNumero().equals("1.6")) {
                atualizaSistemaVersao1_7();
                versaoBanco.setDescricao("Atualização de Versão");
                versaoBanco.setNumero("1.7");
            }
            if (versaoBanco.getNumero().equals("1.7")) {
                atualizaSistemaVersao1_8();
                versaoBanco.setDescricao("Atualização de Versão");
                versaoBanco.setNumero("1.8");
            }
            if (versaoBanco.getNumero().equals("1.8")) {
                atualizaSistemaVersao1_9();
                versaoBanco.setDescricao("Atualização de Versão");
                versaoBanco.setNumero("1.9");
            }
            if (versaoBanco.getNumero().equals("1.9")) {
                atualizaSistemaVersao1_10();
                versaoBanco.setDescricao("Atualização de Versão");
                versaoBanco.setNumero("1.10");
            }
            if (versaoBanco.getNumero().equals("1.10")) {
                atualizaSistemaVersao1_11();
                versaoBanco.setDescricao("Atualização de Versão");
                versaoBanco.setNumero("1.11");
            }
            if (versaoBanco.getNumero().equals("1.11")) {
                atualizaSistemaVersao1_12();
                versaoBanco.setDescricao("Atualização de Versão");
                versaoBanco.setNumero("1.12");
            }
            if (versaoBanco.getNumero().equals("1.12")) {
                // Last block of the chain; its target matches VERSAO_SAGRES. A later step would
                // follow as another block testing the stored number "1.13".
                atualizaSistemaVersao1_13();
                versaoBanco.setDescricao("Atualização de Versão");
                versaoBanco.setNumero("1.13");
            }
        } catch (Exception e) {
            // An exception that escapes a step lands here. The version change is dropped, the
            // error is printed and reported, and the main window still opens on a database left
            // at the older number.
            e.printStackTrace();
            em.getTransaction().rollback();
            em.close();
            JOptionPane.showMessageDialog(this, "Não foi possível atualizar o banco de dados para a versão " + VERSAO_SAGRES
                    + ". Verifique a exceção gerada na saída do console.", "Erro...", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Reached only when no exception escaped the chain; the new number and description are
        // written in this single commit.
        em.getTransaction().commit();
        em.close();
    }

    public void atualizaSistemaVersao1_1() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.1 para 1.2
    public void atualizaSistemaVersao1_2() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.2 para 1.3
    public void atualizaSistemaVersao1_3() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.3 para 1.4
    public void atualizaSistemaVersao1_4() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.4 para 1.5
    public void atualizaSistemaVersao1_5() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.5 para 1.6.
    public void atualizaSistemaVersao1_6() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.6 para 1.7.
    public void atualizaSistemaVersao1_7() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.7 para 1.8.
    public void atualizaSistemaVersao1_8() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.8 para 1.9.
    public void atualizaSistemaVersao1_9() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.9 para 1.10.
    public void atualizaSistemaVersao1_10() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.10 para 1.11.
    public void atualizaSistemaVersao1_11() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.11 para 1.12.
    public void atualizaSistemaVersao1_12() {
    }

    ////ATUALIZAÇÃO DA VERSÃO 1.12 para 1.13
    public void atualizaSistemaVersao1_13() {
        // Each revenue-code check looks for one marker code, and its batch of inserts runs only
        // when that marker is absent; because each batch inserts its own marker, running this step
        // again does not add those rows twice.
        if (codigoReceitaOrcamentariaDesatualizado()) {
            // Inserts four rows, one of them the marker '16004100' itself, so the next check for
            // it finds a row.
            atualizaCodigoReceitaOrcamentaria();
        }
        if (codigoReceitaOrcamentariaDesatualizado2()) {
            // Inserts two rows, including the marker '16004800'.
            atualizaCodigoReceitaOrcamentaria2();
        }
        // Fixed UPDATEs that set the same values on every run, so repeating them changes nothing
        // further.
        atualizaPlanoConta();
        // These three run in order: copy unit codes from the Login factory's database, add missing
        // UnidadeGestoraAdm rows for this unit, then delete local ones no longer listed.
        // Exceptions inside their try blocks are printed or logged and the next call still runs,
        // so the version still advances; exceptions from queries run before those try blocks, or
        // from the marker checks, reach verificaAtualizacaoBanco instead.
        atualizaCodigoUGestora();
        atualizaUGsAdministrativas();
        atualizaUGsAdministrativasBDPrincipal();
    }

    private void atualizaCodigoUGestora() {
        // Two different databases: emPrinc, from Login.entityManagerFactory, is only read, and em,
        // from this class's factory, is written.
        EntityManager emPrinc = Login.entityManagerFactory.createEntityManager();
        EntityManager em = entityManagerFactory.createEntityManager();
        // Matches every unit code sharing the first three characters of the current unit's code; a
        // current code "201001" gives the pattern "201%". A code shorter than three characters
        // makes substring throw here, before the try.
        List<CodigoUGestoraAdm> lista = emPrinc.createQuery("From CodigoUGestoraAdm where codigoUnidadeGestora.codigoUG like :prefixo")
                .setParameter("prefixo", unidadeGestora.getCodigoUG().substring(0, 3) + "%").getResultList();
        try {
            em.getTransaction().begin();
            for (CodigoUGestoraAdm c : lista) {
                // New instances are filled from each source row, ids included, and then merged;
                // merge matches target rows by those copied ids.
                CodigoUGestoraAdm unidadeGestoraAdm = new CodigoUGestoraAdm();
                unidadeGestoraAdm.setDescricao(c.getDescricao());
                unidadeGestoraAdm.setNumeroUGAdm(c.getNumeroUGAdm());
                unidadeGestoraAdm.setStatus(c.getStatus());
                unidadeGestoraAdm.setCodigoUnidadeGestora(c.getCodigoUnidadeGestora());
                unidadeGestoraAdm.setIdCodUGestora(c.getIdCodUGestora());

                // The parent unit code is rebuilt from c's codigoUnidadeGestora on every
                // iteration, so rows sharing one parent produce one candidate per row.
                CodigoUGestora codigoUGestora = new CodigoUGestora();
                codigoUGestora.setCodigoUG(c.getCodigoUnidadeGestora().getCodigoUG());
                codigoUGestora.setDescricao(c.getCodigoUnidadeGestora().getDescricao());
                codigoUGestora.setLiberada(c.getCodigoUnidadeGestora().getLiberada());
                codigoUGestora.setMesReferencia(c.getCodigoUnidadeGestora().getMesReferencia());
                codigoUGestora.setAnoInicial(c.getCodigoUnidadeGestora().getAnoInicial());
                codigoUGestora.setIdCodUGestora(c.getCodigoUnidadeGestora().getIdCodUGestora());
                codigoUGestora.setSerial(c.getCodigoUnidadeGestora().getSerial());

                // Existence is checked by business key, codigoUG here and numeroUGAdm below, not
                // by id. Under JPA's default AUTO flush mode the query sees earlier merges in this
                // transaction, so a parent shared by several rows is merged only once.
                if (!existeUG(em, codigoUGestora)) {
                    em.merge(codigoUGestora);
                }
                if (!existeUGAdm(em, unidadeGestoraAdm)) {
                    em.merge(unidadeGestoraAdm);
                }
            }
            // One commit for the whole list; an exception anywhere in the loop reaches the catch
            // and rolls all of it back.
            em.getTransaction().commit();
            em.close();
            emPrinc.close();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
            em.close();
            emPrinc.close();
        }
    }

    private boolean existeUGAdm(EntityManager em, CodigoUGestoraAdm c) {
        // True when at least one CodigoUGestoraAdm in the given entity manager's database has this
        // numeroUGAdm; any number of matches counts, unlike existeUgAdm, which uses
        // getSingleResult.
        return !em.createQuery("From CodigoUGestoraAdm where numeroUGAdm = :numero")
                .setParameter("numero", c.getNumeroUGAdm()).getResultList().isEmpty();
    }

    private boolean existeUG(EntityManager em, CodigoUGestora c) {
        // True when at least one CodigoUGestora in that database has this codigoUG; duplicates are
        // tolerated.
        return !em.createQuery("From CodigoUGestora where codigoUG = :codigo")
                .setParameter("codigo", c.getCodigoUG()).getResultList().isEmpty();
    }

    private void atualizaUGsAdministrativas() {
        EntityManager emPrinc = Login.entityManagerFactory.createEntityManager();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        // Exact match on the current unit's code, unlike the three-character prefix in
        // atualizaCodigoUGestora.
        List<CodigoUGestoraAdm> lista = emPrinc.createQuery("From CodigoUGestoraAdm where codigoUnidadeGestora.codigoUG = :codigo")
                .setParameter("codigo", unidadeGestora.getCodigoUG()).getResultList();
        try {
            em.getTransaction().begin();
            for (CodigoUGestoraAdm c : lista) {
                // existeUgAdm throws NonUniqueResultException when two local rows share the
                // number; that exception reaches this method's catch and rolls back every insert
                // of the batch.
                if (!existeUgAdm(c.getNumeroUGAdm(), em)) {
                    UnidadeGestoraAdm unidadeGestoraAdm = new UnidadeGestoraAdm();
                    unidadeGestoraAdm.setDescricao(c.getDescricao());
                    unidadeGestoraAdm.setNumeroUGAdm(c.getNumeroUGAdm());
                    unidadeGestoraAdm.setStatus(c.getStatus());
                    // Each new row is owned by the UnidadeGestora passed to the constructor.
                    unidadeGestoraAdm.setUnidadeGestora(Principal.unidadeGestora);
                    em.persist(unidadeGestoraAdm);
                }
            }

            em.getTransaction().commit();
            em.close();
            emPrinc.close();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
            em.close();
            emPrinc.close();
        }
    }

    private void atualizaUGsAdministrativasBDPrincipal() {
        EntityManager emPrinc = Login.entityManagerFactory.createEntityManager();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        // Reads every local UnidadeGestoraAdm, not only this unit's, and keeps those whose number
        // the Login-side database lists for the current unit code; every other row is deleted.
        List<UnidadeGestoraAdm> lista = em.createQuery("From UnidadeGestoraAdm").getResultList();
        try {
            for (UnidadeGestoraAdm c : lista) {
                if (!existeCodigoUgAdm(c.getNumeroUGAdm(), emPrinc)) {
                    // Each deletion opens its own connection in removeUGAdministrativa and runs
                    // outside any JPA transaction; entities already loaded in em are not refreshed
                    // afterwards.
                    removeUGAdministrativa(c.getNumeroUGAdm());
                }
            }
            em.close();
            emPrinc.close();
        } catch (Exception e) {
            e.printStackTrace();
            em.close();
            emPrinc.close();
        }
    }

    private boolean existeUgAdm(String numeroUGAdm, EntityManager em) {
        boolean existeUgAdm = false;
        try {
            // getSingleResult turns zero rows into NoResultException, mapped to false, and one row
            // into true; two or more rows throw NonUniqueResultException, which is not caught
            // here.
            em.createQuery("From UnidadeGestoraAdm where numeroUGAdm = :numero")
                    .setParameter("numero", numeroUGAdm).getSingleResult();
            existeUgAdm = true;
        } catch (NoResultException e) {
            existeUgAdm = false;
        }
        return existeUgAdm;
    }

    private boolean existeCodigoUgAdm(String numeroUGAdm, EntityManager em) {
        boolean existeUgAdm = false;
        try {
            // Same single-result test against the Login-side database, restricted to the current
            // unit's code. It decides deletions, so a NonUniqueResultException here ends the
            // deletion loop through its caller's catch.
            em.createQuery("From CodigoUGestoraAdm where numeroUGAdm = :numero and "
                    + " codigoUnidadeGestora.codigoUG = :codigo")
                    .setParameter("numero", numeroUGAdm)
                    .setParameter("codigo", unidadeGestora.getCodigoUG()).getSingleResult();
            existeUgAdm = true;
        } catch (NoResultException e) {
            existeUgAdm = false;
        }
        return existeUgAdm;
    }

    private void removeUGAdministrativa(String codigoUGAdm) {
        Statement stm = null;
        ManipulaBD mBD = null;
        try {
            // Connects with the configured user and password and with the URL and driver class
            // stored under the hibernate.connection keys of getParametrosBancoUG().
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),
                    Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            stm = mBD.getConnection().createStatement();
            // remove a UG administrativa do banco da UG
            mBD.executeUpdate("DELETE FROM tce.UGestoraAdm WHERE nu_CodUGestoraAdm = '" + codigoUGAdm + "'");
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    private void atualizaClasseImportacao() {
        EntityManager em = entityManagerFactory.createEntityManager();
        // Loads ClasseImportacao rows named 'Dotacao' and sets their period; they are managed by
        // em, so the change is written at commit, and persist on an already managed entity adds
        // nothing.
        List<ClasseImportacao> lista = em.createQuery("From ClasseImportacao where nome = 'Dotacao'").getResultList();
        try {
            em.getTransaction().begin();
            for (ClasseImportacao c : lista) {
                c.setPeriodo("anual/mensal");
                em.persist(c);
            }
            em.getTransaction().commit();
            em.close();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    private void atualizaPlanoConta() {
        ManipulaBD mBD = null;
        try {
            // Five direct UPDATEs on TCE.PLANO_CONTA keyed by NU_CONTA_SEM_PONTOS: two set
            // ST_OBRIGATORIO to 1, two replace titles, and one sets ST_SALDO to '0' for a list of
            // six accounts. A key with no matching row updates nothing and raises no error.
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),
                    Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));

            mBD.executeUpdate("UPDATE TCE.PLANO_CONTA SET ST_OBRIGATORIO = 1  WHERE NU_CONTA_SEM_PONTOS = '3221' ");
            mBD.executeUpdate("UPDATE TCE.PLANO_CONTA SET ST_OBRIGATORIO = 1  WHERE NU_CONTA_SEM_PONTOS = '1192' ");
            mBD.executeUpdate("UPDATE TCE.PLANO_CONTA SET DE_TITULO = '(-) ENCARGOS FINANCEIROS A APRORIAR – INTERNO – INTER OFSS - ESTADO' WHERE NU_CONTA_SEM_PONTOS = '21284' ");
            mBD.executeUpdate("UPDATE TCE.PLANO_CONTA SET DE_TITULO = 'BENEFÍCIOS EVENTUAIS EM CASO DE CALAMIDADE PÚBLICA - CONSOLIDAÇÃO' WHERE NU_CONTA_SEM_PONTOS = '32441' ");
            mBD.executeUpdate("UPDATE tce.PLANO_CONTA set ST_SALDO = '0'  WHERE NU_CONTA_SEM_PONTOS in ('2228', '22281', '22283', '22284','22285', '4211197')");
            // If one UPDATE throws, the ones after it are skipped, and nothing in this method
            // undoes the ones before it.
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    private boolean codigoReceitaOrcamentariaDesatualizado() {
        EntityManager em = entityManagerFactory.createEntityManager();
        // Returns true when no CodigoReceitaOrcamentaria has numero '16004100', which gates the
        // first batch of inserts. There is no try here, so a query failure propagates through
        // atualizaSistemaVersao1_13 to verificaAtualizacaoBanco.
        List<CodigoReceitaOrcamentaria> lista = em.createQuery("FROM CodigoReceitaOrcamentaria where numero = '16004100'").getResultList();
        if (lista == null || lista.size() == 0) {
            em.close();
            return true;
        } else {
            em.close();
            return false;
        }
    }

    private boolean codigoReceitaOrcamentariaDesatualizado2() {
        EntityManager em = entityManagerFactory.createEntityManager();
        // Same test for the marker '16004800', which gates the second, two-row batch.
        List<CodigoReceitaOrcamentaria> lista = em.createQuery("FROM CodigoReceitaOrcamentaria where numero = '16004800'").getResultList();
        if (lista == null || lista.size() == 0) {
            em.close();
            return true;
        } else {
            em.close();
            return false;
        }
    }

    private int ultimoIdentificadorCodigoReceitaOrcamentaria() {
        ManipulaBD mBD = null;
        int ultimoCodigo = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),
                    Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            // MAX over the id column. For an empty table MAX is SQL NULL and getInt returns 0 for
            // NULL, so the result is 0; a failure is logged and also leaves 0.
            ResultSet rs = mBD.consulta("SELECT MAX(id_CodRecOrcamentaria) as ultimoCodigo FROM TCE.CODIGO_RECEITAORCAMENTARIA ");
            if (rs.next()) {
                ultimoCodigo = rs.getInt("ultimoCodigo");
            }
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
        return ultimoCodigo;
    }

    private void atualizaCodigoReceitaOrcamentaria() {
        ManipulaBD mBD = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),
                    Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            // Reads the current maximum id on a separate connection, then each INSERT
            // pre-increments it; with a maximum of 500 the four rows get 501, 502, 503 and 504.
            int ultimoCodigo = ultimoIdentificadorCodigoReceitaOrcamentaria();
            // INSERT ... SELECT takes the parent id from the row whose NU_RECEITAORCTCE is
            // '16000000'. If no such row exists, nothing is inserted, but the counter still
            // advances for the next statement.
            mBD.executeUpdate("INSERT INTO TCE.CODIGO_RECEITAORCAMENTARIA "
                    + "(ID_CODRECORCAMENTARIA, NU_RECEITAORCTCE, DE_RECEITAORCTCE, ST_ANALITICO,ID_CODRECORCAMENTARIAPAI) "
                    + " SELECT " + ++ultimoCodigo + ", '16004100', 'Serviços de Captação, Adução, Tratamento, Reserva e Distribuição de Água', 1,  "
                    + " id_CodRecOrcamentaria FROM TCE.CODIGO_RECEITAORCAMENTARIA WHERE NU_RECEITAORCTCE = '16000000'");
            mBD.executeUpdate("INSERT INTO TCE.CODIGO_RECEITAORCAMENTARIA "
                    + "(ID_CODRECORCAMENTARIA, NU_RECEITAORCTCE, DE_RECEITAORCTCE, ST_ANALITICO,ID_CODRECORCAMENTARIAPAI) "
                    + " SELECT " + ++ultimoCodigo + ", '16004200', 'Serviços de Coleta, Transporte, Tratamento e Destino Final de Esgotos', 1,  "
                    + " id_CodRecOrcamentaria FROM TCE.CODIGO_RECEITAORCAMENTARIA WHERE NU_RECEITAORCTCE = '16000000'");
            // The second pair repeats the same two descriptions under the parent '76000000'.
            mBD.executeUpdate("INSERT INTO TCE.CODIGO_RECEITAORCAMENTARIA "
                    + "(ID_CODRECORCAMENTARIA, NU_RECEITAORCTCE,  DE_RECEITAORCTCE, ST_ANALITICO,ID_CODRECORCAMENTARIAPAI) "
                    + " SELECT " + ++ultimoCodigo + ", '76004100', 'Serviços de Captação, Adução, Tratamento, Reserva e Distribuição de Água', 1,  "
                    + " id_CodRecOrcamentaria FROM TCE.CODIGO_RECEITAORCAMENTARIA WHERE NU_RECEITAORCTCE = '76000000'");
            mBD.executeUpdate("INSERT INTO TCE.CODIGO_RECEITAORCAMENTARIA "
                    + "(ID_CODRECORCAMENTARIA, NU_RECEITAORCTCE, DE_RECEITAORCTCE, ST_ANALITICO,ID_CODRECORCAMENTARIAPAI) "
                    + " SELECT " + ++ultimoCodigo + ", '76004200', 'Serviços de Coleta, Transporte, Tratamento e Destino Final de Esgotos', 1,  "
                    + " id_CodRecOrcamentaria FROM TCE.CODIGO_RECEITAORCAMENTARIA WHERE NU_RECEITAORCTCE = '76000000'");

            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            };
        }
    }

    private void atualizaCodigoReceitaOrcamentaria2() {
        ManipulaBD mBD = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),
                    Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            // Same id scheme as atualizaCodigoReceitaOrcamentaria. When both batches run in one
            // pass, this call reads the maximum again, so with 500 before the first batch and all
            // four inserts done, it starts after 504 and assigns 505 and 506.
            int ultimoCodigo = ultimoIdentificadorCodigoReceitaOrcamentaria();
            mBD.executeUpdate("INSERT INTO TCE.CODIGO_RECEITAORCAMENTARIA "
                    + "(ID_CODRECORCAMENTARIA, NU_RECEITAORCTCE, DE_RECEITAORCTCE, ST_ANALITICO,ID_CODRECORCAMENTARIAPAI) "
                    + " SELECT " + ++ultimoCodigo + ", '16004800', 'Serviços de Religamento de Água', 1,  "
                    + " id_CodRecOrcamentaria FROM TCE.CODIGO_RECEITAORCAMENTARIA WHERE NU_RECEITAORCTCE = '16000000'");
            mBD.executeUpdate("INSERT INTO TCE.CODIGO_RECEITAORCAMENTARIA "
                    + "(ID_CODRECORCAMENTARIA, NU_RECEITAORCTCE,  DE_RECEITAORCTCE, ST_ANALITICO,ID_CODRECORCAMENTARIAPAI) "
                    + " SELECT " + ++ultimoCodigo + ", '76004800', 'Serviços de Religamento de Água', 1,  "
                    + " id_CodRecOrcamentaria FROM TCE.CODIGO_RECEITAORCAMENTARIA WHERE NU_RECEITAORCTCE = '76000000'");

            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            };
        }
    }
}
