/*
 * Maps a database version row in TCE.VersaoBanco: a generated key, a required version number of up
 * to ten characters, and an optional description of up to one hundred. Both setters fire property
 * changes with the old and new values through the inherited changeSupport.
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
@Table(name = "VersaoBanco", schema = "TCE")
public class VersaoBanco extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_VersaoBanco", nullable = false)
    private Integer idVersaoBanco;
    /**
     * Validation only requires this to be non-empty. The ten-character limit comes from the column
     * definition.
     */
    @NotEmpty(message = "O número da versão deve ser informado.")
    @Basic(optional = false)
    @Column(name = "nu_Versao", nullable = false, length = 10)
    private String numero;
    /**
     * Optional: it has no validation and the column accepts null.
     */
    @Column(name = "de_Versao", length = 100)
    private String descricao;

    public Integer getIdVersaoBanco() {
        return idVersaoBanco;
    }

    public void setIdVersaoBanco(Integer idVersaoBanco) {
        this.idVersaoBanco = idVersaoBanco;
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
}
