/*
 * Opens the internal-tables menu item, waits for the report viewer, then fills the tables report
 * directly through ExibeRelThread and checks a few rows of its text.
 */
package br.gov.pi.tce.sagres.utils;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.gui.reports.RelGeralTest;

import java.util.HashMap;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExibeRelThreadTest {

    @Test
    public void listaAsTabelasInternas() throws Exception {
        Ambiente.clica(Ambiente.entra(0), "jMITabelasInternas");
        // Polls up to 200 times at 100 ms, about 20 seconds, and stops early once the viewer is
        // open.
        for (int i = 0; i < 200 && !RelGeralTest.visualizadorAberto(); i++) {
            Thread.sleep(100);
        }
        assertTrue(RelGeralTest.visualizadorAberto());
        ExibeRelThread exibeRel = new ExibeRelThread("relListaTabelas");
        exibeRel.exibeRelatorioTabelas("reports/relListaTabelas", new HashMap(), Principal.URL_BANCO_UG, Principal.DRIVER_BANCO, "usr_tce_sagres", "usr_tce_sagres");
        // Each expected run is matched as one substring, so those cells must appear next to each
        // other in that order.
        String texto = RelGeralTest.texto(exibeRel.preenche());
        assertTrue(texto.contains("Tipo de Natureza|1|Débito|Tipo de Natureza|2|Crédito|"));
        assertTrue(texto.contains("Tipo de Registro da Despesa Extra|2|Baixa|"));
    }
}
