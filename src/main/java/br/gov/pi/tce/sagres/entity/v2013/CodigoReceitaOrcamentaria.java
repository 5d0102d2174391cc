/*
 * Persists one budget-revenue code as a JPA entity whose key is assigned by the caller rather than
 * generated. Each code links to an optional parent of the same type, so together the codes form a
 * hierarchy. Every setter except the id setter announces the change through the inherited
 * changeSupport.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Código da receita orçamentária do TCE. Os identificadores vêm da carga e das atualizações de versão.
 */
@Entity
@Table(name = "CODIGO_RECEITAORCAMENTARIA", schema = "TCE")
public class CodigoReceitaOrcamentaria extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * There is no GeneratedValue, so JPA expects this id to be set before the entity is persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "ID_CODRECORCAMENTARIA", nullable = false)
    private Integer idCodRecOrcamentaria;
    /**
     * The code must be non-null and non-empty. The eight-character length appears only in the
     * column mapping.
     */
    @NotEmpty(message = "O código da receita deve ser informado.")
    @Basic(optional = false)
    @Column(name = "NU_RECEITAORCTCE", nullable = false, length = 8)
    private String numero;
    @Column(name = "DE_RECEITAORCTCE", length = 150)
    private String descricao;
    /**
     * This is a nullable Short, so an unset column reads back as null rather than 0.
     */
    @Column(name = "ST_ANALITICO")
    private Short analitico;
    /**
     * Self-reference through ID_CODRECORCAMENTARIAPAI; null marks a code without a parent. Because
     * of the LAZY fetch, reading the parent of a loaded code may run a separate query.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CODRECORCAMENTARIAPAI", referencedColumnName = "ID_CODRECORCAMENTARIA")
    private CodigoReceitaOrcamentaria codigoPai;

    public Integer getIdCodRecOrcamentaria() {
        return idCodRecOrcamentaria;
    }

    public void setIdCodRecOrcamentaria(Integer idCodRecOrcamentaria) {
        this.idCodRecOrcamentaria = idCodRecOrcamentaria;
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

    public Short getAnalitico() {
        return analitico;
    }

    public void setAnalitico(Short newValue) {
        Short oldValue = this.analitico;
        this.analitico = newValue;
        changeSupport.firePropertyChange("analitico", oldValue, newValue);
    }

    public CodigoReceitaOrcamentaria getCodigoPai() {
        return codigoPai;
    }

    public void setCodigoPai(CodigoReceitaOrcamentaria newValue) {
        CodigoReceitaOrcamentaria oldValue = this.codigoPai;
        this.codigoPai = newValue;
        changeSupport.firePropertyChange("codigoPai", oldValue, newValue);
    }

    /**
     * Parent and analitico are left out, so two codes with the same number and description print
     * identically.
     */
    @Override
    public String toString() {
        return numero + " - " + descricao;
    }
}
