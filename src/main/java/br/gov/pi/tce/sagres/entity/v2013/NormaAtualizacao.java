/*
 * Maps an authorizing norm in TCE.NORMAATUALIZACAO: its number, its date and an optional
 * description, owned by a UnidadeGestora and stamped with the inherited reference year and month.
 * Setters other than setIdNormaAtualizacao fire property changes with the old and new value so
 * bindings stay in step. toString builds a label from the number and the description. The IDENTITY
 * id is filled by the database on insert and is what EntityTCE compares for equality.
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
 * Norma (lei ou decreto) que autoriza atualizações orçamentárias.
 */
@Entity
@Table(name = "NORMAATUALIZACAO", schema = "TCE")
public class NormaAtualizacao extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_NORMAATUALIZACAO", nullable = false)
    private Integer idNormaAtualizacao;
    @NotEmpty(message = "O número da norma é de preenchimento obrigatório.")
    @Length(max = 10, message = "O número da norma deve ter no máximo 10 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_NORMA", nullable = false, length = 10)
    private String numero;
    @NotNull(message = "A data da norma é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "DT_NORMA", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataNorma;
    /**
     * No Bean Validation limits this field. Only the column definition gives 150 characters, so a
     * longer text passes the validator and is left to the database column.
     */
    @Column(name = "DE_NORMA", length = 150)
    private String descricao;
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdNormaAtualizacao() {
        return idNormaAtualizacao;
    }

    /**
     * Fires no property change, unlike the other setters.
     */
    public void setIdNormaAtualizacao(Integer idNormaAtualizacao) {
        this.idNormaAtualizacao = idNormaAtualizacao;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String newValue) {
        String oldValue = this.numero;
        this.numero = newValue;
        changeSupport.firePropertyChange("numero", oldValue, newValue);
    }

    public Date getDataNorma() {
        return dataNorma;
    }

    /**
     * Date.equals compares milliseconds, so a new date that differs only in time of day still
     * fires an event.
     */
    public void setDataNorma(Date newValue) {
        Date oldValue = this.dataNorma;
        this.dataNorma = newValue;
        changeSupport.firePropertyChange("dataNorma", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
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
        // With no description the label ends in the text null. For example, numero 15 with
        // descricao null gives "15 - null".
        return numero + " - " + descricao;
    }
}
