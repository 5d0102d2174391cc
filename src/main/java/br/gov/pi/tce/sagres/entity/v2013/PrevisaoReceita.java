/*
 * Maps a row of TCE.PREVISAORECEITA that pairs one RelacionamentoReceitaOrcamentaria with a
 * required amount. The database generates the key. The setters for the link and the amount report
 * the old and new values to the inherited changeSupport after updating the field, while the key
 * setter does not.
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
@Table(name = "PREVISAORECEITA", schema = "TCE")
public class PrevisaoReceita extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_PREVISAORECEITA", nullable = false)
    private Integer idPrevisaoReceita;
    @NotNull(message = "A receita é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_RELRECEITAORCAMENTARIA", referencedColumnName = "ID_RELRECEITAORCAMENTARIA", nullable = false)
    private RelacionamentoReceitaOrcamentaria relacionamentoReceitaOrcamentaria;
    /**
     * Precision 23 with scale 2 allows at most 21 digits before the decimal point and 2 after,
     * e.g. 1234567.89.
     */
    @NotNull(message = "O valor previsto é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_PREVISTO", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorPrevisto;

    public Integer getIdPrevisaoReceita() {
        return idPrevisaoReceita;
    }

    /**
     * The key is normally set by the database on insert, and this setter does not report to
     * changeSupport.
     */
    public void setIdPrevisaoReceita(Integer idPrevisaoReceita) {
        this.idPrevisaoReceita = idPrevisaoReceita;
    }

    public RelacionamentoReceitaOrcamentaria getRelacionamentoReceitaOrcamentaria() {
        return relacionamentoReceitaOrcamentaria;
    }

    public void setRelacionamentoReceitaOrcamentaria(RelacionamentoReceitaOrcamentaria newValue) {
        RelacionamentoReceitaOrcamentaria oldValue = this.relacionamentoReceitaOrcamentaria;
        this.relacionamentoReceitaOrcamentaria = newValue;
        changeSupport.firePropertyChange("relacionamentoReceitaOrcamentaria", oldValue, newValue);
    }

    public BigDecimal getValorPrevisto() {
        return valorPrevisto;
    }

    public void setValorPrevisto(BigDecimal newValue) {
        BigDecimal oldValue = this.valorPrevisto;
        this.valorPrevisto = newValue;
        changeSupport.firePropertyChange("valorPrevisto", oldValue, newValue);
    }
}
