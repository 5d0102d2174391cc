package br.gov.pi.tce.sagres.entity.v2013;

import br.gov.pi.tce.sagres.importacao.AtributoChave;
import br.gov.pi.tce.sagres.importacao.AtributoSimples;
import br.gov.pi.tce.sagres.importacao.MapeamentoDireto;
import br.gov.pi.tce.sagres.importacao.MapeamentoIndireto;
import br.gov.pi.tce.sagres.importacao.Somar;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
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
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.validator.constraints.Range;

/**
 * Representa a tabela DespesaExtra.
 */
@Entity
@Table(name = "DespesaExtra", schema = "TCE", uniqueConstraints =
@UniqueConstraint(columnNames =
{
    "id_RelacionamentoDespesaExtra", "id_AtualizacaoDespExtra", "dt_AnoReferencia", "dt_MesReferencia", "id_UGestoraAdm", "id_TipoFonteRecursos"
}))
@NamedQueries(@NamedQuery(name = "DespesaExtra.naoDeveExistir", query
        = "select count(*) from DespesaExtra obj where obj.relacionamentoDespesaExtra = :relacionamentoDespesaExtra "
        + "and obj.tipoFonteRecurso = :tipoFonteRecurso "
        + "and obj.unidadeGestoraAdm = :unidadeGestoraAdm "
        + "and obj.tipoDespesaExtra = :tipoDespesaExtra "
        + "and obj.anoReferencia = :anoReferencia "
        + "and obj.mesReferencia = :mesReferencia"))
public class DespesaExtra
        extends EntityTCE implements Serializable {

    // Changing this makes instances serialized under the old value fail to deserialize.
    private static final long serialVersionUID = 1L;

    /**
     * Atributo idDespesaExtra
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_DespesaExtra", nullable = false
    )
    private Integer idDespesaExtra;

    /**
     * Atributo anoReferencia
     */
    @Range(min = 2000, max = 2020, message = "O ano de referência informado é inválido.")
    @NotNull(message = "O ano de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false
    )
    private Short anoReferencia;

    /**
     * Atributo mesReferencia
     */
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @NotNull(message = "O mês de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false
    )
    private Short mesReferencia;

    /**
     * Atributo relacionamentoDespesaExtra
     */
    @NotNull(message = "O relacionamento com a despesa extra é de preenchimento obrigatório.")
    @JoinColumn(name = "id_RelacionamentoDespesaExtra", referencedColumnName = "id_RelacionamentoDespesaExtra", nullable = false
    )
    @ManyToOne(optional = false, fetch = FetchType.LAZY, targetEntity = RelacionamentoDespesaExtra.class)
    @ForeignKey(name = "FK_DESPESA_EXTRA_REL_DESPESA_EXTRA")
    @MapeamentoIndireto
    private RelacionamentoDespesaExtra relacionamentoDespesaExtra;

    // Campo transiente usado na importacao para localizar o RelacionamentoDespesaExtra.
    /**
     * Atributo numeroContaContabil
     */
    @Transient
    @AtributoChave(inicio = 7, fim = 26, classeAlvo = RelacionamentoDespesaExtra.class, mapeamento = "elencoConta.numeroContaContabil", nomeCampo = "Conta contabil da despesa extra.")
    private String numeroContaContabil;

    /**
     * Atributo tipoDespesaExtra
     */
    @NotNull(message = "O tipo de registro da despesa extra é obrigatório.")
    @JoinColumn(name = "id_AtualizacaoDespExtra", referencedColumnName = "id_AtualizacaoDespExtra", nullable = false
    )
    @ManyToOne(optional = false, fetch = FetchType.LAZY, targetEntity = TipoRegistroDespExtra.class)
    @ForeignKey(name = "FK_DEX_TIPO_DESP_EXTRA")
    @MapeamentoDireto(classeAlvo = TipoRegistroDespExtra.class, inicio = 27, fim = 27, mapeamento = "numero", typeParametroMapeamento = Short.class, nomeCampo = "Código do tipo de despesa extra.")
    private TipoRegistroDespExtra tipoDespesaExtra;

    /**
     * Atributo valorLancamentoExtra
     */
    @NotNull(message = "O valor do lançamento é obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_LancamentoExtra", nullable = false,
            precision = 23, scale = 2
    )
    @AtributoSimples(inicio = 28, fim = 43, nomeCampo = "Valor mensal lançado")
    @Somar
    private BigDecimal valorLancamentoExtra;

    /**
     * Atributo unidadeGestoraAdm
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestoraAdm", referencedColumnName = "id_UGestoraAdm", nullable = false
    )
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_DEX_UN_GESTORA_ADM")
    @MapeamentoIndireto
    private UnidadeGestoraAdm unidadeGestoraAdm;

    // Campo transiente usado na importacao para localizar a UnidadeGestoraAdm.
    /**
     * Atributo numeroUGAdm
     */
    @Transient
    @AtributoChave(inicio = 44, fim = 49, mapeamento = "numeroUGAdm", classeAlvo = UnidadeGestoraAdm.class, nomeCampo = "Número da Unidade Gestora")
    private String numeroUGAdm;

    /**
     * Atributo tipoFonteRecurso
     */
    @NotNull(message = "Tipo da Fonte de recursos é de preenchimento obrigatório.")
    @JoinColumn(name = "ID_TIPOFONTERECURSOS", referencedColumnName = "ID_TIPOFONTERECURSOS", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.EAGER)
    @ForeignKey(name =  "FK_DESPESA_EXTRA_TIPO_FONTE_RECURSO")
    @MapeamentoDireto(inicio = 50, fim = 51, mapeamento = "numero", typeParametroMapeamento = Short.class, classeAlvo = TipoFonteRecurso.class, nomeCampo = "Número da Tipo da Fonte de recursos")
    private TipoFonteRecurso tipoFonteRecurso;

    /**
     * Creates a new instance of <code>DespesaExtra</code> without parameters.
     */
    public DespesaExtra() {
    }

    /**
     * Creates a new instance of <code>DespesaExtra</code> with the specified
     * values.
     *
     * @param idDespesaExtra the idDespesaExtra of the DespesaExtra.
     */
    public DespesaExtra(Integer idDespesaExtra) {
        // Only the id is set. The mandatory fields stay null, so this instance fails validation as
        // it stands.
        this.idDespesaExtra = idDespesaExtra;
    }

    /**
     * Creates a new instance of <code>DespesaExtra</code> with the specified
     * values.
     *
     * @param idDespesaExtra the idDespesaExtra of the DespesaExtra.
     * @param dtAnoReferencia the dt_AnoReferencia of the DespesaExtra.
     * @param dtMesReferencia the dt_MesReferencia of the DespesaExtra.
     * @param vlLancamentoExtra the vl_LancamentoExtra of the DespesaExtra.
     */
    public DespesaExtra(Integer idDespesaExtra, Short dtAnoReferencia, Short dtMesReferencia, BigDecimal vlLancamentoExtra) {
        // The associations stay null here, so the NotNull checks fail until they are set.
        this.idDespesaExtra = idDespesaExtra;
        this.anoReferencia = dtAnoReferencia;
        this.mesReferencia = dtMesReferencia;
        this.valorLancamentoExtra = vlLancamentoExtra;
    }

    /**
     * Retorna o atributo idDespesaExtra do objeto DespesaExtra
     *
     * @return Integer - idDespesaExtra do objeto DespesaExtra
     */
    public Integer getIdDespesaExtra() {
        return idDespesaExtra;
    }

    /**
     * Retorna o atributo anoReferencia do objeto DespesaExtra
     *
     * @return Short - anoReferencia do objeto DespesaExtra
     */
    public Short getAnoReferencia() {
        return anoReferencia;
    }

    /**
     * Retorna o atributo mesReferencia do objeto DespesaExtra
     *
     * @return Short - mesReferencia do objeto DespesaExtra
     */
    public Short getMesReferencia() {
        return mesReferencia;
    }

    /**
     * Retorna o atributo valorLancamentoExtra do objeto DespesaExtra
     *
     * @return BigDecimal - valorLancamentoExtra do objeto DespesaExtra
     */
    public BigDecimal getValorLancamentoExtra() {
        return valorLancamentoExtra;
    }

    /**
     * Retorna o atributo tipoDespesaExtra do objeto DespesaExtra
     *
     * @return TipoRegistroDespExtra - tipoDespesaExtra do objeto DespesaExtra
     */
    public TipoRegistroDespExtra getTipoDespesaExtra() {
        return tipoDespesaExtra;
    }

    /**
     * Retorna o atributo unidadeGestoraAdm do objeto DespesaExtra
     *
     * @return UnidadeGestoraAdm - unidadeGestoraAdm do objeto DespesaExtra
     */
    public UnidadeGestoraAdm getUnidadeGestoraAdm() {
        return unidadeGestoraAdm;
    }

    /**
     * Retorna o atributo relacionamentoDespesaExtra do objeto DespesaExtra
     *
     * @return RelacionamentoDespesaExtra - relacionamentoDespesaExtra do objeto
     * DespesaExtra
     */
    public RelacionamentoDespesaExtra getRelacionamentoDespesaExtra() {
        return relacionamentoDespesaExtra;
    }

    /**
     * Seta o atributo idDespesaExtra com o valor passado.
     *
     * @param newValue - novo idDespesaExtra
     */
    public void setIdDespesaExtra(Integer newValue) {
        // The column is an IDENTITY column, so the database assigns this value when a new row is
        // inserted.
        this.idDespesaExtra = newValue;
    }

    /**
     * Seta o atributo anoReferencia com o valor passado. O
     * PropertychangeListener é notificado sobre a mudança de o valor do
     * atributo.
     *
     * @param newValue - novo anoReferencia
     */
    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        // Listeners registered on changeSupport are notified only from these setters. The setters
        // for the id, the transient keys and tipoFonteRecurso fire nothing.
        changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
    }

    /**
     * Seta o atributo mesReferencia com o valor passado. O PropertyChange é
     * notificado sobre a mudança de o valor do atributo.
     *
     * @param newValue - novo mesReferencia
     */
    public void setMesReferencia(Short newValue) {
        Short oldValue = this.mesReferencia;
        this.mesReferencia = newValue;
        changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }

    /**
     * Seta o atributo valorLancamentoExtra com o valor passado. O
     * PropertyChange é notificado sobre a mudança de o valor do atributo.
     *
     * @param newValue - novo valorLancamentoExtra
     */
    public void setValorLancamentoExtra(BigDecimal newValue) {
        // A year outside 2000 to 2020 or a month outside 1 to 12 fails validation. The value
        // column keeps 23 digits with 2 decimals, leaving 21 digits before the point. The import
        // reads it from columns 28 to 43, which is 16 characters.
        BigDecimal oldValue = this.valorLancamentoExtra;
        this.valorLancamentoExtra = newValue;
        changeSupport.firePropertyChange("valorLancamentoExtra", oldValue, newValue);
    }

    /**
     * Seta o atributo tipoDespesaExtra com o valor passado. O PropertyChange é
     * notificado sobre a mudança de o valor do atributo.
     *
     * @param newValue - novo tipoDespesaExtra
     */
    public void setTipoDespesaExtra(TipoRegistroDespExtra newValue) {
        TipoRegistroDespExtra oldValue = this.tipoDespesaExtra;
        this.tipoDespesaExtra = newValue;
        changeSupport.firePropertyChange("tipoDespesaExtra", oldValue, newValue);
    }

    /**
     * Seta o atributo unidadeGestoraAdm com o valor passado. O PropertyChange é
     * notificado sobre a mudança de o valor do atributo.
     *
     * @param newValue - novo unidadeGestoraAdm
     */
    public void setUnidadeGestoraAdm(UnidadeGestoraAdm newValue) {
        UnidadeGestoraAdm oldValue = this.unidadeGestoraAdm;
        this.unidadeGestoraAdm = newValue;
        changeSupport.firePropertyChange("unidadeGestoraAdm", oldValue, newValue);
    }

    /**
     * Seta o atributo relacionamentoDespesaExtra com o valor passado. O
     * PropertyChange é notificado sobre a mudança de o valor do atributo.
     *
     * @param newValue - novo relacionamentoDespesaExtra
     */
    public void setRelacionamentoDespesaExtra(RelacionamentoDespesaExtra newValue) {
        RelacionamentoDespesaExtra oldValue = this.relacionamentoDespesaExtra;
        this.relacionamentoDespesaExtra = newValue;
        changeSupport.firePropertyChange("relacionamentoDespesaExtra", oldValue, newValue);
    }

    // Transient: never persisted. It is filled by the import from columns 7 to 26, or by
    // inicializaTransientes, and is then used to find the RelacionamentoDespesaExtra by
    // elencoConta.numeroContaContabil.
    public String getNumeroContaContabil() {
        return numeroContaContabil;
    }

    public void setNumeroContaContabil(String numeroContaContabil) {
        this.numeroContaContabil = numeroContaContabil;
    }

    // Transient: filled from columns 44 to 49 and used to find the UnidadeGestoraAdm by its
    // numeroUGAdm.
    public String getNumeroUGAdm() {
        return numeroUGAdm;
    }

    public void setNumeroUGAdm(String numeroUGAdm) {
        this.numeroUGAdm = numeroUGAdm;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses anoReferencia, mesReferencia, tipoDespesaExtra, relacionamentoDespesaExtra
        // and unidadeGestoraAdm. It ignores idDespesaExtra, valorLancamentoExtra and
        // tipoFonteRecurso.
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final DespesaExtra other = (DespesaExtra) obj;
        // The reference check runs first, so two nulls count as equal. A null here with a non-null
        // in other is unequal.
        if (this.anoReferencia != other.anoReferencia && (this.anoReferencia == null || !this.anoReferencia.equals(other.anoReferencia))) {
            return false;
        }
        if (this.mesReferencia != other.mesReferencia && (this.mesReferencia == null || !this.mesReferencia.equals(other.mesReferencia))) {
            return false;
        }
        if (this.tipoDespesaExtra != other.tipoDespesaExtra && (this.tipoDespesaExtra == null || !this.tipoDespesaExtra.equals(other.tipoDespesaExtra))) {
            return false;
        }
        if (this.relacionamentoDespesaExtra != other.relacionamentoDespesaExtra && (this.relacionamentoDespesaExtra == null || !this.relacionamentoDespesaExtra.equals(other.relacionamentoDespesaExtra))) {
            return false;
        }
        if (this.unidadeGestoraAdm != other.unidadeGestoraAdm && (this.unidadeGestoraAdm == null || !this.unidadeGestoraAdm.equals(other.unidadeGestoraAdm))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only ano and mes are hashed, a subset of the equals fields, so equal objects always
        // share a hash. For 2015 and 3: 37*5+2015 = 2200, then 37*2200+3 = 81403.
        int hash = 5;
        hash = 37 * hash + (this.anoReferencia != null ? this.anoReferencia.hashCode() : 0);
        hash = 37 * hash + (this.mesReferencia != null ? this.mesReferencia.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        // Requires tipoDespesaExtra to be set. Because it is fetched lazily, reading
        // getDescricao() may also need an open persistence context.
        return " Tipo: " + getTipoDespesaExtra().getDescricao() + " Mês/Ano: " + getMesReferencia() + "/" + getAnoReferencia();
    }

    /**
     * Cria e retorna a query que verifica se o registro já existe.
     *
     * @param obj
     * @param em
     * @return Query - Query para o Metodo.
     */
    public Query getNamedQuery(Object obj, EntityManager em) {
        // Throws ClassCastException when obj is not a DespesaExtra.
        DespesaExtra entity = (DespesaExtra) obj;
        // This counts rows matching the same six columns as the table's unique constraint, so a
        // nonzero result means saving this record would violate that constraint.
        Query q = em.createNamedQuery("DespesaExtra.naoDeveExistir");
        q.setParameter("relacionamentoDespesaExtra", entity.getRelacionamentoDespesaExtra());
        q.setParameter("tipoDespesaExtra", entity.getTipoDespesaExtra());
        q.setParameter("mesReferencia", entity.getMesReferencia());
        q.setParameter("anoReferencia", entity.getAnoReferencia());
        q.setParameter("unidadeGestoraAdm", entity.getUnidadeGestoraAdm());
        // Every named parameter in DespesaExtra.naoDeveExistir must be bound. A null value makes
        // its "=" comparison never true in SQL, so the count is zero.
        q.setParameter("tipoFonteRecurso", entity.getTipoFonteRecurso());
        return q;
    }

    /**
     * Popula os campos transientes.
     *
     */
    public void inicializaTransientes() {
        // This is the reverse of the import lookup. It refills the transient key fields from
        // associations that are already loaded, so they carry the same values the import file
        // would have supplied.
        if (this.unidadeGestoraAdm != null) {
            this.setNumeroUGAdm(this.unidadeGestoraAdm.getNumeroUGAdm());
        }
        if (this.relacionamentoDespesaExtra != null) {
            // Requires getElencoConta() to be non-null. Reading it may load the lazy association,
            // so it needs an open persistence context.
            this.numeroContaContabil = this.relacionamentoDespesaExtra.getElencoConta().getNumeroContaContabil();
        }
    }

    /**
     * Monta o identificador do registro, baseado na string de entrada.
     *
     * @param row
     * @return String - A substring adequadade acordo com a implementação.
     */
    public String montaIdentificadorRegistro(String row) {

        try {
            // The offsets match the import layout: begin 6 and end 26 take the 1-based columns 7
            // to 26 declared on numeroContaContabil, and 26 to 27 takes column 27, the
            // tipoDespesaExtra code.
            return " Id: Número da Conta contábil " + row.substring(6, 26) + ", Tipo da receita " + row.substring(26, 27);
        } catch (Exception ex) {
            // A line shorter than 27 characters, or a null row, throws here, and the whole line is
            // echoed instead. A null row gives "Linha do Arquivo [null]".
            return "Linha do Arquivo [" + row + "]";
        }

    }

    // This is the only association fetched eagerly, so it is loaded together with the entity.
    public TipoFonteRecurso getTipoFonteRecurso() {
        return tipoFonteRecurso;
    }

    public void setTipoFonteRecurso(TipoFonteRecurso tipoFonteRecurso) {
        // Writes the field directly, so no property change is fired for it.
        this.tipoFonteRecurso = tipoFonteRecurso;
    }


}
