/*
 * Screen controller for LancamentoContabil. It hands that class to the generic TceController and
 * exposes the edited entity as a typed lancamentoContabil property that screens can bind to.
 */
package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2013.LancamentoContabil;

/**
 * Controlador da tela de Movimento de Lançamentos Contábeis.
 */
public class LancamentoContabilController extends TceController<LancamentoContabil> {

    public LancamentoContabilController() {
        super(LancamentoContabil.class);
    }

    public LancamentoContabil getLancamentoContabil() {
        return getEntity();
    }

    public void setLancamentoContabil(LancamentoContabil lancamentoContabil) {
        setEntity(lancamentoContabil);
    }
}
