/*
 * Maps the yearly budget law of a UnidadeGestora in TCE.ORCAMENTO: the law number, the law date
 * and the budget year. It extends EntityTCE directly instead of EntityTCEMensal, so it has a year
 * but no month. It declares its own anoReferencia with the same column name and range as the
 * monthly base. Setters other than setIdOrcamento fire property changes for bindings, and equality
 * comes from EntityTCE comparing idOrcamento.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * Fundamentação legal do orçamento: a lei orçamentária do ano.
 */
@Entity
@Table(name = "ORCAMENTO", schema = "TCE")
public class Orcamento extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_ORCAMENTO", nullable = false)
    private Integer idOrcamento;
    @NotEmpty(message = "O número da lei é de preenchimento obrigatório.")
    @Length(max = 10, message = "O número da lei deve ter no máximo 10 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_LEI", nullable = false, length = 10)
    private String numeroLei;
    /**
     * Required, and TIMESTAMP keeps the time of day along with the date.
     */
    @NotNull(message = "A data da lei é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "DT_LEI", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataLei;
    @Range(min = 2000, max = 2020, message = "O ano informado é inválido.")
    @NotNull(message = "O ano do orçamento deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdOrcamento() {
        return idOrcamento;
    }

    public void setIdOrcamento(Integer idOrcamento) {
        this.idOrcamento = idOrcamento;
    }

    public String getNumeroLei() {
        return numeroLei;
    }

    public void setNumeroLei(String newValue) {
        String oldValue = this.numeroLei;
        this.numeroLei = newValue;
        changeSupport.firePropertyChange("numeroLei", oldValue, newValue);
    }

    public Date getDataLei() {
        return dataLei;
    }

    public void setDataLei(Date newValue) {
        Date oldValue = this.dataLei;
        this.dataLei = newValue;
        changeSupport.firePropertyChange("dataLei", oldValue, newValue);
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    /**
     * The old value is captured before the assignment so the event carries both values. A new unit
     * that equals the current one fires nothing.
     */
    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = this.unidadeGestora;
        this.unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }
}
