/*
 * Maps one extra-budgetary expense item code row of TCE.CODIGO_DESPESAEXTRA: a four-character
 * number and an optional description. The number is required, and its message reaches
 * validateEntity. Each setter except the id's fires a change event for bound screen fields.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.validator.constraints.NotEmpty;

@Entity
@Table(name = "CODIGO_DESPESAEXTRA", schema = "TCE")
public class CodigoDespesaExtra extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null for a new code, which makes salvar call persist. The database assigns the value on
     * insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_CODDESPESASEXTRA", nullable = false)
    private Integer idCodDespesasExtra;
    /**
     * Only emptiness is validated. The 4-character column limit is not enforced by validateEntity,
     * so "12345" passes validation.
     */
    @NotEmpty(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "NU_ITEMDESPESAEXTRATCE", nullable = false, length = 4)
    private String numero;
    /**
     * Optional. Its 150-character limit is not checked by any annotation.
     */
    @Column(name = "DE_ITEMDESPESAEXTRATCE", length = 150)
    private String descricao;

    public Integer getIdCodDespesasExtra() {
        return idCodDespesasExtra;
    }

    public void setIdCodDespesasExtra(Integer idCodDespesasExtra) {
        this.idCodDespesasExtra = idCodDespesasExtra;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String newValue) {
        String oldValue = this.numero;
        this.numero = newValue;
        changeSupport.firePropertyChange("numero", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    @Override
    public String toString() {
        // Gives "0101 - null" when the description is missing, because string concatenation turns
        // null into "null".
        return numero + " - " + descricao;
    }
}
