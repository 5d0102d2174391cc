/*
 * Maps an accounting-entry header to TCE.LancamentoContabil and records, field by field, which
 * columns of a fixed-width text line feed it. Plain fields take their columns as they are, the
 * codes in columns 23 and 24 are matched to TipoLancamento and TipoMovimentoContabil by their
 * numero, and the unit is reached through the transient numeroUGAdm read from columns 175..180.
 * Setters of persisted fields report old and new values through the inherited changeSupport. The
 * pair of entry number and unit is the identity in three places: the table's unique constraint,
 * equals, and the count query from getNamedQuery. inicializaTransientes copies the loaded unit's
 * number back into numeroUGAdm, and montaIdentificadorRegistro labels a raw line by its number
 * columns.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import br.gov.pi.tce.sagres.importacao.AtributoChave;
import br.gov.pi.tce.sagres.importacao.AtributoSimples;
import br.gov.pi.tce.sagres.importacao.MapeamentoDireto;
import br.gov.pi.tce.sagres.importacao.MapeamentoIndireto;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * The unique key lets one number repeat across units, and the named query counts stored rows with
 * the same number and unit, so a count above zero means that pair already exists.
 */
@Entity
@Table(name = "LancamentoContabil", schema = "TCE", uniqueConstraints = @UniqueConstraint(columnNames = {"nu_Lancamento",
        "id_UGestoraAdm"}))
@NamedQueries({@NamedQuery(name = "LancamentoContabil.naoDeveExistir", query = "select count(*) from LancamentoContabil obj where "
        + "obj.numeroLancamento = :numeroLancamento "
        + "AND obj.unidadeGestoraAdm = :unidadeGestoraAdm")})
public class LancamentoContabil extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    // Identity column: the database assigns the value on insert, so it stays null on a new entity
    // until the row is written.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_LancamentoContabil", nullable = false)
    private Integer idLancamentoContabil;
    // Year and month carry no column annotation, unlike the fields read from the line; the year
    // must fall in 2000..2020 inclusive.
    @Range(min = 2000, max = 2020, message = "O ano de referência informado é inválido.")
    @NotNull(message = "O ano de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @NotNull(message = "O mês de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;
    // Columns 7..14 give eight characters, matching both the column length and the @Length limit
    // of 8.
    @NotEmpty(message = "O número do lançamento é de preenchimento obrigatório.")
    @Length(max = 8, message = "O número do lançamento deve ter no máximo 8 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Lancamento", nullable = false, length = 8)
    @AtributoSimples(inicio = 7, fim = 14, nomeCampo = "Nº do registro ou lançamento")
    private String numeroLancamento;
    // Columns 15..22 give eight characters, stored in a full timestamp column.
    @NotNull(message = "A data de lançamento é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "dt_Lancamento", nullable = false)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @AtributoSimples(inicio = 15, fim = 22, nomeCampo = "Data do registro ou lançamento")
    private Date dataLancamento;
    // The single character in column 23 is matched against TipoLancamento's numero as a Short;
    // being lazy, the type is fetched only on first access.
    @NotNull(message = "O tipo de lançamento é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "id_TipoLancamento", referencedColumnName = "id_TipoLancamento", nullable = false)
    @ForeignKey(name = "FK_LCO_TIPO_LANCAMENTO")
    @MapeamentoDireto(classeAlvo = TipoLancamento.class, inicio = 23, fim = 23, typeParametroMapeamento = Short.class, mapeamento = "numero", nomeCampo = "Código do tipo de lancamento")
    private TipoLancamento tipoLancamento;
    // Same scheme as the entry type, using column 24 and TipoMovimentoContabil's numero.
    @NotNull(message = "O tipo de movimento contábil é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "id_TipoMovimentoContabil", referencedColumnName = "id_TipoMovimentoContabil", nullable = false)
    @ForeignKey(name = "FK_LCO_TIPO_MOVIMENTO")
    @MapeamentoDireto(classeAlvo = TipoMovimentoContabil.class, inicio = 24, fim = 24, typeParametroMapeamento = Short.class, mapeamento = "numero", nomeCampo = "Código do tipo de movimento contabil")
    private TipoMovimentoContabil tipoMovimentoContabil;
    // Columns 25..174 hold 150 characters, equal to the column length and the @Length maximum.
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 150, message = "A descrição deve ter no máximo 150 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_Lancamento", nullable = false, length = 150)
    @AtributoSimples(inicio = 25, fim = 174, nomeCampo = "Histórico do registro contábil")
    private String descricao;
    // Carries no column range of its own; the only column naming UnidadeGestoraAdm is the
    // transient numeroUGAdm below.
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "id_UGestoraAdm", referencedColumnName = "id_UGestoraAdm", nullable = false)
    @ForeignKey(name = "FK_LCO_UNIDADE_GESTORA_ADM")
    @MapeamentoIndireto
    private UnidadeGestoraAdm unidadeGestoraAdm;
    // Not persisted: holds the six characters of columns 175..180, paired with UnidadeGestoraAdm's
    // numeroUGAdm, and is refilled from the loaded unit by inicializaTransientes.
    @Transient
    @AtributoChave(inicio = 175, fim = 180, mapeamento = "numeroUGAdm", classeAlvo = UnidadeGestoraAdm.class, nomeCampo = "Número da Unidade Gestora")
    private String numeroUGAdm;
    // Inverse side owned by LancamentoContabilItem.lancamentoContabil; CascadeType.ALL carries
    // persist, merge and remove of a header on to the items held in this list.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "lancamentoContabil")
    private List<LancamentoContabilItem> lancamentoContabilItemList;

    public LancamentoContabil() {
    }

    public LancamentoContabil(Integer idLancamentoContabil) {
        this.idLancamentoContabil = idLancamentoContabil;
    }

    // Assigns the fields directly, so no property-change event fires, and leaves all relations and
    // the item list null.
    public LancamentoContabil(Integer idLancamentoContabil, String deLancamento, Short dtAnoReferencia, Date dtLancamento, Short dtMesReferencia, String nuLancamento) {
        this.idLancamentoContabil = idLancamentoContabil;
        this.descricao = deLancamento;
        this.anoReferencia = dtAnoReferencia;
        this.dataLancamento = dtLancamento;
        this.mesReferencia = dtMesReferencia;
        this.numeroLancamento = nuLancamento;
    }

    public Integer getIdLancamentoContabil() {
        return idLancamentoContabil;
    }

    public String getDescricao() {
        return descricao;
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public Date getDataLancamento() {
        return dataLancamento;
    }

    public Short getMesReferencia() {
        return mesReferencia;
    }

    public String getNumeroLancamento() {
        return numeroLancamento;
    }

    public TipoLancamento getTipoLancamento() {
        return tipoLancamento;
    }

    public TipoMovimentoContabil getTipoMovimentoContabil() {
        return tipoMovimentoContabil;
    }

    public UnidadeGestoraAdm getUnidadeGestoraAdm() {
        return unidadeGestoraAdm;
    }

    public List<LancamentoContabilItem> getLancamentoContabilItemList() {
        return lancamentoContabilItemList;
    }

    // Changes to the id, to numeroUGAdm and to the item list raise no property-change event,
    // unlike the field setters.
    public void setIdLancamentoContabil(Integer idLancamentoContabil) {
        this.idLancamentoContabil = idLancamentoContabil;
    }

    // Each setter keeps the old value before assigning so the event carries both, and fires after
    // the assignment so a listener calling the getter sees the new value.
    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
    }

    public void setDataLancamento(Date newValue) {
        Date oldValue = this.dataLancamento;
        this.dataLancamento = newValue;
        changeSupport.firePropertyChange("dataLancamento", oldValue, newValue);
    }

    public void setMesReferencia(Short newValue) {
        Short oldValue = this.mesReferencia;
        this.mesReferencia = newValue;
        changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }

    public void setNumeroLancamento(String newValue) {
        String oldValue = this.numeroLancamento;
        this.numeroLancamento = newValue;
        changeSupport.firePropertyChange("numeroLancamento", oldValue, newValue);
    }

    public void setTipoLancamento(TipoLancamento newValue) {
        TipoLancamento oldValue = this.tipoLancamento;
        this.tipoLancamento = newValue;
        changeSupport.firePropertyChange("tipoLancamento", oldValue, newValue);
    }

    public void setTipoMovimentoContabil(TipoMovimentoContabil newValue) {
        TipoMovimentoContabil oldValue = this.tipoMovimentoContabil;
        this.tipoMovimentoContabil = newValue;
        changeSupport.firePropertyChange("tipoMovimentoContabil", oldValue, newValue);
    }

    public void setUnidadeGestoraAdm(UnidadeGestoraAdm newValue) {
        UnidadeGestoraAdm oldValue = this.unidadeGestoraAdm;
        this.unidadeGestoraAdm = newValue;
        changeSupport.firePropertyChange("unidadeGestoraAdm", oldValue, newValue);
    }

    // Replaces the list reference only; each item must also point back through
    // setLancamentoContabil, since the item side holds the join column.
    public void setLancamentoContabilItemList(List<LancamentoContabilItem> newValue) {
        this.lancamentoContabilItemList = newValue;
    }

    public String getNumeroUGAdm() {
        return numeroUGAdm;
    }

    public void setNumeroUGAdm(String numeroUGAdm) {
        this.numeroUGAdm = numeroUGAdm;
    }

    // Equality compares numeroLancamento and the unit, the two fields of the unique key, so two
    // entries with the same number in different units are different. Two entries with a null
    // number and unit compare equal.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a LancamentoContabil, keeping the relation symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final LancamentoContabil other = (LancamentoContabil) obj;
        if ((this.numeroLancamento == null) ? (other.numeroLancamento != null) : !this.numeroLancamento.equals(other.numeroLancamento)) {
            return false;
        }
        // The reference check first lets two null units, or the same unit object, pass without
        // calling equals.
        if (this.unidadeGestoraAdm != other.unidadeGestoraAdm && (this.unidadeGestoraAdm == null || !this.unidadeGestoraAdm.equals(other.unidadeGestoraAdm))) {
            return false;
        }
        return true;
    }

    @Override
    public void inicializaTransientes() {
        // With no unit set, numeroUGAdm is left as it is, so a value read from the line stays.
        if (unidadeGestoraAdm != null) {
            setNumeroUGAdm(unidadeGestoraAdm.getNumeroUGAdm());
        }
    }

    // The hash uses the number alone, a subset of the equals fields, so equal entries share a hash.
    // Changing the number while the entity sits in a hash set or map makes it unreachable there.
    @Override
    public int hashCode() {
        int hash = 5;
        // With a null number the result is 53 * 5 + 0 = 265; otherwise it is 265 plus the string's
        // hash, wrapping on int overflow.
        hash = 53 * hash + (this.numeroLancamento != null ? this.numeroLancamento.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        // dataLancamento must be set, since it is formatted as day/month/four-digit year by a
        // formatter built anew on each call.
        return "No. " + getNumeroLancamento() + " - De " + new SimpleDateFormat("dd/MM/yyyy").format(getDataLancamento());
    }

    @Override
    public Query getNamedQuery(Object obj, EntityManager em) {
        LancamentoContabil entity = (LancamentoContabil) obj;
        Query q = em.createNamedQuery("LancamentoContabil.naoDeveExistir");
        q.setParameter("numeroLancamento", entity.getNumeroLancamento());
        // The unit is bound as an entity, so the query compares the stored reference with that
        // unit's identifier.
        q.setParameter("unidadeGestoraAdm", entity.getUnidadeGestoraAdm());

        return q;
    }

    @Override
    public String montaIdentificadorRegistro(String row) {
        try {
            // substring(6, 14) yields columns 7..14, the same slice as numeroLancamento; a row
            // shorter than 14 characters, or a null row, throws and is caught below.
            return " Id: Número do lançamento " + row.substring(6, 14);
        } catch (Exception ex) {
            // A null row appears as the text null between the brackets.
            return "Linha do Arquivo [" + row + "]";
        }
    }
}
