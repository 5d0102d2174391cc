/*
 * Maps a budget unit in TCE.UNIDADEORCAMENTARIA as a subclass of EntityTCEMensal: a number, a
 * description, and a required link to the UnidadeGestoraAdm it belongs to. Validation rejects an
 * empty number or description, a number longer than ten characters, and a missing
 * UnidadeGestoraAdm. The join column is also NOT NULL. Every setter except the key's fires a
 * property change with the old and new values.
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
@Table(name = "UNIDADEORCAMENTARIA", schema = "TCE")
public class UnidadeOrcamentaria extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_UNORCAMENTARIA", nullable = false)
    private Integer idUnidadeOrcamentaria;
    /**
     * The ten-character limit is enforced both by validation and by the column length.
     */
    @NotEmpty(message = "O número da unidade orçamentária é de preenchimento obrigatório.")
    @Length(max = 10, message = "O número da unidade orçamentária deve ter no máximo 10 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_UNORCAMENTARIA", nullable = false, length = 10)
    private String numero;
    @NotEmpty(message = "A descrição da unidade orçamentária é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "DE_UORCAMENTARIA", nullable = false, length = 150)
    private String descricao;
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORAADM", referencedColumnName = "ID_UGESTORAADM", nullable = false)
    private UnidadeGestoraAdm unidadeGestoraAdm;

    public Integer getIdUnidadeOrcamentaria() {
        return idUnidadeOrcamentaria;
    }

    public void setIdUnidadeOrcamentaria(Integer idUnidadeOrcamentaria) {
        this.idUnidadeOrcamentaria = idUnidadeOrcamentaria;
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

    public UnidadeGestoraAdm getUnidadeGestoraAdm() {
        return unidadeGestoraAdm;
    }

    /**
     * Accepts null here. Only validation or the insert rejects a missing unit.
     */
    public void setUnidadeGestoraAdm(UnidadeGestoraAdm newValue) {
        UnidadeGestoraAdm oldValue = this.unidadeGestoraAdm;
        this.unidadeGestoraAdm = newValue;
        changeSupport.firePropertyChange("unidadeGestoraAdm", oldValue, newValue);
    }

    @Override
    public String toString() {
        // Example: number "02" with description "Secretaria de Saúde" gives "02 - Secretaria de
        // Saúde". A null part prints as "null".
        return numero + " - " + descricao;
    }
}
