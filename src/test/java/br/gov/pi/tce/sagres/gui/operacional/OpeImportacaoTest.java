/*
 * Runs a complete round trip of the intermediate text files: four files are written to a temporary
 * folder, imported for the first UG, and the import summary and the stored entries are checked.
 * The data is then exported, and each exported file must hold the same set of lines as its input
 * minus the refused entry. A second UG imports that export and exports again, and this must
 * reproduce the first export exactly. The line builders, the DESPESA and RESTO lines and
 * referencias come from ImportadorTest.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.gui.cadastros.CadLancamentoContabil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static br.gov.pi.tce.sagres.Ambiente.campo;
import static br.gov.pi.tce.sagres.Ambiente.clica;
import static br.gov.pi.tce.sagres.Ambiente.conta;
import static br.gov.pi.tce.sagres.gui.operacional.OperacoesTest.abre;
import static br.gov.pi.tce.sagres.gui.operacional.OperacoesTest.resultado;
import static br.gov.pi.tce.sagres.importacao.ImportadorTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OpeImportacaoTest {

    /**
     * Base file names: the first two get lines built here, the other two get fixed lines, and the
     * loops below compare all four.
     */
    private static final String[] ARQUIVOS = {"LancamentoContabil", "LancamentoContabilItem", "DespesaExtra", "ItemPagamentoResto"};

    /**
     * Writes one line per argument into arquivo.txt inside pasta, replacing any existing file.
     */
    private static void grava(File pasta, String arquivo, String... linhas) throws Exception {
        Files.write(new File(pasta, arquivo + ".txt").toPath(), Arrays.asList(linhas));
    }

    private static List<String> le(File pasta, String arquivo) throws Exception {
        return Files.readAllLines(new File(pasta, arquivo + ".txt").toPath());
    }

    @Test
    public void importaExportaEReimportaEmOutraUG() throws Exception {
        Principal principal = Ambiente.entra(0);
        referencias();
        File entrada = Files.createTempDirectory("entrada").toFile();
        // Kept in a variable so it can later be removed from the expected export; the summary must
        // list it as the one refused line out of three.
        String recusada = lancamento("00000003", "20012013", "1", "");
        grava(entrada, ARQUIVOS[0], lancamento("00000001", "15012013", "1", "Pessoal"), lancamento("00000002", "20012013", "2", "Repasse"), recusada);
        // Item amounts 15025 + 15025 + 5000 add up to 35050, which matches the expected "Total de
        // Valor lançado: 350.50" when read as hundredths.
        grava(entrada, ARQUIVOS[1], item("00000001", "111110100", "1", 15025), item("00000001", "211110100", "2", 15025), item("00000002", "111110100", " ", 5000));
        grava(entrada, ARQUIVOS[2], DESPESA);
        grava(entrada, ARQUIVOS[3], RESTO);
        OpeImportacao importacao = abre(principal, "jMIArquivosIntermediarios", OpeImportacao.class);
        importacao.executa(entrada);
        String resultado = resultado(importacao);
        // The summary must open with the LancamentoContabil block and end with the
        // ItemPagamentoResto block, which is followed by a blank line.
        assertTrue(resultado.startsWith("Arquivo LancamentoContabil.txt: 3 linha(s) lida(s), 2 gravada(s), 1 recusada(s).\n  Recusada: Id: Número do lançamento 00000003 - "));
        assertTrue(resultado.contains("Total de Valor lançado: 350.50\n") && resultado.contains("Total de Valor mensal lançado: 50.00\n")
                && resultado.endsWith("ItemPagamentoResto.txt: 1 linha(s) lida(s), 1 gravada(s), 0 recusada(s).\n  Total de Valor do pagamento: 400.00\n\n"));
        clica(importacao, "jBtFechar");
        clica(principal, "jMILancamentoContabil");
        // Only the two accepted entries appear in the list of the lançamento screen.
        assertEquals(2, ((List) campo(CadLancamentoContabil.cadLancamentoContabil, "listLancamentoContabil")).size());
        clica(CadLancamentoContabil.cadLancamentoContabil, "jBtFechar");

        // a geração devolve as linhas gravadas e passa a UG para o mês seguinte
        File saida = Files.createTempDirectory("saida").toFile();
        OpeExportacao exportacao = abre(principal, "jMIGerarInformacoesTCE", OpeExportacao.class);
        exportacao.executa(saida);
        clica(exportacao, "jBtFechar");
        // After the export, the competence shown moves from 1/2013 to 2/2013.
        assertEquals("2/2013", principal.getJTFCompetencia().getText());
        for (String arquivo : ARQUIVOS) {
            List<String> linhas = le(entrada, arquivo);
            // List.remove(Object) drops the refused line; comparing as sets ignores line order.
            linhas.remove(recusada);
            assertEquals(Set.copyOf(linhas), Set.copyOf(le(saida, arquivo)));
        }

        // os arquivos gerados entram no banco da outra UG e geram de novo as mesmas linhas
        Principal outra = Ambiente.entra(1);
        referencias();
        importacao = abre(outra, "jMIArquivosIntermediarios", OpeImportacao.class);
        importacao.executa(saida);
        clica(importacao, "jBtFechar");
        assertEquals(3, conta("select count(i) from LancamentoContabilItem i where i.unidadeGestora.codigoUG = '201002' and i.mesReferencia = 1"));
        File copia = Files.createTempDirectory("copia").toFile();
        exportacao = abre(outra, "jMIGerarInformacoesTCE", OpeExportacao.class);
        exportacao.executa(copia);
        clica(exportacao, "jBtFechar");
        for (String arquivo : ARQUIVOS) {
            // Exporting again from the second UG must give the same lines as the first export.
            assertEquals(Set.copyOf(le(saida, arquivo)), Set.copyOf(le(copia, arquivo)));
        }
    }
}
