/*
 * Maps one supplier row of TCE.FORNECEDOR, tied to a UnidadeGestora and to the reference year and
 * month inherited from EntityTCEMensal. Each setter other than setIdFornecedor keeps the previous
 * value, stores the new one and fires a property change through the inherited changeSupport. The
 * database fills idFornecedor on insert. EntityTCE's equals and hashCode read that @Id field, so
 * two instances with the same id compare equal.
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

@Entity
@Table(name = "FORNECEDOR", schema = "TCE")
public class Fornecedor extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until the IDENTITY column assigns it on insert. While it is null, EntityTCE
     * equality falls back to identity, so an unsaved supplier equals only itself.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_FORNECEDOR", nullable = false)
    private Integer idFornecedor;
    @NotEmpty(message = "O nome do fornecedor é de preenchimento obrigatório.")
    @Length(max = 100, message = "O nome do fornecedor deve ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "NO_FORNECEDOR", nullable = false, length = 100)
    private String nome;
    @NotEmpty(message = "O CPF ou CNPJ do fornecedor é de preenchimento obrigatório.")
    @Length(max = 14, message = "O CPF ou CNPJ deve ter no máximo 14 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_CPFCNPJ", nullable = false, length = 14)
    private String cpfCnpj;
    /**
     * Fetched lazily, so Hibernate may return a proxy that reads the row on first access.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdFornecedor() {
        return idFornecedor;
    }

    public void setIdFornecedor(Integer idFornecedor) {
        this.idFornecedor = idFornecedor;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String newValue) {
        String oldValue = this.nome;
        this.nome = newValue;
        changeSupport.firePropertyChange("nome", oldValue, newValue);
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public void setCpfCnpj(String newValue) {
        String oldValue = this.cpfCnpj;
        this.cpfCnpj = newValue;
        changeSupport.firePropertyChange("cpfCnpj", oldValue, newValue);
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
        // String concatenation prints null as text: cpfCnpj 11122233344 with nome Loja gives
        // "11122233344 - Loja", and a missing name gives "11122233344 - null".
        return cpfCnpj + " - " + nome;
    }
}
