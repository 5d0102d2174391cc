/*
 * Writes the files of the current competência (the month and year of the Unidade Gestora) into a
 * chosen folder and then advances the competência by one month through mudaCompetencia. The result
 * area shows the exporter's text and the new period. The static field holds the last instance
 * built, so other code can reach its frame.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.importacao.Exportador;

import java.io.File;

import javax.persistence.EntityManager;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Gerar Informações para o TCE: grava na pasta escolhida os arquivos da competência atual e passa
 * a Unidade Gestora para o mês seguinte.
 */
public class OpeExportacao extends OperacaoGenerica {

    /**
     * The constructor sets this to the most recently created instance.
     */
    public static OpeExportacao opeExportacao = null;
    private Principal principal;

    public OpeExportacao(JDialog dialog, Principal principal) {
        super(dialog, "Escolha a pasta onde serão gravados os arquivos da competência atual, que depois passa para o mês seguinte.", "Gerar");
        this.principal = principal;
        opeExportacao = this;
    }

    @Override
    protected void executa(File pasta) throws Exception {
        short mes = Principal.unidadeGestora.getMesReferencia();
        short ano = Principal.unidadeGestora.getAnoReferencia();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        String resultado;
        try {
            resultado = new Exportador(em, mes, ano).exporta(pasta);
        } finally {
            em.close();
        }
        // Rolls the year over: 12/2013 becomes 1/2014, and any other month simply goes up by one.
        if (++mes > 12) {
            mes = 1;
            ano++;
        }
        // Runs only after a successful export; if exporta throws, the exception skips this line
        // and the competência stays as it was.
        mudaCompetencia(principal, mes, ano);
        mostra(resultado + "\nCompetência atual: " + mes + "/" + ano);
    }

    public JFrame getJFrame() {
        return getJFramePai();
    }
}
