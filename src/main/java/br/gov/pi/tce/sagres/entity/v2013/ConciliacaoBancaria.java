/*
 * Persists one bank-reconciliation entry as a JPA entity extending EntityTCEMensal. Each entry
 * links a SaldoMensal to a TipoConciliacao and records the reconciled amount. All three fields are
 * required by bean validation and by the column mapping, and their setters report changes through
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
import javax.validation.constraints.NotNull;

@Entity
@Table(name = "CONCILIACAOBANCARIA", schema = "TCE")
public class ConciliacaoBancaria extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database on insert, so a new entry has a null id until it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_CONCILIACAOBANCARIA", nullable = false)
    private Integer idConciliacaoBancaria;
    /**
     * A lazy many-to-one link, so the SaldoMensal may be fetched only when first accessed. A
     * missing value is refused at validation.
     */
    @NotNull(message = "O saldo mensal é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_SALDOMENSAL", referencedColumnName = "ID_SALDOMENSAL", nullable = false)
    private SaldoMensal saldoMensal;
    /**
     * Required like saldoMensal. Many entries may share one TipoConciliacao.
     */
    @NotNull(message = "O tipo de conciliação é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_TIPOCONCILIACAO", referencedColumnName = "ID_TIPOCONCILIACAO", nullable = false)
    private TipoConciliacao tipoConciliacao;
    /**
     * Precision 23 with scale 2 leaves 21 digits before the decimal point and 2 after, so 1500.75
     * fits exactly.
     */
    @NotNull(message = "O valor conciliado é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_CONCILIADO", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorConciliado;

    public Integer getIdConciliacaoBancaria() {
        return idConciliacaoBancaria;
    }

    public void setIdConciliacaoBancaria(Integer idConciliacaoBancaria) {
        this.idConciliacaoBancaria = idConciliacaoBancaria;
    }

    public SaldoMensal getSaldoMensal() {
        return saldoMensal;
    }

    public void setSaldoMensal(SaldoMensal newValue) {
        SaldoMensal oldValue = this.saldoMensal;
        this.saldoMensal = newValue;
        changeSupport.firePropertyChange("saldoMensal", oldValue, newValue);
    }

    public TipoConciliacao getTipoConciliacao() {
        return tipoConciliacao;
    }

    public void setTipoConciliacao(TipoConciliacao newValue) {
        TipoConciliacao oldValue = this.tipoConciliacao;
        this.tipoConciliacao = newValue;
        changeSupport.firePropertyChange("tipoConciliacao", oldValue, newValue);
    }

    public BigDecimal getValorConciliado() {
        return valorConciliado;
    }

    /**
     * Keeps the BigDecimal it receives. BigDecimal is immutable, so the caller cannot change the
     * stored amount through its own reference.
     */
    public void setValorConciliado(BigDecimal newValue) {
        BigDecimal oldValue = this.valorConciliado;
        this.valorConciliado = newValue;
        changeSupport.firePropertyChange("valorConciliado", oldValue, newValue);
    }
}
