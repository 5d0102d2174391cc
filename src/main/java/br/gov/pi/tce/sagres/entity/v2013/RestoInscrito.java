/*
 * Maps a row of TCE.RestoInscrito that identifies a commitment by its year, budget unit code and
 * number, together with the supplier, the amount and the owning UnidadeGestora. It also holds the
 * PagamentoResto rows that refer back to it through their restoInscrito field. Because that side
 * owns the relationship, a payment is linked by setting its restoInscrito, not only by adding it
 * to this list. JPA operations on this entity cascade to the payments in the list. Setters other
 * than the key setter update the field and then report the old and new values to the inherited
 * changeSupport.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;
import java.math.BigDecimal;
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
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Empenho de exercício anterior inscrito em restos a pagar.
 */
@Entity
@Table(name = "RestoInscrito", schema = "TCE")
public class RestoInscrito extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Unlike the other tables here, this one uses mixed-case column names. The key is assigned by
     * the database on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_RestoInscrito", nullable = false)
    private Integer idRestoInscrito;
    /**
     * Stored as a Short and required; toString places it after the slash.
     */
    @NotNull(message = "O ano do empenho é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "dt_AnoEmpenho", nullable = false)
    private Short ano;
    @NotEmpty(message = "A unidade orçamentária é de preenchimento obrigatório.")
    @Length(max = 10, message = "A unidade orçamentária deve ter no máximo 10 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_UnidadeOrcamentaria", nullable = false, length = 10)
    private String unidadeOrcamentaria;
    @NotEmpty(message = "O número do empenho é de preenchimento obrigatório.")
    @Length(max = 7, message = "O número do empenho deve ter no máximo 7 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Empenho", nullable = false, length = 7)
    private String numeroEmpenho;
    @NotNull(message = "O fornecedor é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_FORNECEDOR", referencedColumnName = "ID_FORNECEDOR", nullable = false)
    private Fornecedor fornecedor;
    /**
     * Precision 23 and scale 2 allow up to 21 integer digits and two decimals, e.g. 15000.50.
     */
    @NotNull(message = "O valor inscrito é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_INSCRITO", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorInscrito;
    /**
     * The owning unit is required and lazily loaded.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;
    // Remover o empenho inscrito remove também as suas parcelas.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "restoInscrito")
    private List<PagamentoResto> pagamentoRestoList;

    public Integer getIdRestoInscrito() {
        return idRestoInscrito;
    }

    /**
     * The key setter does not report to changeSupport.
     */
    public void setIdRestoInscrito(Integer idRestoInscrito) {
        this.idRestoInscrito = idRestoInscrito;
    }

    public Short getAno() {
        return ano;
    }

    public void setAno(Short newValue) {
        Short oldValue = this.ano;
        this.ano = newValue;
        changeSupport.firePropertyChange("ano", oldValue, newValue);
    }

    public String getUnidadeOrcamentaria() {
        return unidadeOrcamentaria;
    }

    public void setUnidadeOrcamentaria(String newValue) {
        String oldValue = this.unidadeOrcamentaria;
        this.unidadeOrcamentaria = newValue;
        changeSupport.firePropertyChange("unidadeOrcamentaria", oldValue, newValue);
    }

    public String getNumeroEmpenho() {
        return numeroEmpenho;
    }

    public void setNumeroEmpenho(String newValue) {
        String oldValue = this.numeroEmpenho;
        this.numeroEmpenho = newValue;
        changeSupport.firePropertyChange("numeroEmpenho", oldValue, newValue);
    }

    public Fornecedor getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Fornecedor newValue) {
        Fornecedor oldValue = this.fornecedor;
        this.fornecedor = newValue;
        changeSupport.firePropertyChange("fornecedor", oldValue, newValue);
    }

    public BigDecimal getValorInscrito() {
        return valorInscrito;
    }

    public void setValorInscrito(BigDecimal newValue) {
        BigDecimal oldValue = this.valorInscrito;
        this.valorInscrito = newValue;
        changeSupport.firePropertyChange("valorInscrito", oldValue, newValue);
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = this.unidadeGestora;
        this.unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }

    @Override
    public String toString() {
        // Builds, for example, "Empenho 123/2012" from numeroEmpenho "123" and ano 2012; an unset
        // field prints as null.
        return "Empenho " + numeroEmpenho + "/" + ano;
    }
}
