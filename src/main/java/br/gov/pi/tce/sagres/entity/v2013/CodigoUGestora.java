/*
 * Persists one management unit as a JPA entity with a generated key, a required unit code, a
 * description and the nullable fields liberada, mesReferencia, anoInicial and serial. Each setter
 * except the id setter passes the property name with the old and new values to the inherited
 * changeSupport. toString shows the unit code with the description.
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

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Unidade Gestora cadastrada no banco principal, que pode entrar no sistema.
 */
@Entity
@Table(name = "CodigoUGestora", schema = "TCE")
public class CodigoUGestora extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Maps to id_CodUGestora, the column that CodigoUGestoraAdm joins on. The database assigns it
     * on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_CodUGestora", nullable = false)
    private Integer idCodUGestora;
    /**
     * Null or empty codes fail validation. The six-character length is only a column attribute.
     */
    @NotEmpty(message = "O código da Unidade Gestora deve ser informado.")
    @Basic(optional = false)
    @Column(name = "nu_CodUGestora", nullable = false, length = 6)
    private String codigoUG;
    @Column(name = "de_CodUGestora", length = 100)
    private String descricao;
    /**
     * This is a Boolean wrapper, so a row can hold null as well as true and false. Unboxing a null
     * value into a boolean throws NullPointerException.
     */
    @Column(name = "st_Liberada")
    private Boolean liberada;
    /**
     * Stored as a nullable Short, with no constraint on its value.
     */
    @Column(name = "dt_MesReferencia")
    private Short mesReferencia;
    /**
     * Like mesReferencia, this is a nullable Short with no validation.
     */
    @Column(name = "dt_AnoInicial")
    private Short anoInicial;
    /**
     * Optional text mapped to a 40-character column, with no validation of its content.
     */
    @Column(name = "nu_Serial", length = 40)
    private String serial;

    public Integer getIdCodUGestora() {
        return idCodUGestora;
    }

    public void setIdCodUGestora(Integer idCodUGestora) {
        this.idCodUGestora = idCodUGestora;
    }

    public String getCodigoUG() {
        return codigoUG;
    }

    public void setCodigoUG(String newValue) {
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

    public Boolean getLiberada() {
        return liberada;
    }

    public void setLiberada(Boolean newValue) {
        Boolean oldValue = this.liberada;
        this.liberada = newValue;
        changeSupport.firePropertyChange("liberada", oldValue, newValue);
    }

    public Short getMesReferencia() {
        return mesReferencia;
    }

    public void setMesReferencia(Short newValue) {
        Short oldValue = this.mesReferencia;
        this.mesReferencia = newValue;
        changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }

    public Short getAnoInicial() {
        return anoInicial;
    }

    public void setAnoInicial(Short newValue) {
        Short oldValue = this.anoInicial;
        this.anoInicial = newValue;
        changeSupport.firePropertyChange("anoInicial", oldValue, newValue);
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String newValue) {
        String oldValue = this.serial;
        this.serial = newValue;
        changeSupport.firePropertyChange("serial", oldValue, newValue);
    }

    /**
     * Uses codigoUG, not the id, so code "000001" with description "Teste" prints "000001 -
     * Teste".
     */
    @Override
    public String toString() {
        return codigoUG + " - " + descricao;
    }
}
