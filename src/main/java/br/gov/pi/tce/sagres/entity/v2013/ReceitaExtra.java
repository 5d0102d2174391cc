/*
 * Maps a row of TCE.RECEITAEXTRA: a required amount tied to a RelacionamentoReceitaExtra, a
 * TipoReceitaLancada, a UnidadeGestoraAdm and a TipoFonteRecurso, all four loaded lazily. The
 * table-level unique constraint lets the database reject a second row with the same relationship,
 * entry type, reference year, reference month, administrative unit and resource source. Each field
 * is required twice, by @NotNull during validation and by nullable = false in the schema mapping.
 * Every setter except the key setter updates the field and then reports the old and new values to
 * the inherited changeSupport.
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
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

/**
 * Lançamento mensal de receita extraorçamentária, espelho de DespesaExtra.
 */
@Entity
@Table(name = "RECEITAEXTRA", schema = "TCE", uniqueConstraints = @UniqueConstraint(columnNames = { "ID_RELACIONAMENTORECEITAEXTRA", "ID_TIPORECEITALANCADA", "dt_AnoReferencia", "dt_MesReferencia", "ID_UGESTORAADM", "ID_TIPOFONTERECURSOS" }))
public class ReceitaExtra extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database assigns this key on insert, so it is null on a new, unsaved instance.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_RECEITAEXTRA", nullable = false)
    private Integer idReceitaExtra;
    // Its join column is the first column of the unique key. Pointing a saved row at another
    // relationship can therefore collide with an existing row for the same month, type, unit and
    // source.
    @NotNull(message = "O relacionamento com a receita extra é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_RELACIONAMENTORECEITAEXTRA", referencedColumnName = "ID_RELACIONAMENTORECEITAEXTRA", nullable = false)
    private RelacionamentoReceitaExtra relacionamentoReceitaExtra;
    // This field is also part of the unique key, so two rows that differ only in entry type can
    // both exist for the same month.
    @NotNull(message = "O tipo de receita lançada é obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_TIPORECEITALANCADA", referencedColumnName = "ID_TIPORECEITALANCADA", nullable = false)
    private TipoReceitaLancada tipoReceitaLancada;
    // Precision 23 and scale 2 allow up to 21 integer digits and two decimals, e.g. 98765.43.
    @NotNull(message = "O valor do lançamento é obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_LANCAMENTOEXTRA", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorLancamentoExtra;
    // Unlike ReceitaOrcamentaria, which joins ID_UGESTORA to UnidadeGestora, this entity joins
    // ID_UGESTORAADM to UnidadeGestoraAdm. This column is also part of the unique key.
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORAADM", referencedColumnName = "ID_UGESTORAADM", nullable = false)
    private UnidadeGestoraAdm unidadeGestoraAdm;
    // The resource source is the last column of the unique key. Entries that differ only in source
    // are accepted as separate rows.
    @NotNull(message = "A Fonte de Recurso é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_TIPOFONTERECURSOS", referencedColumnName = "ID_TIPOFONTERECURSOS", nullable = false)
    private TipoFonteRecurso tipoFonteRecurso;

    public Integer getIdReceitaExtra() {
        return idReceitaExtra;
    }

    // Only this setter skips the changeSupport notification.
    public void setIdReceitaExtra(Integer idReceitaExtra) {
        this.idReceitaExtra = idReceitaExtra;
    }

    public RelacionamentoReceitaExtra getRelacionamentoReceitaExtra() {
        return relacionamentoReceitaExtra;
    }

    public void setRelacionamentoReceitaExtra(RelacionamentoReceitaExtra newValue) {
        RelacionamentoReceitaExtra oldValue = this.relacionamentoReceitaExtra;
        this.relacionamentoReceitaExtra = newValue;
        changeSupport.firePropertyChange("relacionamentoReceitaExtra", oldValue, newValue);
    }

    public TipoReceitaLancada getTipoReceitaLancada() {
        return tipoReceitaLancada;
    }

    public void setTipoReceitaLancada(TipoReceitaLancada newValue) {
        TipoReceitaLancada oldValue = this.tipoReceitaLancada;
        this.tipoReceitaLancada = newValue;
        changeSupport.firePropertyChange("tipoReceitaLancada", oldValue, newValue);
    }

    public BigDecimal getValorLancamentoExtra() {
        return valorLancamentoExtra;
    }

    public void setValorLancamentoExtra(BigDecimal newValue) {
        BigDecimal oldValue = this.valorLancamentoExtra;
        this.valorLancamentoExtra = newValue;
        changeSupport.firePropertyChange("valorLancamentoExtra", oldValue, newValue);
    }

    public UnidadeGestoraAdm getUnidadeGestoraAdm() {
        return unidadeGestoraAdm;
    }

    public void setUnidadeGestoraAdm(UnidadeGestoraAdm newValue) {
        UnidadeGestoraAdm oldValue = this.unidadeGestoraAdm;
        this.unidadeGestoraAdm = newValue;
        changeSupport.firePropertyChange("unidadeGestoraAdm", oldValue, newValue);
    }

    public TipoFonteRecurso getTipoFonteRecurso() {
        return tipoFonteRecurso;
    }

    public void setTipoFonteRecurso(TipoFonteRecurso newValue) {
        TipoFonteRecurso oldValue = this.tipoFonteRecurso;
        this.tipoFonteRecurso = newValue;
        changeSupport.firePropertyChange("tipoFonteRecurso", oldValue, newValue);
    }
}
