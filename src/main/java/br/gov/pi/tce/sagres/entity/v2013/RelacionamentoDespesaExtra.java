/*
 * Maps a row of TCE.RELACIONAMENTODESPESAEXTRA that links a CodigoDespesaExtra to an ElencoConta
 * account within one UnidadeGestora. Each association is required and loaded lazily. Setters other
 * than the key setter update the field and then report the old and new values to the inherited
 * changeSupport. toString shows only the linked account.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;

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
@Table(name = "RELACIONAMENTODESPESAEXTRA", schema = "TCE")
public class RelacionamentoDespesaExtra extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is generated by the database on insert and is null before that.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_RELACIONAMENTODESPESAEXTRA", nullable = false)
    private Integer idRelacionamentoDespesaExtra;
    @NotNull(message = "O código da despesa extra é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_CODDESPESASEXTRA", referencedColumnName = "ID_CODDESPESASEXTRA", nullable = false)
    private CodigoDespesaExtra codigoDespesaExtra;
    /**
     * toString reads this field, so printing the entity renders the account rather than the code
     * or the unit.
     */
    @NotNull(message = "A conta contábil é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_ELENCOCONTAS", referencedColumnName = "ID_ELENCOCONTAS", nullable = false)
    private ElencoConta elencoConta;
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdRelacionamentoDespesaExtra() {
        return idRelacionamentoDespesaExtra;
    }

    /**
     * The key setter does not report to changeSupport.
     */
    public void setIdRelacionamentoDespesaExtra(Integer idRelacionamentoDespesaExtra) {
        this.idRelacionamentoDespesaExtra = idRelacionamentoDespesaExtra;
    }

    public CodigoDespesaExtra getCodigoDespesaExtra() {
        return codigoDespesaExtra;
    }

    public void setCodigoDespesaExtra(CodigoDespesaExtra newValue) {
        CodigoDespesaExtra oldValue = this.codigoDespesaExtra;
        this.codigoDespesaExtra = newValue;
        changeSupport.firePropertyChange("codigoDespesaExtra", oldValue, newValue);
    }

    public ElencoConta getElencoConta() {
        return elencoConta;
    }

    public void setElencoConta(ElencoConta newValue) {
        ElencoConta oldValue = this.elencoConta;
        this.elencoConta = newValue;
        changeSupport.firePropertyChange("elencoConta", oldValue, newValue);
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
        // String.valueOf gives "null" when no account is set. Otherwise it calls ElencoConta's
        // toString, which on a lazy proxy needs an open session to load the row.
        return String.valueOf(elencoConta);
    }
}
