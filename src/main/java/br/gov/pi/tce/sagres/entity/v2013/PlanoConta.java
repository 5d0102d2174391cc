/*
 * Maps one row of TCE.PLANO_CONTA to a JPA entity whose key comes from the database and whose
 * other columns are exposed through getters and setters. Every setter except the key setter first
 * stores the new value and then passes the property name, the old value and the new value to the
 * inherited changeSupport. The field is therefore already updated when that call runs. The
 * property name is a string literal, so renaming a field without renaming the literal leaves the
 * reported name out of step.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Conta do plano de contas do TCE, corrigida pela atualização para a versão 1.13.
 */
@Entity
@Table(name = "PLANO_CONTA", schema = "TCE")
public class PlanoConta extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * With IDENTITY generation the database assigns this key on insert. A new instance keeps it
     * null until the entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_PLANOCONTA", nullable = false)
    private Integer idPlanoConta;
    @NotEmpty(message = "O número da conta é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "NU_CONTA_SEM_PONTOS", nullable = false, length = 20)
    private String numeroContaSemPontos;
    @Column(name = "DE_TITULO", length = 150)
    private String titulo;
    @Column(name = "ST_OBRIGATORIO")
    private Short obrigatorio;
    /**
     * Column length 1 holds a single character; nothing in this class checks which characters are
     * accepted.
     */
    @Column(name = "ST_SALDO", length = 1)
    private String saldo;

    public Integer getIdPlanoConta() {
        return idPlanoConta;
    }

    /**
     * Unlike the other setters, this one does not report the change to changeSupport.
     */
    public void setIdPlanoConta(Integer idPlanoConta) {
        this.idPlanoConta = idPlanoConta;
    }

    public String getNumeroContaSemPontos() {
        return numeroContaSemPontos;
    }

    public void setNumeroContaSemPontos(String newValue) {
        String oldValue = this.numeroContaSemPontos;
        this.numeroContaSemPontos = newValue;
        changeSupport.firePropertyChange("numeroContaSemPontos", oldValue, newValue);
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String newValue) {
        String oldValue = this.titulo;
        this.titulo = newValue;
        changeSupport.firePropertyChange("titulo", oldValue, newValue);
    }

    public Short getObrigatorio() {
        return obrigatorio;
    }

    public void setObrigatorio(Short newValue) {
        Short oldValue = this.obrigatorio;
        this.obrigatorio = newValue;
        changeSupport.firePropertyChange("obrigatorio", oldValue, newValue);
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String newValue) {
        String oldValue = this.saldo;
        this.saldo = newValue;
        changeSupport.firePropertyChange("saldo", oldValue, newValue);
    }
}
