/*
 * Swing panel for browsing and editing the accounting entries (LancamentoContabil) of the unit
 * held in Principal.unidadeGestora. A sortable master table shows the entries loaded by a JPA
 * query, and the detail panel below edits whichever row is selected through Beans Binding. The
 * constructor begins a transaction on the controller's EntityManager before any query runs. Novo
 * and Remover change the bound list and mark a pending change, and Salvar validates and saves the
 * controller's current entry and then reloads the list. After a RollbackException, recuperaSessao
 * begins a new transaction and merges the list again. The controller's current entry is shared
 * state: Novo, Remover and Lançamentos set it, the row-selection listener may clear it, and Salvar
 * falls back to the selected row when it is null.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.LancamentoContabilController;
import br.gov.pi.tce.sagres.entity.v2013.LancamentoContabil;
import br.gov.pi.tce.sagres.entity.v2013.TipoLancamento;
import br.gov.pi.tce.sagres.entity.v2013.TipoMovimentoContabil;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ConverterFormataNumero;
import br.gov.pi.tce.sagres.utils.DateCellRenderer;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.MesclarTabelas;
import br.gov.pi.tce.sagres.utils.TceJPanel;
import br.gov.pi.tce.sagres.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.PersistenceException;
import javax.persistence.Query;
import javax.persistence.RollbackException;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import static javax.swing.GroupLayout.DEFAULT_SIZE;

import org.apache.log4j.Logger;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Panel whose lifetime runs from a constructor, which opens the transaction and builds the
 * bindings, to jBtFecharActionPerformed, which clears the static reference and disposes the panel.
 * Principal.unidadeGestora must be set: the super call guards against null, but the mail
 * initializer and carregaComboCompetencia read it without a check.
 */
public class CadLancamentoContabil extends TceJPanel {

    /**
     * One controller per panel. Its EntityManager creates every query here and holds the open
     * transaction, and its current LancamentoContabil is the entry that salvar, remover and the
     * items dialog act on.
     */
    private LancamentoContabilController controller = new LancamentoContabilController();
    private Logger log = Logger.getLogger(CadLancamentoContabil.class);
    /**
     * Used to report failures from Salvar, together with the log. Its argument dereferences
     * Principal.unidadeGestora as soon as the instance is created.
     */
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora.getDescricao());
    /**
     * Points to the live panel from the end of initComponents in either constructor until Fechar
     * succeeds, when it is set back to null.
     */
    public static CadLancamentoContabil cadLancamentoContabil = null;
    /**
     * Converter attached to the binding between the selected entry's numeroLancamento and
     * jTFNumeroLanc.
     */
    private ConverterFormataNumero converterFormataNumero = new ConverterFormataNumero();

    /**
     * Constructor for a panel hosted in a frame. The mirror constructor below differs only in
     * registering a dialog as the parent.
     */
    public CadLancamentoContabil(JFrame jFramePai) {
        // The superclass receives the reference month and year, or 0 and 0 when no unit is loaded.
        super(Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getAnoReferencia());
        if (!java.beans.Beans.isDesignTime()) {
            // Begun before initComponents, so the queries and the later merge, remove and save
            // calls all run inside this transaction. In a GUI builder at design time no
            // EntityManager work is done.
            controller.getEntityManager().getTransaction().begin();
        }
        initComponents();
        cadLancamentoContabil = this;
        super.setJFramePai(jFramePai, controller);
        // These steps need the table columns created by the binding in initComponents.
        // carregaComboCompetencia comes last because selecting the current month fires the combo
        // listener and reloads the table.
        redefineColunas();
        controlaSelecaoMasterTable();
        addListenerWindowClosing();
        carregaComboCompetencia();
    }

    /**
     * Same sequence as the frame constructor, with a JDialog registered as the parent through
     * setjDialogPai.
     */
    public CadLancamentoContabil(JDialog dialog) {
        super(Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getAnoReferencia());
        if (!java.beans.Beans.isDesignTime()) {
            controller.getEntityManager().getTransaction().begin();
        }
        initComponents();
        cadLancamentoContabil = this;
        super.setjDialogPai(dialog, controller);
        redefineColunas();
        controlaSelecaoMasterTable();
        addListenerWindowClosing();
        carregaComboCompetencia();
    }

    /**
     * Builds the lookup lists, the master table, the detail panel and every binding. The bindings
     * are collected in bindingGroup and activated together by the bind call at the end. In a GUI
     * builder at design time empty lists replace the queries.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();

        query = super.getQuery(controller, "LancamentoContabil", " inner join fetch entity.tipoLancamento inner join fetch entity.tipoMovimentoContabil ", Boolean.FALSE);
        // Wrapped as an observable list so that the clear, addAll, add and remove calls elsewhere
        // reach the bound table. Code that changes the entries therefore modifies this list in
        // place and never reassigns it.
        listLancamentoContabil = java.beans.Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(query.getResultList());

        // The lookup lists for the two type combos and the unit combo are loaded once, ordered by
        // numero or descricao, and are not reloaded by Atualizar.
        queryTipoLancamento = java.beans.Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("Select ap from TipoLancamento ap order by numero");
        listTipoLancamento = java.beans.Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryTipoLancamento.getResultList());

        queryTipoMovimentoContabil = java.beans.Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("Select ap from TipoMovimentoContabil ap order by numero");
        listTipoMovimentoContabil = java.beans.Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryTipoMovimentoContabil.getResultList());


        dateRenderer = new DateCellRenderer();

        queryUnidadeGestoraAdm = java.beans.Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("Select ap from UnidadeGestoraAdm ap order by descricao");
        listUnidadeGestoraAdm = java.beans.Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryUnidadeGestoraAdm.getResultList());
        jSPMaster = new JScrollPane();
        masterTable = new JTable();
        jBtSalvar = new JButton();
        jBtAtualizar = new JButton();
        jBtNovo = new JButton();
        jBtRemover = new JButton();
        jBtFechar = new JButton();
        jPanel1 = new JPanel();
        jDPData = new JXDatePicker();
        jDPData.setFormats(new String[] { "dd/MM/yyyy" });
        // The date picker binding comes from the controller and joins the group, so it is bound
        // with the rest at the end of initComponents.
        Binding b = controller.makeBinding(masterTable, "selectedElement.dataLancamento", jDPData, "date");
        bindingGroup.addBinding(b);
        jCBTipoLancamento = new JComboBox<TipoLancamento>();
        jLbDataLancamento = new JLabel();
        jLbTipoLancamento = new JLabel();
        jLbMovimentoContabil = new JLabel();
        jCBTipoMovContabil = new JComboBox<TipoMovimentoContabil>();
        jCBUnidadeGestoraAdm = new JComboBox<UnidadeGestoraAdm>();
        jLabel1 = new JLabel();
        jTFNumeroLanc = new JTextField();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTADescricao = new JTextArea();
        jBTLancamentos = new JButton();
        jLbMesAnoCompetencia = new JLabel();
        jLbcompetência = new JLabel();
        jLbUnidadeGestora = new JLabel();
        jCBCompetencia = new JComboBox();
        jLabel3 = new JLabel();
        jTFMensagem = new JTextField();
        jLabel4 = new JLabel();
        jTFBuscar = new JTextField();
        jCBBuscar = new JComboBox();
        FormListener formListener = new FormListener();

        dateRenderer.setLabelFor(dateRenderer);

        // With a row sorter, view rows and list indices can differ, which is why every list access
        // below converts the selected row through convertRowIndexToModel. Turning off column
        // reordering keeps Data, No. and Histórico at indices 0, 1 and 2, which later code reads
        // by index.
        masterTable.setAutoCreateRowSorter(true);
        masterTable.getTableHeader().setReorderingAllowed(false);

        // The three columns are not editable, so entries are changed only through the detail
        // fields bound to selectedElement.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, listLancamentoContabil, masterTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dataLancamento}"));
        columnBinding.setColumnName("Data");
        columnBinding.setColumnClass(Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${numeroLancamento}"));
        columnBinding.setColumnName("No.");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${descricao}"));
        columnBinding.setColumnName("Histórico");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        masterTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jSPMaster.setViewportView(masterTable);

        // Column 0 gets the date renderer now, and redefineColunas later skips any column whose
        // renderer is a DateCellRenderer.
        masterTable.getColumnModel().getColumn(0).setCellRenderer(dateRenderer);

        jBtSalvar.setIcon(new ImageIcon(getClass().getResource("/img/salvar.png"))); // NOI18N
        jBtSalvar.setMnemonic(KeyEvent.VK_F12);
        jBtSalvar.setText("<html>Salvar- <u>F12</u></html>");
        jBtSalvar.addActionListener(formListener);

        jBtAtualizar.setIcon(new ImageIcon(getClass().getResource("/img/atualizar.png"))); // NOI18N
        jBtAtualizar.setMnemonic(KeyEvent.VK_F5);
        jBtAtualizar.setText("<html>Atualizar - <u>F5</u></html>");
        jBtAtualizar.addActionListener(formListener);

        jBtNovo.setIcon(new ImageIcon(getClass().getResource("/img/novo.png"))); // NOI18N
        jBtNovo.setMnemonic(KeyEvent.VK_F7);
        jBtNovo.setText("<html>Novo - <u>F7</u></html>");
        jBtNovo.addActionListener(formListener);

        jBtRemover.setIcon(new ImageIcon(getClass().getResource("/img/remover.png"))); // NOI18N
        jBtRemover.setText("Remover");
        // Remover is enabled only while a row is selected. The strategy is READ, so the enabled
        // state follows the selection and is never written back.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jBtRemover, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        jBtRemover.addActionListener(formListener);

        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(formListener);

        // Each field in this panel has two bindings: its value is bound READ_WRITE to a property
        // of the selected entry, and its enabled state follows whether a row is selected. With no
        // selection, every field is disabled.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), "Dados do Lançamento Contábil"));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"), jDPData, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jDPData.addActionListener(formListener);

        // The combo's items come from the lookup list, and its selectedItem is bound to the
        // selected entry's tipoLancamento. Picking an item therefore writes the chosen
        // TipoLancamento into the entry.
        JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listTipoLancamento, jCBTipoLancamento);
        bindingGroup.addBinding(jComboBoxBinding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.tipoLancamento}"), jCBTipoLancamento, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"), jCBTipoLancamento, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jCBTipoLancamento, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLbDataLancamento.setText("Data de Lançamento:");

        jLbTipoLancamento.setText("Tipo de Lançamento:");

        jLbMovimentoContabil.setText("Movimento Contábil:");

        // Same pattern for tipoMovimentoContabil, with items from the TipoMovimentoContabil list.
        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listTipoMovimentoContabil, jCBTipoMovContabil);
        bindingGroup.addBinding(jComboBoxBinding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.tipoMovimentoContabil}"), jCBTipoMovContabil, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"), jCBTipoMovContabil, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Same pattern for unidadeGestoraAdm, with items from the list ordered by descricao.
        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listUnidadeGestoraAdm, jCBUnidadeGestoraAdm);
        bindingGroup.addBinding(jComboBoxBinding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.unidadeGestoraAdm}"), jCBUnidadeGestoraAdm, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"), jCBUnidadeGestoraAdm, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jCBUnidadeGestoraAdm.addActionListener(formListener);

        jLabel1.setText("No. Lançamento:");

        // The entry number passes through converterFormataNumero in both directions between the
        // entity and the text field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.numeroLancamento}"), jTFNumeroLanc, BeanProperty.create("text"));
        binding.setConverter(converterFormataNumero);
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"), jTFNumeroLanc, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jLabel2.setText("Descrição:");

        jTADescricao.setColumns(20);
        jTADescricao.setLineWrap(true);
        jTADescricao.setRows(2);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.descricao}"), jTADescricao, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"), jTADescricao, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jScrollPane1.setViewportView(jTADescricao);

        jBTLancamentos.setIcon(new ImageIcon(getClass().getResource("/img/lancamentos.png"))); // NOI18N
        jBTLancamentos.setText("Lançamentos");
        // The selected state of the Lançamentos button follows whether the selected entry already
        // has an id.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.idLancamentoContabil != null}"), jBTLancamentos, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"), jBTLancamentos, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jBTLancamentos.addActionListener(formListener);

        // The competence label is composed from two EL expressions as month, a slash, then year.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.mesReferencia}/${selectedElement.anoReferencia}"), jLbMesAnoCompetencia, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jLbcompetência.setText("Competência:");

        jLbUnidadeGestora.setText("Unidade Gestora:");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 783, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                .addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                .addComponent(jLbDataLancamento)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jDPData, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                .addComponent(jLbTipoLancamento)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jCBTipoLancamento, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                .addComponent(jLabel1)
                .addComponent(jLbMovimentoContabil))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addComponent(jTFNumeroLanc, GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBTLancamentos, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE))
                .addComponent(jCBTipoMovContabil, 0, 424, Short.MAX_VALUE)))
                .addComponent(jLabel2)
                .addGroup(Alignment.TRAILING,
                jPanel1Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(jLbUnidadeGestora)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jCBUnidadeGestoraAdm, 0, 434, Short.MAX_VALUE)
                .addGap(172, 172, 172)
                .addComponent(jLbcompetência)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLbMesAnoCompetencia)))
                .addContainerGap()));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jLbMesAnoCompetencia)
                .addComponent(jLbcompetência)
                .addComponent(jLbUnidadeGestora)
                .addComponent(jCBUnidadeGestoraAdm, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jLbDataLancamento)
                .addComponent(jDPData, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel1)
                .addComponent(jTFNumeroLanc, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jBTLancamentos))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jLbTipoLancamento)
                .addComponent(jCBTipoLancamento, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jCBTipoMovContabil, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLbMovimentoContabil))
                .addGap(8, 8, 8)
                .addComponent(jLabel2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(26, Short.MAX_VALUE)));

        jCBCompetencia.setModel(new DefaultComboBoxModel(new String[] { "Todos" }));
        jCBCompetencia.addActionListener(formListener);

        jLabel3.setFont(new Font("Dialog", Font.BOLD, 15));
        jLabel3.setText("Visualizar:");

        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));

        jLabel4.setFont(new Font("Dialog", Font.BOLD, 15));
        jLabel4.setText("Buscar:");

        // Search runs on key release, when the field already contains the typed character.
        jTFBuscar.addKeyListener(formListener);

        // Index 0, 1 and 2 choose the date, number and description search modes in
        // jTFBuscarKeyReleased.
        jCBBuscar.setModel(new DefaultComboBoxModel(new String[] { "Data", "Número", "Descrição" }));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jSPMaster, GroupLayout.DEFAULT_SIZE, 813, Short.MAX_VALUE)
                                .addComponent(jTFMensagem, GroupLayout.DEFAULT_SIZE, 813, Short.MAX_VALUE)
                                .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(Alignment.TRAILING,
                layout.createSequentialGroup()
                .addComponent(jBtNovo, javax.swing.GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtRemover)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel3)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jCBCompetencia, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabel4)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jCBBuscar, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTFBuscar, GroupLayout.DEFAULT_SIZE, 544, Short.MAX_VALUE)))
                .addContainerGap()));
        // Novo, Remover, Atualizar and Salvar share one width. Fechar keeps its own width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { jBtAtualizar, jBtNovo, jBtRemover, jBtSalvar });
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPMaster, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jCBCompetencia, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel3)
                .addComponent(jLabel4)
                .addComponent(jCBBuscar, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jTFBuscar, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jBtRemover)
                .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Every binding added above becomes active here at once, after all components exist.
        bindingGroup.bind();

    }

    /**
     * One listener serves all buttons, the date picker, the two combos and the search field, and
     * routes each event by comparing its source with the component fields.
     */
    private class FormListener implements ActionListener, KeyListener {

        FormListener() {
        }

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == jBtSalvar) {
                jBtSalvarActionPerformed(evt);
            } else if (evt.getSource() == jBtAtualizar) {
                jBtAtualizarActionPerformed(evt);
            } else if (evt.getSource() == jBtNovo) {
                jBtNovoActionPerformed(evt);
            } else if (evt.getSource() == jBtRemover) {
                jBtRemoverActionPerformed(evt);
            } else if (evt.getSource() == jBtFechar) {
                jBtFecharActionPerformed(evt);
            } else if (evt.getSource() == jDPData) {
                jDPDataActionPerformed(evt);
            } else if (evt.getSource() == jCBUnidadeGestoraAdm) {
                jCBUnidadeGestoraAdmActionPerformed(evt);
            } else if (evt.getSource() == jBTLancamentos) {
                jBTLancamentosActionPerformed(evt);
            } else if (evt.getSource() == jCBCompetencia) {
                jCBCompetenciaActionPerformed(evt);
            }
        }

        public void keyPressed(KeyEvent evt) {
        }

        /**
         * Only the search field is registered for key events, so this check matches its single
         * source.
         */
        public void keyReleased(KeyEvent evt) {
            if (evt.getSource() == jTFBuscar) {
                jTFBuscarKeyReleased(evt);
            }
        }

        public void keyTyped(KeyEvent evt) {
        }
    }

    /**
     * Returns without reloading when cancelarOperacao returns false. Otherwise it reloads the
     * current query, clears the pending flag and shows the default hint. Salvar and the competence
     * handler call it with a null event.
     */
    private void jBtAtualizarActionPerformed(ActionEvent evt) {
        if (!super.cancelarOperacao()) {
            return;
        }
        Collection data = controller.atualizarLista(query);
        // Replaced in place so the table binding keeps observing the same list instance.
        listLancamentoContabil.clear();
        listLancamentoContabil.addAll(data);
        super.setAlteracaoPendente(Boolean.FALSE);
        jTFMensagem.setText("Para cadastrar clique em 'Novo', para excluir, selecione o item e clique 'Remover'.");
    }

    /**
     * Requires a selected row, which the enabled binding on Remover ensures for clicks. The
     * competence check comes before cancelarOperacao, so out-of-competence removals stop without
     * that prompt.
     */
    private void jBtRemoverActionPerformed(ActionEvent evt) {

        if (competenciaInvalida()) {
            return;
        }
        if (!super.cancelarOperacao()) {
            return;
        }

        // The selected view row is converted to a model index because the row sorter may have
        // reordered the view.
        LancamentoContabil entity = listLancamentoContabil.get(masterTable.convertRowIndexToModel(masterTable.getSelectedRow()));
        controller.setLancamentoContabil(entity);

        controller.remover();
        listLancamentoContabil.remove(entity);
        // The removal stays a pending change. The message tells the user to confirm with Salvar or
        // discard it with Atualizar.
        super.setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Clique em 'Salvar' para efetivar a exclusão, ou clique em 'Atualizar' para cancelar.");
    }

    /**
     * Creates an empty entry in the controller, lets controller.initialize prepare it, appends it
     * to the bound list and selects it.
     */
    private void jBtNovoActionPerformed(ActionEvent evt) {
        if (competenciaInvalida()) {
            return;
        }
        if (!cancelarOperacao()) {
            return;
        }
        controller.setLancamentoContabil(new LancamentoContabil());

        controller.initialize();
        
        listLancamentoContabil.add(controller.getLancamentoContabil());
        // The entry is the last element of the list, for example model index 5 in a list of six,
        // and the sorter may show it at another view row, so the index is converted before
        // selecting it.
        int row = masterTable.convertRowIndexToView(listLancamentoContabil.size() - 1);
        masterTable.setRowSelectionInterval(row, row);
        masterTable.scrollRectToVisible(masterTable.getCellRect(row, 0, true));
        // Set after the selection because selecting the new row runs the selection listener, which
        // clears the pending flag.
        super.setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Preencha os campos e clique em 'Salvar'. Para cancelar, clique em 'Atualizar'.");
    }

    /**
     * Saves the controller's current entry. Every failure path clears the pending flag, reloads
     * the list and shows an error in jTFMensagem.
     */
    private void jBtSalvarActionPerformed(ActionEvent evt) {
        if (competenciaInvalida()) {
            return;
        }
        try {
            // The controller holds no entry when the selection listener has cleared it, and the
            // selected row is used instead.
            if (controller.getLancamentoContabil() == null) {
                LancamentoContabil entity = listLancamentoContabil.get(masterTable.convertRowIndexToModel(masterTable.getSelectedRow()));
                controller.setLancamentoContabil(entity);
            }
            // validateEntity returns null when the entry is valid. Otherwise the returned text is
            // shown and nothing is saved.
            String erros = controller.validateEntity();
            if (erros != null) {
                JOptionPane.showMessageDialog(this, erros, "Dados incorretos", JOptionPane.ERROR_MESSAGE);
                return;
            }
            controller.salvar();
            // The flag is cleared before the reload, which begins with cancelarOperacao. The
            // success text is set after the reload because the reload overwrites jTFMensagem with
            // the default hint.
            super.setAlteracaoPendente(Boolean.FALSE);
            jBtAtualizarActionPerformed(null);
            jTFMensagem.setText("Transação concluída com sucesso.");
        } catch (RollbackException rex) {
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);
            recuperaSessao();
            super.setAlteracaoPendente(Boolean.FALSE);
            jBtAtualizarActionPerformed(null);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        } catch (PersistenceException cve) {
            // The cause's class is compared for exact equality, so only Hibernate's
            // ConstraintViolationException itself brings up the duplicate-record dialog. The
            // reload and logging run in either case.
            if (cve.getCause().getClass().equals(org.hibernate.exception.ConstraintViolationException.class)) {
                JOptionPane.showMessageDialog(this, "Atenção! Você está duplicando um registro já cadastrado.", "Duplicação não permitida...", JOptionPane.ERROR_MESSAGE);
            }
            super.setAlteracaoPendente(Boolean.FALSE);
            jBtAtualizarActionPerformed(null);
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", cve);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", cve);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        } catch (Exception e) {
            super.setAlteracaoPendente(Boolean.FALSE);
            jBtAtualizarActionPerformed(null);
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        }
    }

    /**
     * Closes only when cancelarOperacao returns true. Clearing the static reference first lets the
     * next constructor register a new instance.
     */
    private void jBtFecharActionPerformed(ActionEvent evt) {
        if (super.cancelarOperacao()) {
            cadLancamentoContabil = null;
            super.dispose();
        }
    }

    /**
     * Every action from the date picker installs a new DateCellRenderer on column 0. Because it is
     * still a DateCellRenderer, the merge renderer set by redefineColunas is not applied to that
     * column.
     */
    private void jDPDataActionPerformed(ActionEvent evt) {
        masterTable.getColumnModel().getColumn(0).setCellRenderer(new DateCellRenderer());
    }

    private void jCBCompetenciaActionPerformed(ActionEvent evt) {
        if (jCBCompetencia.getSelectedIndex() > 0) {
            mesAtual = (short) jCBCompetencia.getSelectedIndex();
            query = super.getQuery(controller, "LancamentoContabil", " inner join fetch entity.tipoLancamento inner join fetch entity.tipoMovimentoContabil", Boolean.FALSE);
        } else {
            query = super.getQuery(controller, "LancamentoContabil", " inner join fetch entity.tipoLancamento inner join fetch entity.tipoMovimentoContabil", Boolean.TRUE);
        }
        // The query is replaced before the reload, so even if cancelarOperacao stops the reload,
        // the next Atualizar uses the new query.
        jBtAtualizarActionPerformed(null);
    }

    /**
     * Opens the items dialog for the selected row's entry. The entry is first made the
     * controller's current entry so that the save below acts on it.
     */
    private void jBTLancamentosActionPerformed(ActionEvent evt) {
        LancamentoContabil entity = listLancamentoContabil.get(masterTable.convertRowIndexToModel(masterTable.getSelectedRow()));
        controller.setLancamentoContabil(entity);

        // An entry without an id is saved first, so the item dialog receives a persisted entry.
        // If that save fails, the dialog does not open.
        if (controller.getLancamentoContabil().getIdLancamentoContabil() == null) {
            jBtSalvarActionPerformed(null);
            if (controller.getLancamentoContabil().getIdLancamentoContabil() == null) {
                return;
            }
        } else {
            controller.setLancamentoContabil(entity);
        }

        // A new hidden JFrame, which ignores close requests, serves as the dialog's parent and
        // supplies its icon. The panel's own parent frame is passed as an extra argument.
        JFrame parent = new JFrame();
        parent.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        parent.setIconImage(new ImageIcon(getClass().getResource("/img/iconeTCE.jpg")).getImage());
        // The dialog receives the controller's entry, which now has an id.
        CadLancamentoContabilItem dialog = new CadLancamentoContabilItem(controller.getLancamentoContabil(), super.getJFramePai(), parent, true);
        dialog.setUndecorated(true);
        dialog.setTitle("Cadastro de Itens do Lançamento Contábil - Sagres 2013");
        dialog.setVisible(true);

    }

    /**
     * Each key release rebuilds the list from a new query. With an empty or blank field, the
     * condition stays empty and no parameter is set, so the query runs with no filter.
     */
    private void jTFBuscarKeyReleased(KeyEvent evt) {
        String condicao = "";
        String valorBusca = null;
        if (!jTFBuscar.getText().trim().equals("")) {
            if (jCBBuscar.getSelectedIndex() == 0) {
                // Date mode waits for 10 characters, the length of "dd/MM/yyyy". A partial date
                // such as "05/03" returns without querying and leaves the list unchanged.
                if (jTFBuscar.getText().trim().length() < 10) {
                    return;
                }
                // The raw text, not the trimmed text, is parsed. The query then selects entries
                // whose dataLancamento falls between the two values Utils derives from that date.
                Date data = Utils.string2Date(jTFBuscar.getText());
                Query q = super.getQuery(controller, "LancamentoContabil", " inner join fetch entity.tipoLancamento inner join fetch entity.tipoMovimentoContabil ", " entity.dataLancamento between :dataInicial and :dataFinal ", Boolean.FALSE);
                q.setParameter("dataInicial", Utils.getDataInicial(data));
                q.setParameter("dataFinal", Utils.getDataFinal(data));
                List<LancamentoContabil> lista = q.getResultList();
                listLancamentoContabil.clear();
                listLancamentoContabil.addAll(lista);
                return;
            } else if (jCBBuscar.getSelectedIndex() == 1) {
                condicao = " entity.numeroLancamento like :valorBusca ";
                // Number mode is a prefix match: typing "12" searches for "12%". The untrimmed
                // text is used, so a leading space becomes part of the pattern.
                valorBusca = jTFBuscar.getText() + "%";
            } else {
                condicao = " entity.descricao like :valorBusca ";
                // Description mode matches anywhere in the text: "taxa" becomes "%taxa%".
                valorBusca = "%" + jTFBuscar.getText() + "%";
            }
        }
        // o texto digitado vai como parâmetro da consulta
        Query consulta = super.getQuery(controller, "LancamentoContabil", " inner join fetch entity.tipoLancamento inner join fetch entity.tipoMovimentoContabil ", condicao, Boolean.FALSE);
        // Only set when a condition was built, because the unfiltered query has no :valorBusca
        // placeholder.
        if (valorBusca != null) {
            consulta.setParameter("valorBusca", valorBusca);
        }
        List<LancamentoContabil> lista = consulta.getResultList();
        listLancamentoContabil.clear();
        listLancamentoContabil.addAll(lista);
    }

    private void jCBUnidadeGestoraAdmActionPerformed(ActionEvent evt) {
    }

    /**
     * Define as larguras das colunas da masterTable e aplica o renderizador
     * que mescla linhas iguais nas colunas que não são de data.
     */
    private void redefineColunas() {
        // Column indices are fixed because header reordering is disabled. Column 0 must already
        // have its DateCellRenderer from initComponents, or it too would receive the merge
        // renderer.
        masterTable.getColumnModel().getColumn(0).setPreferredWidth(90);
        masterTable.getColumnModel().getColumn(1).setPreferredWidth(80);
        masterTable.getColumnModel().getColumn(2).setPreferredWidth(540);
        MesclarTabelas mesclar = new MesclarTabelas();
        // The model column count is used as the view column index. These are equal here because no
        // columns are hidden or moved.
        for (int i = 0; i < masterTable.getModel().getColumnCount(); i++) {
            if (!(masterTable.getColumnModel().getColumn(i).getCellRenderer() instanceof DateCellRenderer)) {
                masterTable.getColumnModel().getColumn(i).setCellRenderer(mesclar);
            }
        }
    }

    /**
     * Este método controla a seleção da masterTable. Ao selecionar a linha do
     * lançamento que está no controller, o controller é limpo.
     */
    public void controlaSelecaoMasterTable() {
        ListSelectionModel rowSM = masterTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                // Intermediate events during a drag are ignored, so the logic runs once per final
                // selection.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (!lsm.isSelectionEmpty()) {
                    // Any new selection clears the pending-change flag. This is why Novo sets the
                    // flag again after selecting its new row.
                    setAlteracaoPendente(Boolean.FALSE);
                    // Both getSelectedRow and getValueAt use view indices, so they agree under
                    // sorting. Column 1 is the No. column, declared as String.
                    String numLancamento = (String) masterTable.getValueAt(masterTable.getSelectedRow(), 1);
                    // The controller's entry is released only when its number equals the number in
                    // the newly selected row. A new entry without a number, or a row with a
                    // different number, leaves the controller's current entry unchanged.
                    if (controller.getLancamentoContabil() != null && controller.getLancamentoContabil().getNumeroLancamento() != null && controller.getLancamentoContabil().getNumeroLancamento().equals(numLancamento)) {
                        controller.setLancamentoContabil(null);
                    }
                }
            }
        });
    }

    /**
     * Exposes the parent frame registered with the superclass.
     */
    public JFrame getJFrame() {
        return super.getJFramePai();
    }

    private void carregaComboCompetencia() {
        DefaultComboBoxModel dcb = new DefaultComboBoxModel();
        dcb.addElement("Todos");
        String atual = "";
        for (int i = 1; i < 13; i++) {
            String competencia = "";
            // Months below 10 are zero-padded, so every entry has two month digits.
            if (i < 10) {
                competencia = "0" + i + "/" + Principal.unidadeGestora.getAnoReferencia();
            } else {
                competencia = i + "/" + Principal.unidadeGestora.getAnoReferencia();
            }
            dcb.addElement(competencia);
            // If the reference month is outside 1 to 12, atual stays empty and matches no entry.
            if (i == Principal.unidadeGestora.getMesReferencia()) {
                atual = competencia;
            }
        }
        jCBCompetencia.setModel(dcb);
        // setSelectedItem fires the combo's action listener, so jCBCompetenciaActionPerformed runs
        // and loads the table for the selected month.
        jCBCompetencia.setSelectedItem(atual);
    }

    /**
     * Guard used by Novo, Remover and Salvar. It returns true after showing an error dialog when
     * the superclass reports that the reference year and month are outside the current competence.
     */
    private boolean competenciaInvalida() {
        boolean output = super.foraCompetenciaAtual(Principal.unidadeGestora.getAnoReferencia(), Principal.unidadeGestora.getMesReferencia());
        if (output) {
            JOptionPane.showMessageDialog(this, "Atenção! Você está fora da competência atual e não pode inserir registros.", "Fora da competência", JOptionPane.ERROR_MESSAGE);
        }
        return output;
    }

    /**
     * Runs only after a RollbackException in Salvar. A RollbackException signals a rolled-back
     * transaction, so a new one is begun for further edits, and each listed entry is merged to
     * obtain the managed instance the list should hold.
     */
    private void recuperaSessao() {
        // beginTransaction
        controller.getEntityManager().getTransaction().begin();
        // merge objetcts
        List<LancamentoContabil> merged = new ArrayList<LancamentoContabil>(listLancamentoContabil.size());
        for (LancamentoContabil lancamento : listLancamentoContabil) {
            merged.add(controller.getEntityManager().merge(lancamento));
        }
        // substitui Collection
        listLancamentoContabil.clear();
        listLancamentoContabil.addAll(merged);
    }
    /**
     * Observable list behind the master table. It is only modified in place so that the binding
     * stays attached.
     */
    private List<LancamentoContabil> listLancamentoContabil;
    /**
     * Current master query. The competence combo replaces it, and Atualizar and the reload after
     * Salvar reuse it.
     */
    private Query query;
    private Query queryTipoLancamento;
    private Query queryTipoMovimentoContabil;
    private List<TipoLancamento> listTipoLancamento;
    private List<TipoMovimentoContabil> listTipoMovimentoContabil;
    private DateCellRenderer dateRenderer;
    private Query queryUnidadeGestoraAdm;
    private List<UnidadeGestoraAdm> listUnidadeGestoraAdm;
    private JButton jBTLancamentos;
    private JButton jBtAtualizar;
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtRemover;
    private JButton jBtSalvar;
    private JComboBox jCBCompetencia;
    private JComboBox jCBBuscar;
    private JComboBox jCBTipoLancamento;
    private JComboBox jCBTipoMovContabil;
    private JComboBox jCBUnidadeGestoraAdm;
    private JXDatePicker jDPData;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLbMesAnoCompetencia;
    private JLabel jLbUnidadeGestora;
    private JLabel jLbcompetência;
    private JPanel jPanel1;
    private JScrollPane jSPMaster;
    private JScrollPane jScrollPane1;
    private JTextArea jTADescricao;
    private JTextField jTFMensagem;
    private JTextField jTFBuscar;
    private JTextField jTFNumeroLanc;
    private JTable masterTable;
    private JLabel jLbDataLancamento;
    private JLabel jLbTipoLancamento;
    private JLabel jLbMovimentoContabil;
    /**
     * Collects every binding in initComponents so that all of them are bound in one call at its
     * end.
     */
    private BindingGroup bindingGroup;
}
