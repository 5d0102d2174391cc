/*
 * Maps one row of TCE.TRANSFERENCIACONCEDIDA as a subclass of Transferencia, adding only its own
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
@Table(name = "TRANSFERENCIACONCEDIDA", schema = "TCE")
public class TransferenciaConcedida extends Transferencia implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * With IDENTITY the database assigns the key on insert, so the key stays null on a new object
     * until it is persisted and flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TRANSFERENCIACONCEDIDA", nullable = false)
    private Integer idTransferenciaConcedida;

    public Integer getIdTransferenciaConcedida() {
        return idTransferenciaConcedida;
    }

    public void setIdTransferenciaConcedida(Integer idTransferenciaConcedida) {
        this.idTransferenciaConcedida = idTransferenciaConcedida;
    }
}
