/*
 * Maps a row of TCE.RECEITAORCAMENTARIA that holds a required collected amount for one
 * RelacionamentoReceitaOrcamentaria, one TipoFonteRecurso and one UnidadeGestora. Unlike
 * ReceitaExtra, this mapping declares no unique constraint, so it does not itself stop several
 * rows for the same combination and month. Every association is lazy and is required both by
 * @NotNull and by optional = false. Setters other than the key setter update the field and then
 * report the old and new values to the inherited changeSupport.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;
import java.math.BigDecimal;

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

/**
 * Receita orçamentária arrecadada no mês, por código associado e fonte de recurso.
 */
@Entity
@Table(name = "RECEITAORCAMENTARIA", schema = "TCE")
public class ReceitaOrcamentaria extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database generates this key with IDENTITY, so it stays null until the entity is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_RECEITAORCAMENTARIA", nullable = false)
    private Integer idReceitaOrcamentaria;
    /**
     * PrevisaoReceita uses the same join column, so a forecast row and a collection row can point
     * at the same RelacionamentoReceitaOrcamentaria.
     */
    @NotNull(message = "A receita é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_RELRECEITAORCAMENTARIA", referencedColumnName = "ID_RELRECEITAORCAMENTARIA", nullable = false)
    private RelacionamentoReceitaOrcamentaria relacionamentoReceitaOrcamentaria;
    /**
     * The resource source is fetched lazily, so reading it after the session closes may fail on
     * the proxy.
     */
    @NotNull(message = "A Fonte de Recurso é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_TIPOFONTERECURSOS", referencedColumnName = "ID_TIPOFONTERECURSOS", nullable = false)
    private TipoFonteRecurso tipoFonteRecurso;
    @NotNull(message = "O valor arrecadado é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_ARRECADADO", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorArrecadado;
    /**
     * Joins on ID_UGESTORA to UnidadeGestora, whereas ReceitaExtra joins ID_UGESTORAADM to
     * UnidadeGestoraAdm.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdReceitaOrcamentaria() {
        return idReceitaOrcamentaria;
    }

    /**
     * The key setter does not report to changeSupport.
     */
    public void setIdReceitaOrcamentaria(Integer idReceitaOrcamentaria) {
        this.idReceitaOrcamentaria = idReceitaOrcamentaria;
    }

    public RelacionamentoReceitaOrcamentaria getRelacionamentoReceitaOrcamentaria() {
        return relacionamentoReceitaOrcamentaria;
    }

    public void setRelacionamentoReceitaOrcamentaria(RelacionamentoReceitaOrcamentaria newValue) {
        RelacionamentoReceitaOrcamentaria oldValue = this.relacionamentoReceitaOrcamentaria;
        this.relacionamentoReceitaOrcamentaria = newValue;
        changeSupport.firePropertyChange("relacionamentoReceitaOrcamentaria", oldValue, newValue);
    }

    public TipoFonteRecurso getTipoFonteRecurso() {
        return tipoFonteRecurso;
    }

    public void setTipoFonteRecurso(TipoFonteRecurso newValue) {
        TipoFonteRecurso oldValue = this.tipoFonteRecurso;
        this.tipoFonteRecurso = newValue;
        changeSupport.firePropertyChange("tipoFonteRecurso", oldValue, newValue);
    }

    public BigDecimal getValorArrecadado() {
        return valorArrecadado;
    }

    public void setValorArrecadado(BigDecimal newValue) {
        BigDecimal oldValue = this.valorArrecadado;
        this.valorArrecadado = newValue;
        changeSupport.firePropertyChange("valorArrecadado", oldValue, newValue);
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = this.unidadeGestora;
        this.unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }
}
