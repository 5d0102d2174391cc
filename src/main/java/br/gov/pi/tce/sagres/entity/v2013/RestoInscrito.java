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

@Entity
@Table(name = "RestoInscrito", schema = "TCE")
public class RestoInscrito extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_RestoInscrito", nullable = false)
    private Integer idRestoInscrito;
    @NotNull(message = "O ano do empenho é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "dt_AnoEmpenho", nullable = false)
    private Short ano;
    @NotEmpty(message = "A unidade orçamentária é de preenchimento obrigatório.")
    @Length(max = 10, message = "A unidade orçamentária deve ter no máximo 10 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_UnidadeOrcamentaria", nullable = false, length = 10)
    private String unidadeOrcamentaria;
    @NotEmpty(message = "O número do empenho é de preenchimento obrigatório.")
    @Length(max = 7, message = "O número do empenho deve ter no máximo 7 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Empenho", nullable = false, length = 7)
    private String numeroEmpenho;

    public Integer getIdRestoInscrito() {
        return idRestoInscrito;
    }

    public void setIdRestoInscrito(Integer idRestoInscrito) {
        this.idRestoInscrito = idRestoInscrito;
    }

    public Short getAno() {
        return ano;
    }

    public void setAno(Short newValue) {
        Short oldValue = this.ano;
        this.ano = newValue;
        changeSupport.firePropertyChange("ano", oldValue, newValue);
    }

    public String getUnidadeOrcamentaria() {
        return unidadeOrcamentaria;
    }

    public void setUnidadeOrcamentaria(String newValue) {
        String oldValue = this.unidadeOrcamentaria;
        this.unidadeOrcamentaria = newValue;
        changeSupport.firePropertyChange("unidadeOrcamentaria", oldValue, newValue);
    }

    public String getNumeroEmpenho() {
        return numeroEmpenho;
    }

    public void setNumeroEmpenho(String newValue) {
        String oldValue = this.numeroEmpenho;
        this.numeroEmpenho = newValue;
        changeSupport.firePropertyChange("numeroEmpenho", oldValue, newValue);
    }

    @Override
    public String toString() {
        return "Empenho " + numeroEmpenho + "/" + ano;
    }
}
