/*
 * Builds a list-and-form maintenance screen for one entity class from fields the caller declares.
 * The adiciona methods queue Campo entries; monta then begins a transaction on the screen's own
 * controller, creates columns, form components and bindings in initComponents, and loads the data.
 * Every form component is bound to the table's selected element, so editing the form edits that
 * entity in the observable lista. Changes reach the database only in Salvar, and Atualizar reloads
 * everything. All field, detail and mode calls must come before monta, which reads them once.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.TceController;
import br.gov.pi.tce.sagres.entity.v2013.EntityTCE;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ConverterFormataNumero;
import br.gov.pi.tce.sagres.utils.DateCellRenderer;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import javax.persistence.PersistenceException;
import javax.persistence.Query;
import javax.persistence.RollbackException;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import static javax.swing.GroupLayout.DEFAULT_SIZE;
import static javax.swing.GroupLayout.PREFERRED_SIZE;

import org.apache.log4j.Logger;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Tela de cadastro montada a partir da lista de campos da entidade, com o mesmo arranjo e o mesmo
 * comportamento do Movimento de Lançamentos Contábeis: tabela dos registros da competência
 * exibida, busca, linha de mensagem, formulário ligado ao registro selecionado e os botões Novo,
 * Remover, Atualizar, Salvar e Fechar. Cada tela declara seus campos no construtor e chama monta.
 */
public class CadastroGenerico<T extends EntityTCE> extends TceJPanel {

    /**
     * Kind of each Campo, used in initComponents to pick a JTextField, JXDatePicker, JComboBox or
     * JCheckBox; TEXTO is the fallback branch.
     */
    private static final int TEXTO = 0, DATA = 1, COMBO = 2, MARCACAO = 3;
    /**
     * One controller per screen, so each detail screen has its own EntityManager state and
     * transaction; it also holds the entity that Salvar and Remover act on.
     */
    protected final TceController<T> controller;
    private final Class<T> classe;
    private final String titulo;
    /**
     * Declaration order here is the order of table columns and form rows.
     */
    private final List<Campo> campos = new ArrayList<Campo>();
    /**
     * Filled by adicionaDetalhe and laid out by initComponents, so detail buttons must be added
     * before monta.
     */
    private final List<JButton> botoesDetalhe = new ArrayList<JButton>();
    private Logger log = Logger.getLogger(CadastroGenerico.class);
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora.getDescricao());
    /**
     * Extra join text passed unchanged to getQuery; empty by default.
     */
    private String juncoes = "";
    /**
     * When true, the month combo is shown, the month drives the query, and Novo, Remover and
     * Salvar are refused outside the current competence.
     */
    private boolean porCompetencia = true;
    private boolean somenteEdicao = false;
    /**
     * Property of the entity that points to the master record; it and mestre stay null on a
     * top-level screen.
     */
    private String propriedadeMestre;
    private Object mestre;
    /**
     * Observable, so the table binding sees every add, remove and clear; created in initComponents
     * and null before monta.
     */
    private List<T> lista;
    /**
     * Last query built by Atualizar; searches build their own and leave this one unchanged.
     */
    private Query query;

    /**
     * One declared field: its label, entity property, combo JPQL and kind, plus the component,
     * combo items and form binding that initComponents creates for it.
     */
    private class Campo {

        String rotulo, propriedade, jpql;
        int tipo;
        boolean naTabela = true;
        JComponent componente;
        List<Object> itens;
        Binding binding;
    }

    public CadastroGenerico(Class<T> classe, String titulo) {
        // Passes the reference month and year of Principal.unidadeGestora to TceJPanel, or 0 and 0
        // when no managing unit is set.
        super(Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getAnoReferencia());
        this.classe = classe;
        this.titulo = titulo;
        this.controller = new TceController<T>(classe);
    }

    /**
     * Returns the new Campo so adicionaCombo can attach its JPQL to it.
     */
    private Campo adiciona(String rotulo, String propriedade, int tipo) {
        Campo campo = new Campo();
        campo.rotulo = rotulo;
        campo.propriedade = propriedade;
        campo.tipo = tipo;
        campos.add(campo);
        return campo;
    }

    /**
     * Campo de texto; números e valores são convertidos para o tipo da propriedade.
     */
    public void adicionaTexto(String rotulo, String propriedade) {
        adiciona(rotulo, propriedade, TEXTO);
    }

    public void adicionaData(String rotulo, String propriedade) {
        adiciona(rotulo, propriedade, DATA);
    }

    public void adicionaMarcacao(String rotulo, String propriedade) {
        adiciona(rotulo, propriedade, MARCACAO);
    }

    /**
     * Combo com os registros da consulta JPQL, recarregada com a lista.
     */
    public void adicionaCombo(String rotulo, String propriedade, String jpql) {
        adiciona(rotulo, propriedade, COMBO).jpql = jpql;
    }

    /**
     * O último campo adicionado fica só no formulário, fora da tabela.
     */
    public void foraDaTabela() {
        // Must follow the field it marks; with no field yet, get(-1) throws
        // IndexOutOfBoundsException. Such fields are also left out of the search choices.
        campos.get(campos.size() - 1).naTabela = false;
    }

    /**
     * Para entidades sem mês e ano de referência: lista todos os registros.
     */
    public void semCompetencia() {
        // monta then loads through Atualizar instead of the month combo, and competenciaInvalida
        // always answers false.
        porCompetencia = false;
    }

    /**
     * Sem Novo e Remover: só edita os registros que já existem.
     */
    public void somenteEdicao() {
        // Only hides Novo and Remover, and the flag is read in initComponents, so it must come
        // before monta.
        somenteEdicao = true;
    }

    public void setJuncoes(String juncoes) {
        this.juncoes = juncoes;
    }

    /**
     * Cadastro de detalhe: lista só os registros ligados ao mestre, que os novos recebem.
     */
    public void setMestre(String propriedade, Object mestre) {
        // Also turns the competence off, so a detail screen lists every linked record regardless
        // of month; Novo assigns the master through controller.atribui.
        this.propriedadeMestre = propriedade;
        this.mestre = mestre;
        semCompetencia();
    }

    /**
     * Botão que abre o detalhe do registro selecionado, gravando-o antes quando ainda é novo.
     */
    public void adicionaDetalhe(String texto, final Consumer<T> abre) {
        JButton botao = new JButton(texto, new ImageIcon(getClass().getResource("/img/lancamentos.png")));
        botao.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The button is enabled only while a row is selected, so the index is a real row;
                // the view index is converted because the table is sortable.
                T entity = lista.get(masterTable.convertRowIndexToModel(masterTable.getSelectedRow()));
                // A new record has no identifier and cannot be a master yet, so it is saved first;
                // after a successful save, controller holds the record re-read by identifier.
                if (identificador(entity) == null) {
                    controller.setEntity(entity);
                    jBtSalvarActionPerformed(null);
                    entity = controller.getEntity();
                }
                // When validation stops the save, the entity still has no identifier, and after a
                // failed save the reload leaves controller empty; in both cases no detail opens.
                if (entity != null && identificador(entity) != null) {
                    abre.accept(entity);
                }
            }
        });
        botoesDetalhe.add(botao);
    }

    public T getSelecionado() {
        // Null when nothing is selected; otherwise the model row behind the selected view row.
        return masterTable.getSelectedRow() < 0 ? null : lista.get(masterTable.convertRowIndexToModel(masterTable.getSelectedRow()));
    }

    /**
     * Abre o painel de detalhe num diálogo modal sobre esta tela.
     */
    public void abreDetalhe(CadastroGenerico<?> painel, String tituloDetalhe) {
        // The dialog belongs to this screen's frame when it has one, and otherwise to its dialog;
        // monta on the detail panel begins that panel's own transaction.
        JDialog dialog = getJFramePai() != null ? new JDialog(getJFramePai(), tituloDetalhe, true) : new JDialog(getjDialogPai(), tituloDetalhe, true);
        painel.monta(dialog);
        Principal.showJDialog(painel, dialog, getClass());
    }

    public void monta(JFrame frame) {
        setJFramePai(frame, controller);
        monta();
    }

    public void monta(JDialog dialog) {
        setjDialogPai(dialog, controller);
        monta();
    }

    private void monta() {
        // The transaction is begun before any component exists or any query runs.
        controller.getEntityManager().getTransaction().begin();
        initComponents();
        addListenerWindowClosing();
        // With competence, carregaComboCompetencia selects the current month, and that selection
        // fires the combo's action event, which loads the list through
        // jCBCompetenciaActionPerformed.
        if (porCompetencia) {
            carregaComboCompetencia();
        } else {
            jBtAtualizarActionPerformed(null);
        }
    }

    /**
     * The code treats a null identifier as a record that was never saved.
     */
    private Object identificador(T entity) {
        return controller.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entity);
    }

    /**
     * PropertyDescriptor needs both a getter and a setter; when either is missing or the name is
     * wrong, the exception is swallowed and Object.class is returned, which makes the text field
     * read-only.
     */
    private Class<?> tipo(String propriedade) {
        try {
            return new PropertyDescriptor(propriedade, classe).getPropertyType();
        } catch (Exception ex) {
            return Object.class;
        }
    }

    /**
     * Example: for master property restoInscrito and a search condition C, the filter becomes "
     * entity.restoInscrito = :mestre  and C"; with an empty condition, only the master test
     * remains.
     */
    private Query montaQuery(String condicao) {
        String filtro = condicao;
        if (propriedadeMestre != null) {
            filtro = " entity." + propriedadeMestre + " = :mestre " + (condicao.equals("") ? "" : " and " + condicao);
        }
        Query q = super.getQuery(controller, classe.getSimpleName(), juncoes, filtro, !porCompetencia || jCBCompetencia.getSelectedIndex() <= 0);
        if (propriedadeMestre != null) {
            q.setParameter("mestre", mestre);
        }
        return q;
    }

    /**
     * Builds components, bindings, listeners and layout from campos and botoesDetalhe; it runs
     * once per monta.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        lista = ObservableCollections.observableList(new ArrayList<T>());
        masterTable = new JTable();
        jSPMaster = new JScrollPane(masterTable);
        jBtNovo = new JButton("<html>Novo - <u>F7</u></html>", new ImageIcon(getClass().getResource("/img/novo.png")));
        jBtNovo.setMnemonic(KeyEvent.VK_F7);
        jBtRemover = new JButton("Remover", new ImageIcon(getClass().getResource("/img/remover.png")));
        jBtAtualizar = new JButton("<html>Atualizar - <u>F5</u></html>", new ImageIcon(getClass().getResource("/img/atualizar.png")));
        jBtAtualizar.setMnemonic(KeyEvent.VK_F5);
        jBtSalvar = new JButton("<html>Salvar- <u>F12</u></html>", new ImageIcon(getClass().getResource("/img/salvar.png")));
        jBtSalvar.setMnemonic(KeyEvent.VK_F12);
        jBtFechar = new JButton("<html>Fechar - <u>F4</u></html>", new ImageIcon(getClass().getResource("/img/sair.png")));
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        jBtNovo.setVisible(!somenteEdicao);
        jBtRemover.setVisible(!somenteEdicao);
        jCBCompetencia = new JComboBox(new DefaultComboBoxModel(new String[] { "Todos" }));
        jCBBuscar = new JComboBox();
        jTFBuscar = new JTextField();
        jTFMensagem = new JTextField();
        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));
        JLabel jLabel3 = new JLabel("Visualizar:");
        jLabel3.setFont(new Font("Dialog", Font.BOLD, 15));
        JLabel jLabel4 = new JLabel("Buscar:");
        jLabel4.setFont(new Font("Dialog", Font.BOLD, 15));
        jLabel3.setVisible(porCompetencia);
        jCBCompetencia.setVisible(porCompetencia);

        masterTable.setAutoCreateRowSorter(true);
        masterTable.getTableHeader().setReorderingAllowed(false);
        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // READ_WRITE over lista, though each column is set non-editable below, so edits go through
        // the form.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, lista, masterTable);
        JPanel jPanel1 = new JPanel(new GridBagLayout());
        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), titulo));
        DefaultComboBoxModel buscas = new DefaultComboBoxModel();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(2, 4, 2, 4);
        gbc.anchor = GridBagConstraints.WEST;
        for (Campo campo : campos) {
            Class<?> tipo = tipo(campo.propriedade);
            if (campo.naTabela) {
                JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${" + campo.propriedade + "}"));
                // The label without its colon is both the column title and the search choice, and
                // jTFBuscarKeyReleased finds the field again by that same text.
                columnBinding.setColumnName(campo.rotulo.replace(":", ""));
                // Combo columns are declared as Object, so the related entity is shown through the
                // default renderer.
                columnBinding.setColumnClass(campo.tipo == COMBO ? Object.class : tipo);
                columnBinding.setEditable(false);
                // Only String columns are offered for search, since the search applies lower() to
                // the property.
                if (tipo == String.class) {
                    buscas.addElement(campo.rotulo.replace(":", ""));
                }
            }
            // Every form binding reads and writes the selected row's entity, so the form follows
            // the table selection.
            String propriedade = "selectedElement." + campo.propriedade;
            Binding binding;
            if (campo.tipo == DATA) {
                JXDatePicker data = new JXDatePicker();
                data.setFormats(new String[] { "dd/MM/yyyy" });
                campo.componente = data;
                binding = controller.makeBinding(masterTable, propriedade, data, "date");
            } else if (campo.tipo == MARCACAO) {
                campo.componente = new JCheckBox();
                binding = controller.makeBinding(masterTable, propriedade, campo.componente, "selected");
            } else if (campo.tipo == COMBO) {
                campo.itens = ObservableCollections.observableList(new ArrayList<Object>());
                JComboBox combo = new JComboBox();
                campo.componente = combo;
                bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, campo.itens, combo));
                binding = controller.makeBinding(masterTable, propriedade, combo, "selectedItem");
            } else {
                // Width of 30 columns for strings and 12 for numbers and other types.
                JTextField texto = new JTextField(tipo == String.class ? 30 : 12);
                // propriedade só de leitura (sem setter), como o ano da parcela de restos a pagar
                texto.setEditable(tipo != Object.class);
                campo.componente = texto;
                binding = controller.makeBinding(masterTable, propriedade, texto, "text");
                // Strings and numbers get the converter; a failed conversion here is what
                // valoresInvalidos reports later.
                if (tipo == String.class || Number.class.isAssignableFrom(tipo)) {
                    binding.setConverter(new ConverterFormataNumero(tipo));
                }
            }
            // The component's name is set to the property name.
            campo.componente.setName(campo.propriedade);
            campo.binding = binding;
            bindingGroup.addBinding(binding);
            // Each field is disabled while no row is selected.
            bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), campo.componente, BeanProperty.create("enabled")));
            gbc.gridx = 0;
            gbc.weightx = 0;
            gbc.fill = GridBagConstraints.NONE;
            jPanel1.add(new JLabel(campo.rotulo), gbc);
            gbc.gridx = 1;
            gbc.weightx = 1;
            gbc.fill = campo.tipo == COMBO ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
            jPanel1.add(campo.componente, gbc);
        }
        // Detail buttons share one panel placed in the form's second column, and each is enabled
        // only while a row is selected.
        if (!botoesDetalhe.isEmpty()) {
            JPanel detalhes = new JPanel();
            for (JButton botao : botoesDetalhe) {
                detalhes.add(botao);
                bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), botao, BeanProperty.create("enabled")));
            }
            gbc.gridx = 1;
            jPanel1.add(detalhes, gbc);
        }
        // Everything is bound in a single bind call, after all bindings have been added.
        bindingGroup.addBinding(jTableBinding);
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jBtRemover, BeanProperty.create("enabled")));
        bindingGroup.bind();
        // Runs after bind, when the table columns and their classes exist; Date columns get
        // DateCellRenderer.
        for (int i = 0; i < masterTable.getColumnCount(); i++) {
            if (masterTable.getColumnClass(i) == Date.class) {
                masterTable.getColumnModel().getColumn(i).setCellRenderer(new DateCellRenderer());
            }
        }
        jCBBuscar.setModel(buscas);
        // With no String column in the table, the search label, combo and field are hidden.
        jCBBuscar.setVisible(buscas.getSize() > 0);
        jTFBuscar.setVisible(buscas.getSize() > 0);
        jLabel4.setVisible(buscas.getSize() > 0);

        // One listener serves all buttons and the month combo, dispatching on the event source.
        ActionListener listener = new ActionListener() {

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
                } else if (evt.getSource() == jCBCompetencia) {
                    jCBCompetenciaActionPerformed(evt);
                }
            }
        };
        for (JComponent c : new JComponent[] { jBtSalvar, jBtAtualizar, jBtNovo, jBtRemover, jBtFechar, jCBCompetencia }) {
            if (c instanceof JButton) {
                ((JButton) c).addActionListener(listener);
            } else {
                ((JComboBox) c).addActionListener(listener);
            }
        }
        // Each key release runs a new query.
        jTFBuscar.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent evt) {
                jTFBuscarKeyReleased(evt);
            }
        });
        masterTable.getSelectionModel().addListSelectionListener(e -> {
            T selecionado = getSelecionado();
            // While controller holds a new, unsaved entity, changing the selection does not
            // replace it, so Salvar still saves the new record; getValueIsAdjusting skips
            // intermediate events.
            if (!e.getValueIsAdjusting() && selecionado != null && (controller.getEntity() == null || identificador(controller.getEntity()) != null)) {
                controller.setEntity(selecionado);
            }
        });

        // GroupLayout order: table, the month and search row, message line, form panel, then the
        // button row aligned to the right.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jSPMaster, DEFAULT_SIZE, 813, Short.MAX_VALUE)
                .addComponent(jTFMensagem, DEFAULT_SIZE, 813, Short.MAX_VALUE)
                .addComponent(jPanel1, Alignment.TRAILING, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jBtNovo, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtRemover)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtAtualizar, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtSalvar, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtFechar, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel3)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jCBCompetencia, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabel4)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jCBBuscar, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTFBuscar, DEFAULT_SIZE, 544, Short.MAX_VALUE)))
                .addContainerGap()));
        // Novo, Remover, Atualizar and Salvar get the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { jBtAtualizar, jBtNovo, jBtRemover, jBtSalvar });
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSPMaster, PREFERRED_SIZE, 199, PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jCBCompetencia, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addComponent(jLabel3)
                .addComponent(jLabel4)
                .addComponent(jCBBuscar, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addComponent(jTFBuscar, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTFMensagem, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel1, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jBtFechar, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addComponent(jBtSalvar, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addComponent(jBtAtualizar, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addComponent(jBtRemover)
                .addComponent(jBtNovo, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
                .addContainerGap(DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    /**
     * Recarrega a lista e os combos numa transação nova, descartando o que não foi salvo.
     */
    protected void jBtAtualizarActionPerformed(ActionEvent evt) {
        // When cancelarOperacao returns false, nothing is reloaded.
        if (!super.cancelarOperacao()) {
            return;
        }
        // Built without the search condition, so a reload drops any search filter even though the
        // typed text stays in the field.
        query = montaQuery("");
        Collection data = controller.atualizarLista(query);
        // Every combo reruns its JPQL on each reload, through the same EntityManager.
        for (Campo campo : campos) {
            if (campo.tipo == COMBO) {
                campo.itens.clear();
                campo.itens.addAll(controller.getEntityManager().createQuery(campo.jpql).getResultList());
            }
        }
        // Clearing controller lets the selection listener take the next selected row.
        controller.setEntity(null);
        lista.clear();
        lista.addAll(data);
        super.setAlteracaoPendente(Boolean.FALSE);
        jTFMensagem.setText("Para cadastrar clique em 'Novo', para excluir, selecione o item e clique 'Remover'.");
    }

    protected void jBtNovoActionPerformed(ActionEvent evt) {
        if (competenciaInvalida() || !cancelarOperacao()) {
            return;
        }
        try {
            // Needs a no-argument constructor on the entity class; reflection failures become
            // IllegalStateException.
            controller.setEntity(classe.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        controller.initialize();
        if (propriedadeMestre != null) {
            // A detail record is tied to its master before it appears in the table.
            controller.atribui(propriedadeMestre, mestre);
        }
        lista.add(controller.getEntity());
        // The new entity is the last model row; it is converted to its view row because the table
        // may be sorted, then selected and scrolled into view.
        int row = masterTable.convertRowIndexToView(lista.size() - 1);
        masterTable.setRowSelectionInterval(row, row);
        masterTable.scrollRectToVisible(masterTable.getCellRect(row, 0, true));
        super.setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Preencha os campos e clique em 'Salvar'. Para cancelar, clique em 'Atualizar'.");
    }

    protected void jBtRemoverActionPerformed(ActionEvent evt) {
        if (competenciaInvalida() || !super.cancelarOperacao()) {
            return;
        }
        // Relies on a selected row, which the Remover binding ensures by disabling the button when
        // there is none.
        int indice = masterTable.convertRowIndexToModel(masterTable.getSelectedRow());
        controller.setEntity(lista.get(indice));
        // The entity leaves the list at once, but the message below asks for Salvar to make the
        // removal take effect.
        controller.remover();
        lista.remove(indice);
        super.setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Clique em 'Salvar' para efetivar a exclusão, ou clique em 'Atualizar' para cancelar.");
    }

    /**
     * Os campos cujo texto não se converte no tipo da propriedade, como um valor que não é número.
     */
    private String valoresInvalidos() {
        // Returns null when every field converts; otherwise one line per failing field, for
        // example "Valor inválido para Valor: 12a".
        String erros = null;
        for (Campo campo : campos) {
            Binding.ValueResult resultado = campo.binding.getTargetValueForSource();
            if (resultado.failed() && resultado.getFailure().getType() == Binding.SyncFailureType.CONVERSION_FAILED) {
                erros = (erros == null ? "" : erros + "\n") + "Valor inválido para " + campo.rotulo.replace(":", "") + ": " + ((JTextField) campo.componente).getText();
            }
        }
        return erros;
    }

    protected void jBtSalvarActionPerformed(ActionEvent evt) {
        if (competenciaInvalida()) {
            return;
        }
        try {
            if (controller.getEntity() == null) {
                // With no new or removed entity in controller, the selected row is the one saved,
                // which covers edits to existing rows.
                controller.setEntity(getSelecionado());
            }
            // Entity validation runs first, and conversion errors are checked only when it passes,
            // so only one kind of message appears at a time.
            String erros = controller.getEntity() == null ? null : controller.validateEntity();
            erros = erros == null ? valoresInvalidos() : erros;
            if (erros != null) {
                JOptionPane.showMessageDialog(this, erros, "Dados incorretos", JOptionPane.ERROR_MESSAGE);
                return;
            }
            controller.salvar();
            // Kept before the reload, which clears controller.
            T salvo = controller.getEntity();
            // The pending flag is cleared before the reload so that the reload's cancelarOperacao
            // check sees no pending change.
            super.setAlteracaoPendente(Boolean.FALSE);
            jBtAtualizarActionPerformed(null);
            // The saved record is looked up again by identifier, so adicionaDetalhe gets an entity
            // that has its identifier; null when nothing was saved.
            controller.setEntity(salvo == null ? null : controller.getEntityManager().find(classe, identificador(salvo)));
            jTFMensagem.setText("Transação concluída com sucesso.");
        } catch (RollbackException rex) {
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);
            super.setAlteracaoPendente(Boolean.FALSE);
            jBtAtualizarActionPerformed(null);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        } catch (PersistenceException cve) {
            // Only a cause that is exactly Hibernate's ConstraintViolationException gets the
            // duplicate warning; other persistence errors are only logged and reported in the
            // message line.
            if (cve.getCause() != null && cve.getCause().getClass().equals(org.hibernate.exception.ConstraintViolationException.class)) {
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

    protected void jBtFecharActionPerformed(ActionEvent evt) {
        // Disposes only when cancelarOperacao allows it.
        if (super.cancelarOperacao()) {
            super.dispose();
        }
    }

    private void jCBCompetenciaActionPerformed(ActionEvent evt) {
        if (jCBCompetencia.getSelectedIndex() > 0) {
            mesAtual = (short) jCBCompetencia.getSelectedIndex();
        }
        jBtAtualizarActionPerformed(null);
    }

    /**
     * Filtra a lista pela coluna de texto escolhida, com o texto digitado em qualquer posição.
     */
    private void jTFBuscarKeyReleased(KeyEvent evt) {
        // Example: with Descrição chosen and "Agua" typed, the condition is
        // lower(entity.descricao) like :valorBusca with "%agua%"; blank text lists everything the
        // screen's filter allows.
        String condicao = "";
        String propriedade = null;
        for (Campo campo : campos) {
            // There is no break, so when two table fields share a label, the last one wins.
            if (campo.naTabela && campo.rotulo.replace(":", "").equals(jCBBuscar.getSelectedItem())) {
                propriedade = campo.propriedade;
            }
        }
        if (!jTFBuscar.getText().trim().equals("") && propriedade != null) {
            condicao = " lower(entity." + propriedade + ") like :valorBusca ";
        }
        Query consulta = montaQuery(condicao);
        if (!condicao.equals("")) {
            consulta.setParameter("valorBusca", "%" + jTFBuscar.getText().trim().toLowerCase() + "%");
        }
        List<T> encontrados = consulta.getResultList();
        lista.clear();
        lista.addAll(encontrados);
    }

    private void carregaComboCompetencia() {
        DefaultComboBoxModel dcb = new DefaultComboBoxModel();
        dcb.addElement("Todos");
        String atual = "";
        for (int i = 1; i < 13; i++) {
            String competencia = (i < 10 ? "0" + i : "" + i) + "/" + Principal.unidadeGestora.getAnoReferencia();
            dcb.addElement(competencia);
            if (i == Principal.unidadeGestora.getMesReferencia()) {
                atual = competencia;
            }
        }
        jCBCompetencia.setModel(dcb);
        jCBCompetencia.setSelectedItem(atual);
    }

    /**
     * Detail and year-only screens skip the check; otherwise foraCompetenciaAtual decides using
     * the reference year and month, and the user is warned.
     */
    private boolean competenciaInvalida() {
        if (!porCompetencia) {
            return false;
        }
        boolean output = super.foraCompetenciaAtual(Principal.unidadeGestora.getAnoReferencia(), Principal.unidadeGestora.getMesReferencia());
        if (output) {
            JOptionPane.showMessageDialog(this, "Atenção! Você está fora da competência atual e não pode inserir registros.", "Fora da competência", JOptionPane.ERROR_MESSAGE);
        }
        return output;
    }

    public JFrame getJFrame() {
        return super.getJFramePai();
    }

    /**
     * Components created in initComponents; all of them are null before monta.
     */
    private BindingGroup bindingGroup;
    private JButton jBtAtualizar;
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtRemover;
    private JButton jBtSalvar;
    private JComboBox jCBBuscar;
    private JComboBox jCBCompetencia;
    private JScrollPane jSPMaster;
    private JTextField jTFBuscar;
    private JTextField jTFMensagem;
    private JTable masterTable;
}
