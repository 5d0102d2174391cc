/*
 * Maps one line of an accounting entry to TCE.LancamentoContabilItem: an account, an optional
 * nature code, a value and a unit under a LancamentoContabil header. Its fixed-width columns
 * repeat the header's number in 7..14 and add the account number (15..34), the nature code (35),
 * the value (36..51) and a unit number (52..57). The transient numbers are the keys that link the
 * header and account, and inicializaTransientes fills them back from loaded relations. Field
 * setters report changes through the inherited changeSupport. Equality and the duplicate-count
 * query use only header and account, while the table's unique key also covers nature and unit.
 */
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
 * Two rows of one header and account that differ only in nature pass the four-column constraint,
 * yet the named query counts both of them.
 */
@Entity
@Table(name = "LancamentoContabilItem", schema = "TCE", uniqueConstraints = @UniqueConstraint(columnNames = {"id_LancamentoContabil",
        "id_ElencoContas", "id_TipoNatureza", "id_UGestora"}))
@NamedQueries({@NamedQuery(name = "LancamentoContabilItem.naoDeveExistir", query = "select count(*) from LancamentoContabilItem "
        + "obj where obj.lancamentoContabil = :lancamentoContabil "
        + "and obj.elencoConta = :elencoConta ")})
public class LancamentoContabilItem extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    // Identity column: assigned by the database on insert, so null on a new item until its row is
    // written.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_ItemLancamentoContabil", nullable = false)
    private Integer idItemLancamentoContabil;
    // Year and month have no column annotation; the year must fall in 2000..2020 inclusive and the
    // month in 1..12.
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
    // Owning side of the header's item list: this join column is what the database stores, so
    // adding an item to that list alone does not link it.
    @NotNull(message = "O lançamento contábil é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "id_LancamentoContabil", referencedColumnName = "id_LancamentoContabil", nullable = false)
    @ForeignKey(name = "FK_LCI_LANCAMENTO_CONTABIL")
    @MapeamentoIndireto
    private LancamentoContabil lancamentoContabil;
    // Not persisted: columns 7..14, the same slice as the header's number, paired with
    // LancamentoContabil's numeroLancamento.
    @Transient
    @AtributoChave(inicio = 7, fim = 14, mapeamento = "numeroLancamento", classeAlvo = LancamentoContabil.class, nomeCampo = "Número do lancamento contabil")
    private String numeroLancamento;
    @NotNull(message = "A conta contábil é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "id_ElencoContas", referencedColumnName = "id_ElencoContas", nullable = false)
    @ForeignKey(name = "FK_LCI_ELENCO_CONTA")
    @MapeamentoIndireto
    private ElencoConta elencoConta;
    // Columns 15..34 give twenty characters, paired with ElencoConta's numeroContaContabil; not
    // persisted.
    @Transient
    @AtributoChave(inicio = 15, fim = 34, mapeamento = "numeroContaContabil", classeAlvo = ElencoConta.class, nomeCampo = "Número da conta contabil")
    private String numeroContaContabil;
    // The only optional relation, with no @NotNull and a nullable join column; its code is the
    // single character in column 35, matched to TipoNatureza's numero as a Short.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_TipoNatureza", referencedColumnName = "id_TipoNatureza")
    @ForeignKey(name = "FK_LCI_TIPO_NATUREZA")
    @MapeamentoDireto(classeAlvo = TipoNatureza.class, inicio = 35, fim = 35, typeParametroMapeamento = Short.class, mapeamento = "numero", nomeCampo = "Código da natureza")
    private TipoNatureza tipoNatureza;
    // Columns 36..51 give sixteen characters; precision 23 and scale 2 allow up to 21 digits
    // before the decimal point and 2 after it.
    @NotNull(message = "O valor do lançamento é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Lancamento", nullable = false, precision = 23, scale = 2)
    @AtributoSimples(inicio = 36, fim = 51, nomeCampo = "Valor lançado")
    @Somar
    private BigDecimal valorLancamento;
    // Unlike the other relations, it carries no import annotation; numeroUG below points to the
    // header's unit path, not to this field.
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ForeignKey(name = "FK_LCOI_UNIDADE_GESTORA")
    private UnidadeGestora unidadeGestora;
    // Columns 52..57, six characters, paired with the path unidadeGestoraAdm.numeroUGAdm on
    // LancamentoContabil, which is the header's unit and not this item's unidadeGestora.
    @Transient
    @AtributoChave(inicio = 52, fim = 57, mapeamento = "unidadeGestoraAdm.numeroUGAdm", classeAlvo = LancamentoContabil.class, nomeCampo = "Número da Unidade Gestora")
    private String numeroUG;

    public LancamentoContabilItem() {
    }

    public LancamentoContabilItem(Integer idItemLancamentoContabil) {
        this.idItemLancamentoContabil = idItemLancamentoContabil;
    }

    // Assigns the fields directly, with no property-change event, and leaves every relation null.
    public LancamentoContabilItem(Integer idItemLancamentoContabil, Short dtAnoReferencia, Short dtMesReferencia, BigDecimal vlLancamento) {
        this.idItemLancamentoContabil = idItemLancamentoContabil;
        this.anoReferencia = dtAnoReferencia;
        this.mesReferencia = dtMesReferencia;
        this.valorLancamento = vlLancamento;
    }

    public Integer getIdItemLancamentoContabil() {
        return idItemLancamentoContabil;
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public Short getMesReferencia() {
        return mesReferencia;
    }

    public BigDecimal getValorLancamento() {
        return valorLancamento;
    }

    public ElencoConta getElencoConta() {
        return elencoConta;
    }

    public LancamentoContabil getLancamentoContabil() {
        return lancamentoContabil;
    }

    public TipoNatureza getTipoNatureza() {
        return tipoNatureza;
    }

    // The id, numeroContaContabil, numeroLancamento, unidadeGestora and numeroUG setters raise no
    // property-change event.
    public void setIdItemLancamentoContabil(Integer newValue) {
        this.idItemLancamentoContabil = newValue;
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
    }

    public void setMesReferencia(Short newValue) {
        Short oldValue = this.mesReferencia;
        this.mesReferencia = newValue;
        changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }

    public void setValorLancamento(BigDecimal newValue) {
        BigDecimal oldValue = this.valorLancamento;
        this.valorLancamento = newValue;
        changeSupport.firePropertyChange("valorLancamento", oldValue, newValue);
    }

    public void setElencoConta(ElencoConta newValue) {
        ElencoConta oldValue = this.elencoConta;
        this.elencoConta = newValue;
        changeSupport.firePropertyChange("elencoConta", oldValue, newValue);
    }

    // Sets only this side; the header's item list is not touched, so code holding that list must
    // add the item itself.
    public void setLancamentoContabil(LancamentoContabil newValue) {
        LancamentoContabil oldValue = this.lancamentoContabil;
        this.lancamentoContabil = newValue;
        changeSupport.firePropertyChange("lancamentoContabil", oldValue, newValue);
    }

    public void setTipoNatureza(TipoNatureza newValue) {
        TipoNatureza oldValue = this.tipoNatureza;
        this.tipoNatureza = newValue;
        changeSupport.firePropertyChange("tipoNatureza", oldValue, newValue);
    }

    public String getNumeroContaContabil() {
        return numeroContaContabil;
    }

    public void setNumeroContaContabil(String numeroContaContabil) {
        this.numeroContaContabil = numeroContaContabil;
    }

    public String getNumeroLancamento() {
        return numeroLancamento;
    }

    public void setNumeroLancamento(String numeroLancamento) {
        this.numeroLancamento = numeroLancamento;
    }

    // Equality uses the account and the header. The header's own equals compares its number and
    // unit, so items with the same account under two headers with the same number in one unit
    // compare equal.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final LancamentoContabilItem other = (LancamentoContabilItem) obj;
        // The account is checked first; the reference comparison lets two nulls or the same object
        // pass without calling equals.
        if (this.elencoConta != other.elencoConta && (this.elencoConta == null || !this.elencoConta.equals(other.elencoConta))) {
            return false;
        }
        // The header's equals compares its number and unit, so two distinct header objects with
        // the same pair count as the same header here.
        if (this.lancamentoContabil != other.lancamentoContabil && (this.lancamentoContabil == null || !this.lancamentoContabil.equals(other.lancamentoContabil))) {
            return false;
        }
        return true;
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora unidadeGestora) {
        this.unidadeGestora = unidadeGestora;
    }

    public String getNumeroUG() {
        return numeroUG;
    }

    public void setNumeroUG(String numeroUG) {
        this.numeroUG = numeroUG;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // The result is 43 * (43 * 3 + a) + b = 5547 + 43a + b, where a is the account hash and b
        // the header hash, so 5547 when both are null. The header hash uses its number alone, so
        // items of different units sharing a number and account collide yet stay unequal.
        hash = 43 * hash + (this.elencoConta != null ? this.elencoConta.hashCode() : 0);
        hash = 43 * hash + (this.lancamentoContabil != null ? this.lancamentoContabil.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        // The header must be set, since its number is read here; the id is null until the row is
        // inserted.
        return "No. Lançamento: " + getLancamentoContabil().getNumeroLancamento() + " Mês/Ano: " + getMesReferencia() + "/" + getAnoReferencia() + " Id: " + getIdItemLancamentoContabil();
    }

    @Override
    public Query getNamedQuery(Object obj, EntityManager em) {
        LancamentoContabilItem entity = (LancamentoContabilItem) obj;
        Query q = em.createNamedQuery("LancamentoContabilItem.naoDeveExistir");
        // Nature and unit are not bound, so stored rows that differ from this item only in those
        // still add to the count.
        q.setParameter("lancamentoContabil", entity.getLancamentoContabil());
        q.setParameter("elencoConta", entity.getElencoConta());
        return q;
    }

    public void inicializaTransientes() {
        if (elencoConta != null) {
            numeroContaContabil = elencoConta.getNumeroContaContabil();
        }
        if (lancamentoContabil != null) {
            numeroLancamento = lancamentoContabil.getNumeroLancamento();
            // When a header exists, it must have its unit set, because the unit number is read
            // through it; numeroUG takes the header's unit number, not this item's unidadeGestora.
            setNumeroUG(lancamentoContabil.getUnidadeGestoraAdm().getNumeroUGAdm());

        }
    }

    // The first slice, substring(6, 14), covers columns 7..14, and the second, substring(14, 34),
    // columns 15..34. A short or null row throws, and the whole line is returned instead.
    @Override
    public String montaIdentificadorRegistro(String row) {
        try {
            return " Id: Número do lançamento " + row.substring(6, 14) + ", " + "Número da conta contábil " + row.substring(14, 34);
        } catch (Exception ex) {
            return "Linha do Arquivo [" + row + "]";
        }
    }
}
