/*
 * Maps one ClasseImportacao row: an import order number, a class name and an optional period text.
 * Order and name are required, and their messages reach TceController.validateEntity. Setters
 * other than the id's fire change events for bound screen fields.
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

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Classe de entidade que tem arquivo de importação, na ordem em que os arquivos são lidos.
 */
@Entity
@Table(name = "ClasseImportacao", schema = "TCE")
public class ClasseImportacao extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null until insert, marking the entity as new for salvar. The value is generated by the
     * database.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_ClasseImportacao", nullable = false)
    private Integer idClasseImportacao;
    /**
     * A Short, so the order is limited to -32768..32767. Only null is rejected; duplicates and
     * negative numbers pass validation.
     */
    @NotNull(message = "A ordem de importação deve ser informada.")
    @Basic(optional = false)
    @Column(name = "nu_Ordem", nullable = false)
    private Short ordem;
    /**
     * Required non-empty. The 60-character limit lives only in the column definition.
     */
    @NotEmpty(message = "O nome da classe deve ser informado.")
    @Basic(optional = false)
    @Column(name = "nm_Classe", nullable = false, length = 60)
    private String nome;
    /**
     * Optional. Its 20-character limit is not checked by validateEntity.
     */
    @Column(name = "de_Periodo", length = 20)
    private String periodo;

    public Integer getIdClasseImportacao() {
        return idClasseImportacao;
    }

    public void setIdClasseImportacao(Integer idClasseImportacao) {
        this.idClasseImportacao = idClasseImportacao;
    }

    public Short getOrdem() {
        return ordem;
    }

    public void setOrdem(Short newValue) {
        Short oldValue = this.ordem;
        this.ordem = newValue;
        changeSupport.firePropertyChange("ordem", oldValue, newValue);
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String newValue) {
        String oldValue = this.nome;
        this.nome = newValue;
        changeSupport.firePropertyChange("nome", oldValue, newValue);
    }

    public String getPeriodo() {
        return periodo;
    }

    public void setPeriodo(String newValue) {
        String oldValue = this.periodo;
        this.periodo = newValue;
        changeSupport.firePropertyChange("periodo", oldValue, newValue);
    }

    @Override
    public String toString() {
        // Shows only the class name, or null when it is unset.
        return nome;
    }
}
