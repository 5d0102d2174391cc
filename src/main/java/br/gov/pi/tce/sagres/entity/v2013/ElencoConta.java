/*
 * Persists one accounting account as a JPA entity with a generated key, an account number, a
 * required description and a mandatory link to UnidadeGestora. Unlike the code entities, both text
 * fields are validated, and the number's maximum length is checked by Length as well as mapped to
 * the column.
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
 * Conta do elenco de contas contábeis da Unidade Gestora.
 */
@Entity
@Table(name = "ELENCOCONTA", schema = "TCE")
public class ElencoConta extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY key assigned on insert. Its setter sends no notification.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_ELENCOCONTAS", nullable = false)
    private Integer idElencoContas;
    /**
     * Both constraints run: null or "" fails NotEmpty, and a 21-character number fails Length
     * before it reaches the 20-character column.
     */
    @NotEmpty(message = "O número da conta contábil é de preenchimento obrigatório.")
    @Length(max = 20, message = "O número da conta contábil deve ter no máximo 20 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_CONTACONTABIL", nullable = false, length = 20)
    private String numeroContaContabil;
    /**
     * Required here, unlike the optional descriptions of the code entities. An empty string fails,
     * but a string of spaces does not.
     */
    @NotEmpty(message = "A descrição da conta contábil é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "DE_CONTACONTABIL", nullable = false, length = 150)
    private String descricao;
    /**
     * Each account belongs to one UnidadeGestora, loaded lazily. A null unit fails validation.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdElencoContas() {
        return idElencoContas;
    }

    public void setIdElencoContas(Integer idElencoContas) {
        this.idElencoContas = idElencoContas;
    }

    public String getNumeroContaContabil() {
        return numeroContaContabil;
    }

    /**
     * The old number is captured first so the notification carries the value being replaced.
     */
    public void setNumeroContaContabil(String newValue) {
        String oldValue = this.numeroContaContabil;
        this.numeroContaContabil = newValue;
        changeSupport.firePropertyChange("numeroContaContabil", oldValue, newValue);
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

    /**
     * A number of "1.1.1" with the description "Caixa" yields "1.1.1 - Caixa".
     */
    @Override
    public String toString() {
        return numeroContaContabil + " - " + descricao;
    }
}
