/*
 * Persists one administrative unit as a JPA entity tied to exactly one CodigoUGestora through a
 * mandatory lazy many-to-one link. Its number, description, status and parent unit are changed
 * through setters that report each change to the inherited changeSupport. The generated id is set
 * without any notification.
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

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Unidade administrativa de uma Unidade Gestora no banco principal.
 */
@Entity
@Table(name = "CodigoUGestoraAdm", schema = "TCE")
public class CodigoUGestoraAdm extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Despite its name, this field holds this entity's own key column, id_CodUGestoraAdm. The
     * parent unit's id is in the join column below.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_CodUGestoraAdm", nullable = false)
    private Integer idCodUGestora;
    /**
     * Must be non-null and non-empty. The length of 6 is not validated.
     */
    @NotEmpty(message = "O número da Unidade Gestora administrativa deve ser informado.")
    @Basic(optional = false)
    @Column(name = "nu_CodUGestoraAdm", nullable = false, length = 6)
    private String numeroUGAdm;
    @Column(name = "de_CodUGestoraAdm", length = 100)
    private String descricao;
    /**
     * A nullable Boolean, so null, true and false are all possible values.
     */
    @Column(name = "st_Status")
    private Boolean status;
    /**
     * NotNull catches a missing parent at validation, before the insert. optional = false and
     * nullable = false state the same rule to JPA and to the generated schema.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "id_CodUGestora", referencedColumnName = "id_CodUGestora", nullable = false)
    private CodigoUGestora codigoUnidadeGestora;

    public Integer getIdCodUGestora() {
        return idCodUGestora;
    }

    public void setIdCodUGestora(Integer idCodUGestora) {
        this.idCodUGestora = idCodUGestora;
    }

    public String getNumeroUGAdm() {
        return numeroUGAdm;
    }

    public void setNumeroUGAdm(String newValue) {
        String oldValue = this.numeroUGAdm;
        this.numeroUGAdm = newValue;
        changeSupport.firePropertyChange("numeroUGAdm", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean newValue) {
        Boolean oldValue = this.status;
        this.status = newValue;
        changeSupport.firePropertyChange("status", oldValue, newValue);
    }

    public CodigoUGestora getCodigoUnidadeGestora() {
        return codigoUnidadeGestora;
    }

    /**
     * Stores the given reference as it is. A null argument is accepted here and fails only later,
     * at validation.
     */
    public void setCodigoUnidadeGestora(CodigoUGestora newValue) {
        CodigoUGestora oldValue = this.codigoUnidadeGestora;
        this.codigoUnidadeGestora = newValue;
        changeSupport.firePropertyChange("codigoUnidadeGestora", oldValue, newValue);
    }

    /**
     * Prints the administrative number and description, for example "000101 - null" when no
     * description is set.
     */
    @Override
    public String toString() {
        return numeroUGAdm + " - " + descricao;
    }
}
