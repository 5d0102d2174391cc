/*
 * Maps one budget update row of TCE.ATUALIZACAOORCAMENTARIA. Each row links a NormaAtualizacao, a
 * Dotacao and a TipoAtualizacao to a monetary value. All four are NotNull, so validateEntity lists
 * one message for each one left empty. The setters fire change events under their property names
 * so bound screen fields can follow. The class defines no unidadeGestora property, so the attempt
 * by TceController.initialize to set one finds no property of that name in this class.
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

@Entity
@Table(name = "ATUALIZACAOORCAMENTARIA", schema = "TCE")
public class AtualizacaoOrcamentaria extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null until insert, which marks the entity as new for salvar. The database generates the
     * value through IDENTITY.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_ATUALIZACAOORCAMENTARIA", nullable = false)
    private Integer idAtualizacaoOrcamentaria;
    /**
     * The three associations are loaded lazily and are required both by NotNull and by their
     * non-nullable join columns.
     */
    @NotNull(message = "A norma é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_NORMAATUALIZACAO", referencedColumnName = "ID_NORMAATUALIZACAO", nullable = false)
    private NormaAtualizacao normaAtualizacao;
    @NotNull(message = "A dotação é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_DOTACAO", referencedColumnName = "ID_DOTACAO", nullable = false)
    private Dotacao dotacao;
    @NotNull(message = "O tipo de atualização é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_TIPOATUALIZACAO", referencedColumnName = "ID_TIPOATUALIZACAO", nullable = false)
    private TipoAtualizacao tipoAtualizacao;
    /**
     * Only presence is validated, so zero and negative amounts pass validateEntity. The column
     * holds 23 digits with 2 after the decimal point, which allows up to 21 integer digits.
     */
    @NotNull(message = "O valor da atualização é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_ATUALIZACAO", nullable = false, precision = 23, scale = 2)
    private BigDecimal valor;

    public Integer getIdAtualizacaoOrcamentaria() {
        return idAtualizacaoOrcamentaria;
    }

    public void setIdAtualizacaoOrcamentaria(Integer idAtualizacaoOrcamentaria) {
        this.idAtualizacaoOrcamentaria = idAtualizacaoOrcamentaria;
    }

    public NormaAtualizacao getNormaAtualizacao() {
        return normaAtualizacao;
    }

    public void setNormaAtualizacao(NormaAtualizacao newValue) {
        NormaAtualizacao oldValue = this.normaAtualizacao;
        this.normaAtualizacao = newValue;
        changeSupport.firePropertyChange("normaAtualizacao", oldValue, newValue);
    }

    public Dotacao getDotacao() {
        return dotacao;
    }

    public void setDotacao(Dotacao newValue) {
        Dotacao oldValue = this.dotacao;
        this.dotacao = newValue;
        changeSupport.firePropertyChange("dotacao", oldValue, newValue);
    }

    public TipoAtualizacao getTipoAtualizacao() {
        return tipoAtualizacao;
    }

    public void setTipoAtualizacao(TipoAtualizacao newValue) {
        TipoAtualizacao oldValue = this.tipoAtualizacao;
        this.tipoAtualizacao = newValue;
        changeSupport.firePropertyChange("tipoAtualizacao", oldValue, newValue);
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal newValue) {
        BigDecimal oldValue = this.valor;
        this.valor = newValue;
        changeSupport.firePropertyChange("valor", oldValue, newValue);
    }
}
