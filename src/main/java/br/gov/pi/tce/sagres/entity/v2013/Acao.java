/*
 * Maps one Acao row of TCE.ACAO, holding a number, a description and the owning UnidadeGestora.
 * The validation annotations supply the messages that TceController.validateEntity joins one per
 * line. Every setter except the id's fires a change event through the inherited changeSupport, so
 * READ_WRITE bindings from makeBinding can follow it.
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
@Table(name = "ACAO", schema = "TCE")
public class Acao extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until the row is inserted. TceController.salvar takes a null identifier to mean
     * the entity is new and calls persist. With IDENTITY generation the database assigns the value
     * on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_ACAO", nullable = false)
    private Integer idAcao;
    /**
     * NotEmpty rejects null and "". Length counts characters, so "0012" passes and "00123" fails
     * with the four-character message.
     */
    @NotEmpty(message = "O número da ação é de preenchimento obrigatório.")
    @Length(max = 4, message = "O número da ação deve ter no máximo 4 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_ACAO", nullable = false, length = 4)
    private String numero;
    /**
     * Only emptiness is checked here. The 150-character limit lives only in the column definition,
     * so validateEntity does not report a longer text.
     */
    @NotEmpty(message = "A descrição da ação é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "DE_ACAO", nullable = false, length = 150)
    private String descricao;
    /**
     * TceController.initialize fills this by reflection under the name unidadeGestora. It uses the
     * record found by the id of Principal.unidadeGestora.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdAcao() {
        return idAcao;
    }

    public void setIdAcao(Integer idAcao) {
        this.idAcao = idAcao;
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
        // Reads only the two strings, never the lazy UnidadeGestora. A null description prints as
        // "0012 - null".
        return numero + " - " + descricao;
    }
}
