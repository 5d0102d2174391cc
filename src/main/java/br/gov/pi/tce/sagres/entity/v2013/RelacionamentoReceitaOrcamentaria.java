/*
 * Maps a row of TCE.RELACIONAMENTORECEITAORCAMENTARIA that pairs a unit's own revenue code and
 * optional description with a CodigoReceitaOrcamentaria inside one UnidadeGestora. PrevisaoReceita
 * and ReceitaOrcamentaria both reference this entity through ID_RELRECEITAORCAMENTARIA. Setters
 * other than the key setter update the field and then report the old and new values to the
 * inherited changeSupport. toString pairs the unit's code with its description.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Associação do código de receita da UG ao código de receita orçamentária do TCE.
 */
@Entity
@Table(name = "RELACIONAMENTORECEITAORCAMENTARIA", schema = "TCE")
public class RelacionamentoReceitaOrcamentaria extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key field is spelled idRelReceitaOrcamentaria, and the database assigns it on insert, so
     * it is null before persisting.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_RELRECEITAORCAMENTARIA", nullable = false)
    private Integer idRelReceitaOrcamentaria;
    @NotNull(message = "O código da receita do TCE é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_CODRECORCAMENTARIA", referencedColumnName = "ID_CODRECORCAMENTARIA", nullable = false)
    private CodigoReceitaOrcamentaria codigoReceitaOrcamentaria;
    @NotEmpty(message = "O código da receita na UG é de preenchimento obrigatório.")
    @Length(max = 20, message = "O código da receita na UG deve ter no máximo 20 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_RECORCAMENTARIAUG", nullable = false, length = 20)
    private String numeroReceitaUG;
    /**
     * This field has no validation and a nullable column, so it may stay null, and toString then
     * prints null.
     */
    @Column(name = "DE_RECEITAORCUG", length = 150)
    private String descricaoReceitaUG;
    /**
     * The unit is required and lazily loaded like the other associations.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdRelReceitaOrcamentaria() {
        return idRelReceitaOrcamentaria;
    }

    /**
     * The key setter does not report to changeSupport.
     */
    public void setIdRelReceitaOrcamentaria(Integer idRelReceitaOrcamentaria) {
        this.idRelReceitaOrcamentaria = idRelReceitaOrcamentaria;
    }

    public CodigoReceitaOrcamentaria getCodigoReceitaOrcamentaria() {
        return codigoReceitaOrcamentaria;
    }

    public void setCodigoReceitaOrcamentaria(CodigoReceitaOrcamentaria newValue) {
        CodigoReceitaOrcamentaria oldValue = this.codigoReceitaOrcamentaria;
        this.codigoReceitaOrcamentaria = newValue;
        changeSupport.firePropertyChange("codigoReceitaOrcamentaria", oldValue, newValue);
    }

    public String getNumeroReceitaUG() {
        return numeroReceitaUG;
    }

    public void setNumeroReceitaUG(String newValue) {
        String oldValue = this.numeroReceitaUG;
        this.numeroReceitaUG = newValue;
        changeSupport.firePropertyChange("numeroReceitaUG", oldValue, newValue);
    }

    public String getDescricaoReceitaUG() {
        return descricaoReceitaUG;
    }

    public void setDescricaoReceitaUG(String newValue) {
        String oldValue = this.descricaoReceitaUG;
        this.descricaoReceitaUG = newValue;
        changeSupport.firePropertyChange("descricaoReceitaUG", oldValue, newValue);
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
        // An unset description prints as null. For example, code "1112" with no description gives
        // "1112 - null".
        return numeroReceitaUG + " - " + descricaoReceitaUG;
    }
}
