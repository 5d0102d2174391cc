/*
 * Each bank account row of TCE.CADASTROCONTA links a CodigoBanco, a TipoContaBancaria and a
 * UnidadeGestoraAdm to agency and account numbers. The constraint messages feed
 * TceController.validateEntity. Each setter except the id's fires a change event named after its
 * property. The owner is held as unidadeGestoraAdm, not unidadeGestora, so it is not the property
 * that TceController.initialize writes.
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

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Conta bancária de uma unidade administrativa.
 */
@Entity
@Table(name = "CADASTROCONTA", schema = "TCE")
public class CadastroConta extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null before the first save. salvar uses that null to choose persist, and IDENTITY lets the
     * database assign the value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_CADASTROCONTAS", nullable = false)
    private Integer idCadastroContas;
    /**
     * The bank is loaded lazily and is required both by NotNull and by the non-nullable join
     * column.
     */
    @NotNull(message = "O banco é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_BANCO", referencedColumnName = "ID_BANCO", nullable = false)
    private CodigoBanco codigoBanco;
    /**
     * Characters are counted, hyphen included. "1234-5" has 6 characters and passes; "12345-6" has
     * 7 and fails with this message.
     */
    @NotEmpty(message = "O número da agência é de preenchimento obrigatório.")
    @Length(max = 6, message = "O número da agência deve ter no máximo 6 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_AGENCIA", nullable = false, length = 6)
    private String numeroAgencia;
    /**
     * Same rule with a 12-character ceiling. "" fails NotEmpty, and a 13-character number fails
     * Length.
     */
    @NotEmpty(message = "O número da conta é de preenchimento obrigatório.")
    @Length(max = 12, message = "O número da conta deve ter no máximo 12 caracteres.")
    @Basic(optional = false)
    @Column(name = "NU_CONTA", nullable = false, length = 12)
    private String numeroConta;
    /**
     * Optional and unvalidated. The 100-character limit appears only in the column definition.
     */
    @Column(name = "DE_CONTA", length = 100)
    private String descricao;
    @NotNull(message = "O tipo de conta bancária é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_TIPOCONTABANCARIA", referencedColumnName = "ID_TIPOCONTABANCARIA", nullable = false)
    private TipoContaBancaria tipoContaBancaria;
    /**
     * TceController.initialize writes a property named unidadeGestora, which this class does not
     * declare under that name. The screen has to set this one before validateEntity stops
     * reporting the message.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORAADM", referencedColumnName = "ID_UGESTORAADM", nullable = false)
    private UnidadeGestoraAdm unidadeGestoraAdm;

    public Integer getIdCadastroContas() {
        return idCadastroContas;
    }

    public void setIdCadastroContas(Integer idCadastroContas) {
        this.idCadastroContas = idCadastroContas;
    }

    public CodigoBanco getCodigoBanco() {
        return codigoBanco;
    }

    public void setCodigoBanco(CodigoBanco newValue) {
        CodigoBanco oldValue = this.codigoBanco;
        this.codigoBanco = newValue;
        changeSupport.firePropertyChange("codigoBanco", oldValue, newValue);
    }

    public String getNumeroAgencia() {
        return numeroAgencia;
    }

    public void setNumeroAgencia(String newValue) {
        String oldValue = this.numeroAgencia;
        this.numeroAgencia = newValue;
        changeSupport.firePropertyChange("numeroAgencia", oldValue, newValue);
    }

    public String getNumeroConta() {
        return numeroConta;
    }

    public void setNumeroConta(String newValue) {
        String oldValue = this.numeroConta;
        this.numeroConta = newValue;
        changeSupport.firePropertyChange("numeroConta", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    public TipoContaBancaria getTipoContaBancaria() {
        return tipoContaBancaria;
    }

    public void setTipoContaBancaria(TipoContaBancaria newValue) {
        TipoContaBancaria oldValue = this.tipoContaBancaria;
        this.tipoContaBancaria = newValue;
        changeSupport.firePropertyChange("tipoContaBancaria", oldValue, newValue);
    }

    public UnidadeGestoraAdm getUnidadeGestoraAdm() {
        return unidadeGestoraAdm;
    }

    public void setUnidadeGestoraAdm(UnidadeGestoraAdm newValue) {
        UnidadeGestoraAdm oldValue = this.unidadeGestoraAdm;
        this.unidadeGestoraAdm = newValue;
        changeSupport.firePropertyChange("unidadeGestoraAdm", oldValue, newValue);
    }

    @Override
    public String toString() {
        // A null description shows as "123456 - null". Neither lazy association is touched.
        return numeroConta + " - " + descricao;
    }
}
