/*
 * Maps one month-end balance of a bank account in TCE.SALDOMENSAL, with required lazy links to the
 * account and to the Unidade Gestora. Unlike the opening-balance entity, this table declares no
 * unique constraint, so nothing in this mapping stops two rows for the same account. Setters other
 * than the identifier's fire change events carrying the old and new value through the inherited
 * changeSupport.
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
 * Saldo do extrato de uma conta bancária no fim do mês.
 */
@Entity
@Table(name = "SALDOMENSAL", schema = "TCE")
public class SaldoMensal extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Filled by the database's identity column on insert; setIdSaldoMensal assigns it without
     * firing any event.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_SALDOMENSAL", nullable = false)
    private Integer idSaldoMensal;
    /**
     * The account is loaded lazily, on first access, and optional = false tells the provider that
     * every row references one.
     */
    @NotNull(message = "A conta bancária é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_CADASTROCONTAS", referencedColumnName = "ID_CADASTROCONTAS", nullable = false)
    private CadastroConta cadastroConta;
    /**
     * Stored with 23 digits, two after the decimal point. Nothing here rejects zero or negative
     * balances.
     */
    @NotNull(message = "O valor do saldo é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_SALDO", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorSaldo;
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdSaldoMensal() {
        return idSaldoMensal;
    }

    public void setIdSaldoMensal(Integer idSaldoMensal) {
        this.idSaldoMensal = idSaldoMensal;
    }

    public CadastroConta getCadastroConta() {
        return cadastroConta;
    }

    public void setCadastroConta(CadastroConta newValue) {
        // The old value is read first so that listeners receive the replaced account together with
        // the new one.
        CadastroConta oldValue = this.cadastroConta;
        this.cadastroConta = newValue;
        changeSupport.firePropertyChange("cadastroConta", oldValue, newValue);
    }

    public BigDecimal getValorSaldo() {
        return valorSaldo;
    }

    public void setValorSaldo(BigDecimal newValue) {
        BigDecimal oldValue = this.valorSaldo;
        this.valorSaldo = newValue;
        changeSupport.firePropertyChange("valorSaldo", oldValue, newValue);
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
        // Concatenation calls the account's own toString and BigDecimal's string form. For
        // example, an unset account with a balance of 10.50 yields "null - 10.50".
        return cadastroConta + " - " + valorSaldo;
    }
}
