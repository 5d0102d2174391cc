/*
 * Maps a lookup row of TCE.TIPO_AGENTEPOLITICO that pairs a required short number with an optional
 * description of up to 150 characters. Setters other than the identifier's fire change events
 * through the inherited changeSupport.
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
import javax.validation.constraints.NotNull;

@Entity
@Table(name = "TIPO_AGENTEPOLITICO", schema = "TCE")
public class TipoAgentePolitico extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database fills this identity value on insert; its setter fires no event.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPOAGENTEPOLITICO", nullable = false)
    private Integer idTipoAgentePolitico;
    /**
     * Required both by validation and by the column, but nothing here makes the number unique
     * across rows.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "NU_TIPOAGENTEPOLITICO", nullable = false)
    private Short numero;
    /**
     * Optional: null is allowed, and the 150-character limit exists only in the column definition.
     */
    @Column(name = "DE_TIPOAGENTEPOLITICO", length = 150)
    private String descricao;

    public Integer getIdTipoAgentePolitico() {
        return idTipoAgentePolitico;
    }

    public void setIdTipoAgentePolitico(Integer idTipoAgentePolitico) {
        this.idTipoAgentePolitico = idTipoAgentePolitico;
    }

    public Short getNumero() {
        return numero;
    }

    public void setNumero(Short newValue) {
        Short oldValue = this.numero;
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
        // Both parts are concatenated even when null. For example, number 3 with no description
        // prints "3 - null".
        return numero + " - " + descricao;
    }
}
