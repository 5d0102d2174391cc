/*
 * Imports the intermediate files from a chosen folder into the current competência of the Unidade
 * Gestora and shows the importer's report. The static field keeps the last instance created.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.importacao.Importador;

import java.io.File;

import javax.persistence.EntityManager;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Ler Arquivos Intermediários: importa os arquivos da pasta escolhida para a competência atual.
 */
public class OpeImportacao extends OperacaoGenerica {

    public static OpeImportacao opeImportacao = null;

    public OpeImportacao(JDialog dialog) {
        super(dialog, "Escolha a pasta com os arquivos intermediários; os registros são gravados na competência atual.", "Importar");
        opeImportacao = this;
    }

    @Override
    protected void executa(File pasta) throws Exception {
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        try {
            // If the import throws, the EntityManager is still closed, and the exception reaches
            // the base class, which logs it and shows an error dialog.
            mostra(new Importador(em, Principal.unidadeGestora).importa(pasta));
        } finally {
            em.close();
        }
    }

    public JFrame getJFrame() {
        return getJFramePai();
    }
}
