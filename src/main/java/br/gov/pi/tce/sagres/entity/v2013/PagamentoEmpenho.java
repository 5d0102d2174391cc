/*
 * Records one payment against an Empenho in TCE.PAGAMENTOEMPENHO: the date, the amount, the
 * TipoFonteRecurso and the CadastroConta, plus the inherited reference year and month. The
 * Empenho, source and account links are required and fetched lazily. Each setter except
 * setIdPagamentoEmpenho saves the old value, stores the new one and fires a property change, so
 * bindings follow edits. The IDENTITY id drives equality through EntityTCE.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

/**
 * Pagamento de um empenho.
 */
@Entity
@Table(name = "PAGAMENTOEMPENHO", schema = "TCE")
public class PagamentoEmpenho extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until insert, so an unsaved payment equals only itself and hashes by identity.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_PAGAMENTOEMPENHO", nullable = false)
    private Integer idPagamentoEmpenho;
    @NotNull(message = "O empenho é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_EMPENHO", referencedColumnName = "ID_EMPENHO", nullable = false)
    private Empenho empenho;
    @NotNull(message = "A data do pagamento é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "DT_PAGAMENTO", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataPagamento;
    /**
     * Precision 23 with scale 2 leaves 21 digits before the decimal point. The column keeps two
     * decimal places, so 1234.5 is stored as 1234.50.
     */
    @NotNull(message = "O valor do pagamento é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_PAGAMENTO", nullable = false, precision = 23, scale = 2)
    private BigDecimal valor;
    @NotNull(message = "A Fonte de Recurso é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_TIPOFONTERECURSOS", referencedColumnName = "ID_TIPOFONTERECURSOS", nullable = false)
    private TipoFonteRecurso tipoFonteRecurso;
    @NotNull(message = "A conta bancária é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_CADASTROCONTAS", referencedColumnName = "ID_CADASTROCONTAS", nullable = false)
    private CadastroConta cadastroConta;

    public Integer getIdPagamentoEmpenho() {
        return idPagamentoEmpenho;
    }

    public void setIdPagamentoEmpenho(Integer idPagamentoEmpenho) {
        this.idPagamentoEmpenho = idPagamentoEmpenho;
    }

    public Empenho getEmpenho() {
        return empenho;
    }

    public void setEmpenho(Empenho newValue) {
        Empenho oldValue = this.empenho;
        this.empenho = newValue;
        changeSupport.firePropertyChange("empenho", oldValue, newValue);
    }

    public Date getDataPagamento() {
        return dataPagamento;
    }

    /**
     * Date.equals compares milliseconds, so a date that differs only in time of day still fires an
     * event.
     */
    public void setDataPagamento(Date newValue) {
        Date oldValue = this.dataPagamento;
        this.dataPagamento = newValue;
        changeSupport.firePropertyChange("dataPagamento", oldValue, newValue);
    }

    public BigDecimal getValor() {
        return valor;
    }

    /**
     * BigDecimal.equals counts scale, so replacing 10.00 with 10.0 fires a change event even
     * though compareTo treats them as equal. Setting 10.00 over 10.00 fires nothing.
     */
    public void setValor(BigDecimal newValue) {
        BigDecimal oldValue = this.valor;
        this.valor = newValue;
        changeSupport.firePropertyChange("valor", oldValue, newValue);
    }

    public TipoFonteRecurso getTipoFonteRecurso() {
        return tipoFonteRecurso;
    }

    public void setTipoFonteRecurso(TipoFonteRecurso newValue) {
        TipoFonteRecurso oldValue = this.tipoFonteRecurso;
        this.tipoFonteRecurso = newValue;
        changeSupport.firePropertyChange("tipoFonteRecurso", oldValue, newValue);
    }

    public CadastroConta getCadastroConta() {
        return cadastroConta;
    }

    public void setCadastroConta(CadastroConta newValue) {
        CadastroConta oldValue = this.cadastroConta;
        this.cadastroConta = newValue;
        changeSupport.firePropertyChange("cadastroConta", oldValue, newValue);
    }
}
