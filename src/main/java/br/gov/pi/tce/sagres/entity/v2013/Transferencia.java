/*
 * Holds the fields shared by transfer entities: the other body's name, the transfer timestamp, the
 * amount and the required Unidade Gestora. As a mapped superclass it has no table of its own, and
 * each concrete entity that extends it maps these columns into its own table. It declares no
 * identifier field itself. Every setter here fires a change event with the old and new value
 * through the inherited changeSupport.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Base das transferências recebidas de outro órgão ou concedidas a ele no mês.
 */
@MappedSuperclass
public abstract class Transferencia extends EntityTCEMensal {

    private static final long serialVersionUID = 1L;
    @NotEmpty(message = "O órgão é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "DE_ORGAO", nullable = false, length = 150)
    private String orgao;
    /**
     * TIMESTAMP keeps both the date and the time of day, not only the date.
     */
    @NotNull(message = "A data da transferência é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "DT_TRANSFERENCIA", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataTransferencia;
    /**
     * Stored with 23 digits, two after the decimal point. Nothing here rejects zero or negative
     * amounts.
     */
    @NotNull(message = "O valor da transferência é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_TRANSFERENCIA", nullable = false, precision = 23, scale = 2)
    private BigDecimal valor;
    /**
     * The unit is loaded lazily on first access and is required by both validation and the
     * non-null join column.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public String getOrgao() {
        return orgao;
    }

    public void setOrgao(String newValue) {
        String oldValue = this.orgao;
        this.orgao = newValue;
        changeSupport.firePropertyChange("orgao", oldValue, newValue);
    }

    public Date getDataTransferencia() {
        return dataTransferencia;
    }

    public void setDataTransferencia(Date newValue) {
        // The old date is read before assignment so that listeners receive both the replaced and
        // the new value.
        Date oldValue = this.dataTransferencia;
        this.dataTransferencia = newValue;
        changeSupport.firePropertyChange("dataTransferencia", oldValue, newValue);
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal newValue) {
        BigDecimal oldValue = this.valor;
        this.valor = newValue;
        changeSupport.firePropertyChange("valor", oldValue, newValue);
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = this.unidadeGestora;
        this.unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }
}
