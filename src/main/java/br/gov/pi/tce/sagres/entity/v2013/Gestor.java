/*
 * Holds the manager of a UnidadeGestora over a dated term, with the reference year and month from
 * EntityTCEMensal. The start date is required and the end date is optional. Both dates keep the
 * time of day because they are mapped as TIMESTAMP. Every setter except setIdGestor fires a
 * property change with the old and new value, which is how bindings see edits. The database sets
 * the IDENTITY id, and EntityTCE compares that id in equals.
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

/**
 * Gestor da Unidade Gestora no período informado.
 */
@Entity
@Table(name = "GESTOR", schema = "TCE")
public class Gestor extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_GESTOR", nullable = false)
    private Integer idGestor;
    @NotEmpty(message = "O nome do gestor é de preenchimento obrigatório.")
    @Length(max = 100, message = "O nome deve ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "NO_GESTOR", nullable = false, length = 100)
    private String nome;
    @NotEmpty(message = "O CPF é de preenchimento obrigatório.")
    @Length(max = 11, message = "O CPF deve ter no máximo 11 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_CPF", nullable = false, length = 11)
    private String cpf;
    /**
     * TIMESTAMP keeps hours and minutes as well as the day, so two values on the same day can
     * still differ in equals and in change events.
     */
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

    public Integer getIdGestor() {
        return idGestor;
    }

    /**
     * Unlike the other setters, this one fires no property change, so listeners are not told when
     * the id is set.
     */
    public void setIdGestor(Integer idGestor) {
        this.idGestor = idGestor;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String newValue) {
        String oldValue = this.nome;
        this.nome = newValue;
        changeSupport.firePropertyChange("nome", oldValue, newValue);
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String newValue) {
        String oldValue = this.cpf;
        this.cpf = newValue;
        changeSupport.firePropertyChange("cpf", oldValue, newValue);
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

    @Override
    public String toString() {
        // Returns the name itself, so a Gestor with no name gives null rather than a text.
        return nome;
    }
}
