/*
 * Maps an administrative unit in TCE.UGestoraAdm, linked many-to-one to a UnidadeGestora through
 * the id_UGestora column. Only the number is required. Description, status and the parent link may
 * all be null. Every setter except the key's fires a property change with the old and new values,
 * and toString joins the number and the description.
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

import org.hibernate.validator.constraints.NotEmpty;

@Entity
@Table(name = "UGestoraAdm", schema = "TCE")
public class UnidadeGestoraAdm extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_UGestoraAdm", nullable = false)
    private Integer idUGestoraAdm;
    /**
     * Validation only requires this to be non-empty. The six-character limit comes from the column
     * definition alone.
     */
    @NotEmpty(message = "O número da Unidade Gestora é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_CodUGestoraAdm", nullable = false, length = 6)
    private String numeroUGAdm;
    @Column(name = "de_CodUGestoraAdm", length = 100)
    private String descricao;
    /**
     * Boolean wrapper, so null, true and false are three separate states. Nothing here maps null
     * to either of the other two.
     */
    @Column(name = "st_Status")
    private Boolean status;
    /**
     * LAZY means the UnidadeGestora may be loaded only on first access. That access needs the
     * persistence context that loaded this row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora")
    private UnidadeGestora unidadeGestora;

    public Integer getIdUGestoraAdm() {
        return idUGestoraAdm;
    }

    public void setIdUGestoraAdm(Integer idUGestoraAdm) {
        this.idUGestoraAdm = idUGestoraAdm;
    }

    public String getNumeroUGAdm() {
        return numeroUGAdm;
    }

    public void setNumeroUGAdm(String newValue) {
        String oldValue = this.numeroUGAdm;
        this.numeroUGAdm = newValue;
        changeSupport.firePropertyChange("numeroUGAdm", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    public Boolean getStatus() {
        return status;
    }

    /**
     * Fires even when the new value is null, passing the previous value as the old value.
     */
    public void setStatus(Boolean newValue) {
        Boolean oldValue = this.status;
        this.status = newValue;
        changeSupport.firePropertyChange("status", oldValue, newValue);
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
        // Example: number "001" with description "Secretaria" gives "001 - Secretaria".
        return numeroUGAdm + " - " + descricao;
    }
}
