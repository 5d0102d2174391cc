/*
 * Joins an AgentePolitico and a UnidadeOrcamentaria for a dated term, within a UnidadeGestora and
 * the inherited reference year and month. The three many-to-one links are required and fetched
 * lazily. The start date is required, and the end date may be null. Setters other than
 * setIdOrdenador fire property changes with the old and new value. The database assigns the id on
 * insert, and EntityTCE equality compares that id.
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

/**
 * Agente político que ordena as despesas de uma unidade orçamentária.
 */
@Entity
@Table(name = "ORDENADOR", schema = "TCE")
public class Ordenador extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_ORDENADOR", nullable = false)
    private Integer idOrdenador;
    @NotNull(message = "O agente político é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_AGENTEPOLITICO", referencedColumnName = "ID_AGENTESPOLITICOS", nullable = false)
    private AgentePolitico agentePolitico;
    @NotNull(message = "A unidade orçamentária é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UNORCAMENTARIA", referencedColumnName = "ID_UNORCAMENTARIA", nullable = false)
    private UnidadeOrcamentaria unidadeOrcamentaria;
    @NotNull(message = "A data de início é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "DT_INICIO", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataInicio;
    @Column(name = "DT_FINAL")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataFinal;
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdOrdenador() {
        return idOrdenador;
    }

    /**
     * Sets the id without an event, unlike every other setter in the class.
     */
    public void setIdOrdenador(Integer idOrdenador) {
        this.idOrdenador = idOrdenador;
    }

    public AgentePolitico getAgentePolitico() {
        return agentePolitico;
    }

    public void setAgentePolitico(AgentePolitico newValue) {
        AgentePolitico oldValue = this.agentePolitico;
        this.agentePolitico = newValue;
        // PropertyChangeSupport compares old and new with equals. When they are equal and
        // non-null, no event goes out.
        changeSupport.firePropertyChange("agentePolitico", oldValue, newValue);
    }

    public UnidadeOrcamentaria getUnidadeOrcamentaria() {
        return unidadeOrcamentaria;
    }

    public void setUnidadeOrcamentaria(UnidadeOrcamentaria newValue) {
        UnidadeOrcamentaria oldValue = this.unidadeOrcamentaria;
        this.unidadeOrcamentaria = newValue;
        changeSupport.firePropertyChange("unidadeOrcamentaria", oldValue, newValue);
    }

    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date newValue) {
        Date oldValue = this.dataInicio;
        this.dataInicio = newValue;
        changeSupport.firePropertyChange("dataInicio", oldValue, newValue);
    }

    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date newValue) {
        Date oldValue = this.dataFinal;
        this.dataFinal = newValue;
        changeSupport.firePropertyChange("dataFinal", oldValue, newValue);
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
