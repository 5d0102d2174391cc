/*
 * Maps one installment paid on a RestoInscrito in the table PagamentoResto: the installment
 * number, the date and the amount, plus the inherited reference year and month. Its items are a
 * one-to-many list mapped by the item side's pagamentoResto field, and every persistence operation
 * cascades from the installment to them. getAno reads the year through the restoInscrito link
 * instead of storing it, and toString labels the installment by its number. Setters other than the
 * id setter fire property changes for bindings.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

@Entity
@Table(name = "PagamentoResto", schema = "TCE")
public class PagamentoResto extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Column id_PagamentosRestos is filled by the IDENTITY column on insert and read by EntityTCE
     * equals.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_PagamentosRestos", nullable = false)
    private Integer idPagamentosRestos;
    @NotEmpty(message = "O número da parcela é de preenchimento obrigatório.")
    @Length(max = 7, message = "O número da parcela deve ter no máximo 7 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Parcela", nullable = false, length = 7)
    private String numeroParcela;
    /**
     * Required and lazy. getAno reads through this link, so this value decides the year the
     * installment reports.
     */
    @NotNull(message = "O empenho inscrito é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "id_RestoInscrito", referencedColumnName = "id_RestoInscrito", nullable = false)
    private RestoInscrito restoInscrito;
    @NotNull(message = "A data do pagamento é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "DT_PAGAMENTO", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataPagamento;
    /**
     * Two decimal places within 23 digits, the same mapping as the amount in PagamentoEmpenho.
     */
    @NotNull(message = "O valor do pagamento é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_PAGAMENTO", nullable = false, precision = 23, scale = 2)
    private BigDecimal valor;
    // Remover a parcela remove também os seus itens.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "pagamentoResto")
    private List<ItemPagamentoResto> itemPagamentoRestoList;

    public Integer getIdPagamentosRestos() {
        return idPagamentosRestos;
    }

    public void setIdPagamentosRestos(Integer idPagamentosRestos) {
        this.idPagamentosRestos = idPagamentosRestos;
    }

    public String getNumeroParcela() {
        return numeroParcela;
    }

    public void setNumeroParcela(String newValue) {
        String oldValue = this.numeroParcela;
        this.numeroParcela = newValue;
        changeSupport.firePropertyChange("numeroParcela", oldValue, newValue);
    }

    public RestoInscrito getRestoInscrito() {
        return restoInscrito;
    }

    /**
     * Replacing restoInscrito also changes what getAno returns, but only the restoInscrito event
     * fires. A listener bound to ano hears nothing.
     */
    public void setRestoInscrito(RestoInscrito newValue) {
        RestoInscrito oldValue = this.restoInscrito;
        this.restoInscrito = newValue;
        changeSupport.firePropertyChange("restoInscrito", oldValue, newValue);
    }

    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date newValue) {
        Date oldValue = this.dataPagamento;
        this.dataPagamento = newValue;
        changeSupport.firePropertyChange("dataPagamento", oldValue, newValue);
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal newValue) {
        BigDecimal oldValue = this.valor;
        this.valor = newValue;
        changeSupport.firePropertyChange("valor", oldValue, newValue);
    }

    // O ano da parcela é o do empenho inscrito, que a importação dos itens usa como chave.
    public Short getAno() {
        // With no linked RestoInscrito the year is null rather than an exception. With a lazy
        // proxy, the call loads the row, which needs an open Hibernate session.
        return restoInscrito == null ? null : restoInscrito.getAno();
    }

    @Override
    public String toString() {
        // Concatenation turns a missing number into text: numeroParcela 3 gives "Parcela 3", and
        // null gives "Parcela null".
        return "Parcela " + numeroParcela;
    }
}
