/*
 * Maps one row of TCE.TRANSFERENCIARECEBIDA as a subclass of Transferencia, adding only its own
 * key, which the database generates.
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

@Entity
@Table(name = "TRANSFERENCIARECEBIDA", schema = "TCE")
public class TransferenciaRecebida extends Transferencia implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * With IDENTITY the database assigns the key on insert, so the key stays null on a new object
     * until it is persisted and flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TRANSFERENCIARECEBIDA", nullable = false)
    private Integer idTransferenciaRecebida;

    public Integer getIdTransferenciaRecebida() {
        return idTransferenciaRecebida;
    }

    public void setIdTransferenciaRecebida(Integer idTransferenciaRecebida) {
        this.idTransferenciaRecebida = idTransferenciaRecebida;
    }
}
