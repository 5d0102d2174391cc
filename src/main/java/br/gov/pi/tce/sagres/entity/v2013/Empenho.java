/*
 * Persists one empenho as a JPA entity tied to a Dotacao, a Fornecedor and a UnidadeGestora, with
 * its number, date, amount and an optional history text. Those six fields are required by NotNull
 * or NotEmpty and by non-nullable columns, and the number's length is also validated. The
 * PagamentoEmpenho list is mapped by that entity's empenho field, so the foreign key lives on the
 * payment side, and cascade ALL also propagates persist and merge to the payments. Setters other
 * than the id setter report changes through the inherited changeSupport.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Empenho da despesa sobre uma dotação.
 */
@Entity
@Table(name = "EMPENHO", schema = "TCE")
public class Empenho extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database assigns this on insert through IDENTITY.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_EMPENHO", nullable = false)
    private Integer idEmpenho;
    /**
     * NotEmpty rejects null or "", and Length rejects more than 7 characters, so "1234567" passes
     * and "12345678" fails validation.
     */
    @NotEmpty(message = "O número do empenho é de preenchimento obrigatório.")
    @Length(max = 7, message = "O número do empenho deve ter no máximo 7 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_EMPENHO", nullable = false, length = 7)
    private String numero;
    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @NotNull(message = "A data do empenho é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "DT_EMPENHO", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataEmpenho;
    /**
     * Each empenho points to exactly one Dotacao, fetched lazily.
     */
    @NotNull(message = "A dotação é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_DOTACAO", referencedColumnName = "ID_DOTACAO", nullable = false)
    private Dotacao dotacao;
    @NotNull(message = "O fornecedor é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_FORNECEDOR", referencedColumnName = "ID_FORNECEDOR", nullable = false)
    private Fornecedor fornecedor;
    /**
     * Mapped with precision 23 and scale 2, like the other monetary columns. Only null is refused.
     */
    @NotNull(message = "O valor do empenho é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_EMPENHO", nullable = false, precision = 23, scale = 2)
    private BigDecimal valor;
    /**
     * Optional history text in DE_HISTORICO. The 255-character limit is set only by the mapping.
     */
    @Column(name = "DE_HISTORICO", length = 255)
    private String descricao;
    /**
     * Required UnidadeGestora, joined on ID_UGESTORA as in Dotacao.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;
    // Remover o empenho remove também os seus pagamentos.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "empenho")
    private List<PagamentoEmpenho> pagamentoEmpenhoList;

    public Integer getIdEmpenho() {
        return idEmpenho;
    }

    public void setIdEmpenho(Integer idEmpenho) {
        this.idEmpenho = idEmpenho;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String newValue) {
        String oldValue = this.numero;
        this.numero = newValue;
        changeSupport.firePropertyChange("numero", oldValue, newValue);
    }

    public Date getDataEmpenho() {
        return dataEmpenho;
    }

    /**
     * The Date object is stored by reference, so a later change through the caller's variable
     * alters this field without a notification.
     */
    public void setDataEmpenho(Date newValue) {
        Date oldValue = this.dataEmpenho;
        this.dataEmpenho = newValue;
        changeSupport.firePropertyChange("dataEmpenho", oldValue, newValue);
    }

    public Dotacao getDotacao() {
        return dotacao;
    }

    public void setDotacao(Dotacao newValue) {
        Dotacao oldValue = this.dotacao;
        this.dotacao = newValue;
        changeSupport.firePropertyChange("dotacao", oldValue, newValue);
    }

    public Fornecedor getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Fornecedor newValue) {
        Fornecedor oldValue = this.fornecedor;
        this.fornecedor = newValue;
        changeSupport.firePropertyChange("fornecedor", oldValue, newValue);
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal newValue) {
        BigDecimal oldValue = this.valor;
        this.valor = newValue;
        changeSupport.firePropertyChange("valor", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = this.unidadeGestora;
        this.unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }

    /**
     * Shows only the number, for example "Empenho 0000123", or "Empenho null" before a number is
     * set.
     */
    @Override
    public String toString() {
        return "Empenho " + numero;
    }
}
