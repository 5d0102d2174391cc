/*
 * Maps the row of TCE.UGestora that holds a unit's code, its description and its current reference
 * month and year. Bean validation requires a non-empty code and description and non-null month and
 * year. Every setter except the key's stores the new value and then reports the old and new values
 * under the property name through the inherited changeSupport. Login looks this row up by codigoUG
 * and creates it when it is missing.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * A Unidade Gestora deste banco; mesReferencia e anoReferencia são a competência atual.
 */
@Entity
@Table(name = "UGestora", schema = "TCE")
public class UnidadeGestora extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database on insert, so a new instance has a null key until it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_UGestora", nullable = false)
    private Integer idUGestora;
    /**
     * The six-character limit is checked twice: by validation, with its own message, and by the
     * column length.
     */
    @NotEmpty(message = "O código da Unidade Gestora é de preenchimento obrigatório.")
    @Length(max = 6, message = "O código da Unidade Gestora deve ter no máximo 6 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_UGestora", nullable = false, length = 6)
    private String codigoUG;
    @NotEmpty(message = "A descrição da Unidade Gestora é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "de_UGestora", nullable = false, length = 100)
    private String descricao;
    /**
     * Together with anoReferencia this holds the competência. When Login creates the row, it fills
     * this from the main database's mesReferencia and anoInicial.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;
    @NotNull(message = "O ano de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    public Integer getIdUGestora() {
        return idUGestora;
    }

    /**
     * Unlike the other setters, changing the key fires no property change.
     */
    public void setIdUGestora(Integer idUGestora) {
        this.idUGestora = idUGestora;
    }

    public String getCodigoUG() {
        return codigoUG;
    }

    public void setCodigoUG(String newValue) {
        // The old value is read before the assignment so the event can carry both values. Every
        // setter below follows the same pattern.
        String oldValue = this.codigoUG;
        this.codigoUG = newValue;
        changeSupport.firePropertyChange("codigoUG", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    public Short getMesReferencia() {
        return mesReferencia;
    }

    public void setMesReferencia(Short newValue) {
        Short oldValue = this.mesReferencia;
        this.mesReferencia = newValue;
        changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
    }

    @Override
    public String toString() {
        // Example: code "201001" with description "Prefeitura" gives "201001 - Prefeitura". A null
        // part prints as "null".
        return codigoUG + " - " + descricao;
    }
}
