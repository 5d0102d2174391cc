/*
 * Maps the technician responsible for a Unidade Gestora's data: name, CPF, an optional e-mail and
 * a required link to the unit. Name and CPF are checked twice, by @NotEmpty and @Length during
 * validation and by non-null, length-limited columns in the schema. The e-mail has only a column
 * length. Each setter except the identifier's fires a change event with the old and new value
 * through the inherited changeSupport, and toString shows only the name.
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

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Técnico responsável pelas informações da Unidade Gestora.
 */
@Entity
@Table(name = "TECNICORESPONSAVEL", schema = "TCE")
public class TecnicoResponsavel extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Assigned by the identity column on insert; setting it by hand fires no event.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TECNICORESPONSAVEL", nullable = false)
    private Integer idTecnicoResponsavel;
    @NotEmpty(message = "O nome do técnico responsável é de preenchimento obrigatório.")
    @Length(max = 100, message = "O nome deve ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "NO_TECNICORESPONSAVEL", nullable = false, length = 100)
    private String nome;
    /**
     * Only an upper bound is checked. A 12-character value fails, while any non-empty text of up
     * to 11 characters passes, whether or not it is made of digits.
     */
    @NotEmpty(message = "O CPF é de preenchimento obrigatório.")
    @Length(max = 11, message = "O CPF deve ter no máximo 11 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_CPF", nullable = false, length = 11)
    private String cpf;
    /**
     * Carries no validation annotation, so null is accepted and no check here stops a value longer
     * than the 100-character column before it reaches the database.
     */
    @Column(name = "NM_EMAIL", length = 100)
    private String email;
    /**
     * Lazy and required: the unit is fetched on first access, and a missing one fails validation
     * with this message.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdTecnicoResponsavel() {
        return idTecnicoResponsavel;
    }

    public void setIdTecnicoResponsavel(Integer idTecnicoResponsavel) {
        this.idTecnicoResponsavel = idTecnicoResponsavel;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String newValue) {
        String oldValue = this.email;
        this.email = newValue;
        changeSupport.firePropertyChange("email", oldValue, newValue);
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
        // Returns null when no name has been set, because it returns the field directly.
        return nome;
    }
}
