/*
 * Maps one opening balance row of TCE.SALDOINICIAL and checks it in three layers. Bean Validation
 * annotations reject missing or out-of-range values with Portuguese messages. Column definitions
 * mark the same fields non-null in the schema. The table-level unique constraint lets the database
 * refuse a second row for the same account and reference year. Each setter except the identifier's
 * stores the value and then reports the old and new value under its property name through the
 * inherited changeSupport.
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

import org.hibernate.validator.constraints.Range;

/**
 * Saldo de uma conta bancária no início do exercício, um por conta e ano.
 */
@Entity
@Table(name = "SALDOINICIAL", schema = "TCE", uniqueConstraints = @UniqueConstraint(columnNames = { "ID_CADASTROCONTAS", "DT_ANOREFERENCIA" }))
public class SaldoInicial extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    // Null until the database assigns it through the identity column on insert; its setter fires
    // no change event.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_SALDOINICIAL", nullable = false)
    private Integer idSaldoInicial;
    // optional = false and nullable = false mirror the validation rule in the mapping, so an unset
    // account fails validation and the column refuses null.
    @NotNull(message = "A conta bancária é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_CADASTROCONTAS", referencedColumnName = "ID_CADASTROCONTAS", nullable = false)
    private CadastroConta cadastroConta;
    // Bounds are inclusive: 2000 and 2020 pass, and 1999 or 2021 fail with this message. @Range
    // treats null as valid, so a missing year is reported by @NotNull instead.
    @Range(min = 2000, max = 2020, message = "O ano de referência informado é inválido.")
    @NotNull(message = "O ano de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "DT_ANOREFERENCIA", nullable = false)
    private Short anoReferencia;
    // The column keeps 23 digits with two of them after the decimal point, which leaves up to 21
    // digits for the integer part.
    @NotNull(message = "O valor do saldo é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_SALDO", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorSaldo;
    // The unit is not part of the unique constraint, so two different units cannot each store a
    // row for the same account and year.
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdSaldoInicial() {
        return idSaldoInicial;
    }

    public void setIdSaldoInicial(Integer idSaldoInicial) {
        this.idSaldoInicial = idSaldoInicial;
    }

    public CadastroConta getCadastroConta() {
        return cadastroConta;
    }

    public void setCadastroConta(CadastroConta newValue) {
        // The previous value is captured before the assignment so that the event carries both
        // values; swapping these lines would report the new value as the old one.
        CadastroConta oldValue = this.cadastroConta;
        this.cadastroConta = newValue;
        changeSupport.firePropertyChange("cadastroConta", oldValue, newValue);
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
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
}
