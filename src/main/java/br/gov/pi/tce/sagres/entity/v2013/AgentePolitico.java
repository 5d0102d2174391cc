/*
 * Maps one political agent row of TCE.AGENTEPOLITICO: name, CPF, optional RG and e-mail, a
 * required TipoAgentePolitico and the owning UnidadeGestora. The constraint messages feed
 * TceController.validateEntity. Each setter other than the id's fires a change event named after
 * its property, which keeps bound screen fields in step. The unidadeGestora property matches the
 * name TceController.initialize writes by reflection, so new records get the current
 * UnidadeGestora.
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
@Table(name = "AGENTEPOLITICO", schema = "TCE")
public class AgentePolitico extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null for an unsaved agent, which is the test salvar uses to decide on persist. The database
     * fills it on insert through IDENTITY.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_AGENTESPOLITICOS", nullable = false)
    private Integer idAgentesPoliticos;
    @NotEmpty(message = "O nome do agente político é de preenchimento obrigatório.")
    @Length(max = 100, message = "O nome deve ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "NO_AGENTEPOLITICO", nullable = false, length = 100)
    private String nome;
    /**
     * The limit counts characters, with no format check. "12345678901" passes, while a punctuated
     * "123.456.789-01" has 14 characters and fails with the 11-character message.
     */
    @NotEmpty(message = "O CPF é de preenchimento obrigatório.")
    @Length(max = 11, message = "O CPF deve ter no máximo 11 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_CPF", nullable = false, length = 11)
    private String cpf;
    /**
     * Optional: null and "" both pass. Only a value longer than 15 characters is reported.
     */
    @Length(max = 15, message = "O RG deve ter no máximo 15 caracteres.")
    @Column(name = "NU_RG", length = 15)
    private String rg;
    /**
     * Carries no validation annotation, so validateEntity accepts any value. The 100-character
     * limit exists only in the column definition.
     */
    @Column(name = "NM_EMAIL", length = 100)
    private String email;
    /**
     * Loaded lazily, and required both by NotNull and by the non-nullable join column. Leaving it
     * empty makes validateEntity return this message.
     */
    @NotNull(message = "O tipo de agente político é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_TIPOAGENTEPOLITICO", referencedColumnName = "ID_TIPOAGENTEPOLITICO", nullable = false)
    private TipoAgentePolitico tipoAgentePolitico;
    /**
     * Filled automatically by TceController.initialize, because the property name matches the one
     * it sets.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdAgentesPoliticos() {
        return idAgentesPoliticos;
    }

    public void setIdAgentesPoliticos(Integer idAgentesPoliticos) {
        this.idAgentesPoliticos = idAgentesPoliticos;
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

    public String getRg() {
        return rg;
    }

    public void setRg(String newValue) {
        String oldValue = this.rg;
        this.rg = newValue;
        changeSupport.firePropertyChange("rg", oldValue, newValue);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String newValue) {
        String oldValue = this.email;
        this.email = newValue;
        changeSupport.firePropertyChange("email", oldValue, newValue);
    }

    public TipoAgentePolitico getTipoAgentePolitico() {
        return tipoAgentePolitico;
    }

    public void setTipoAgentePolitico(TipoAgentePolitico newValue) {
        TipoAgentePolitico oldValue = this.tipoAgentePolitico;
        this.tipoAgentePolitico = newValue;
        changeSupport.firePropertyChange("tipoAgentePolitico", oldValue, newValue);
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
        // Returns the name alone, so an agent without a name displays as null.
        return nome;
    }
}
