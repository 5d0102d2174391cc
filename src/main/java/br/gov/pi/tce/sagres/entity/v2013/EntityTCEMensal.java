/*
 * Adds a reference year and month to the change-notifying base entity. Because the class is a
 * @MappedSuperclass, each entity subclass's own table carries the dt_AnoReferencia and
 * dt_MesReferencia columns, and both fields get the same validation.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

/**
 * Base dos registros de um mês: o ano e o mês de referência, com as mesmas colunas e restrições
 * das entidades de lançamento.
 */
@MappedSuperclass
public abstract class EntityTCEMensal extends EntityTCE {

    private static final long serialVersionUID = 1L;
    @Range(min = 2000, max = 2020, message = "O ano de referência informado é inválido.")
    @NotNull(message = "O ano de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;
    /**
     * Only 1 to 12 pass, so 0 and 13 fail with the month message.
     */
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @NotNull(message = "O mês de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        // PropertyChangeSupport skips the event when the old and new values are equal and
        // non-null, so setting 2013 over 2013 notifies no listener.
        changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
    }

    public Short getMesReferencia() {
        return mesReferencia;
    }

    public void setMesReferencia(Short newValue) {
        Short oldValue = this.mesReferencia;
        this.mesReferencia = newValue;
        changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }
}
