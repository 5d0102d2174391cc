/*
 * Seeds one linked set of January and February 2013 budget rows into the UG database, then opens
 * ten monthly reports from the main window and checks that each report's text holds the expected
 * rows and totals in order. Each report screen is a singleton held in a static field, so each one
 * must be closed before the next menu click. A last step opens the two standalone panels over an
 * open RelGeral and checks that closing them leaves that RelGeral in place.
 */
package br.gov.pi.tce.sagres.gui.reports;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ManipulaBD;

import java.text.DecimalFormat;

import static br.gov.pi.tce.sagres.Ambiente.clica;
import static br.gov.pi.tce.sagres.gui.reports.RelGeralTest.texto;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RelatoriosMensaisTest {

    /**
     * Expected numbers are formatted with grouping and two decimals so that they match the report
     * text.
     */
    private static final DecimalFormat F = new DecimalFormat("#,##0.00");

    /**
     * Cada caso: item de menu, mês do relatório e os valores (linhas e totais) que ele deve ter,
     * em sequência; em 3/2012 não há registros.
     */
    @Test
    public void totaisDosRelatoriosDoMes() throws Exception {
        // Runs first, because the lines below read Login.configDB and Principal.unidadeGestora.
        Principal principal = Ambiente.entra(0);
        ManipulaBD bd = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Principal.URL_BANCO_UG, Principal.DRIVER_BANCO);
        // u closes a VALUES tuple with the current UG id, m opens one with id 901, year 2013 and
        // month 1, and d is 10 January 2013. Every main seeded row has id 901, so foreign keys
        // such as ID_DOTACAO 901 or ID_FORNECEDOR 901 point at rows inserted just before.
        String u = ", " + Principal.unidadeGestora.getIdUGestora() + ")", m = " VALUES (901, 2013, 1, ", d = "'2013-01-10 00:00:00'";
        // Insert order matters, because each row refers to ids inserted above it. The month 2 rows
        // (empenho 902, payment 902, receita 903, resto payment) make February differ from
        // January.
        for (String sql : new String[] {
            "UNIDADEORCAMENTARIA (ID_UNORCAMENTARIA, DT_ANOREFERENCIA, DT_MESREFERENCIA, NU_UNORCAMENTARIA, DE_UORCAMENTARIA, ID_UGESTORAADM)" + m + "'02001', 'Obras', (SELECT MIN(ID_UGESTORAADM) FROM TCE.UGESTORAADM))",
            "PROGRAMA (ID_PROGRAMA, DT_ANOREFERENCIA, DT_MESREFERENCIA, NU_PROGRAMA, DE_PROGRAMA, ID_UGESTORA)" + m + "'0001', 'Programa'" + u,
            "ACAO (ID_ACAO, DT_ANOREFERENCIA, DT_MESREFERENCIA, NU_ACAO, DE_ACAO, ID_UGESTORA)" + m + "'1001', 'Construção de Escola'" + u,
            "DOTACAO (ID_DOTACAO, DT_ANOREFERENCIA, DT_MESREFERENCIA, VL_ORCADO, ID_ACAO, ID_CODCATECONOMICA, ID_CODELEMENTODESPESA, ID_CODFUNCAO, ID_MODALIDADEDESPESA, ID_CODNATDESPESA, ID_CODSUBFUNCAO, ID_PROGRAMA, ID_UNORCAMENTARIA, ID_UGESTORA)"
                + m + "1000, 901, 1, 1, 1, 1, 1, 1, 901, 901" + u,
            "FORNECEDOR (ID_FORNECEDOR, DT_ANOREFERENCIA, DT_MESREFERENCIA, NU_CPFCNPJ, NO_FORNECEDOR, ID_UGESTORA)" + m + "'12345678000199', 'Construtora Alfa'" + u,
            "EMPENHO (ID_EMPENHO, DT_ANOREFERENCIA, DT_MESREFERENCIA, NU_EMPENHO, DT_EMPENHO, VL_EMPENHO, ID_DOTACAO, ID_FORNECEDOR, ID_UGESTORA)" + m + "'0000001', " + d + ", 400, 901, 901" + u
                + ", (902, 2013, 2, '0000002', '2013-02-01 00:00:00', 200, 901, 901" + u,
            "CADASTROCONTA (ID_CADASTROCONTAS, DT_ANOREFERENCIA, DT_MESREFERENCIA, NU_AGENCIA, NU_CONTA, ID_BANCO, ID_TIPOCONTABANCARIA, ID_UGESTORAADM)" + m + "'0001', '12345', 1, 1, (SELECT MIN(ID_UGESTORAADM) FROM TCE.UGESTORAADM))",
            "PAGAMENTOEMPENHO (ID_PAGAMENTOEMPENHO, DT_ANOREFERENCIA, DT_MESREFERENCIA, DT_PAGAMENTO, VL_PAGAMENTO, ID_EMPENHO, ID_TIPOFONTERECURSOS, ID_CADASTROCONTAS)" + m + d + ", 150, 901, 1, 901), (902, 2013, 2, '2013-02-05 00:00:00', 100, 901, 2, 901)",
            "RELACIONAMENTORECEITAORCAMENTARIA (ID_RELRECEITAORCAMENTARIA, DT_ANOREFERENCIA, DT_MESREFERENCIA, NU_RECORCAMENTARIAUG, ID_CODRECORCAMENTARIA, ID_UGESTORA)" + m + "'1112', 3" + u,
            "RECEITAORCAMENTARIA (ID_RECEITAORCAMENTARIA, DT_ANOREFERENCIA, DT_MESREFERENCIA, VL_ARRECADADO, ID_RELRECEITAORCAMENTARIA, ID_TIPOFONTERECURSOS, ID_UGESTORA)" + m + "100, 901, 1" + u
                + ", (902, 2013, 1, 50, 901, 2" + u + ", (903, 2013, 2, 7, 901, 1" + u,
            "NORMAATUALIZACAO (ID_NORMAATUALIZACAO, DT_ANOREFERENCIA, DT_MESREFERENCIA, NU_NORMA, DT_NORMA, ID_UGESTORA)" + m + "'L-1', " + d + u,
            "ATUALIZACAOORCAMENTARIA (ID_ATUALIZACAOORCAMENTARIA, DT_ANOREFERENCIA, DT_MESREFERENCIA, VL_ATUALIZACAO, ID_NORMAATUALIZACAO, ID_DOTACAO, ID_TIPOATUALIZACAO)" + m + "300, 901, 901, 1), (902, 2013, 1, 50, 901, 901, 2)",
            "RESTOINSCRITO (ID_RESTOINSCRITO, DT_ANOREFERENCIA, DT_MESREFERENCIA, DT_ANOEMPENHO, NU_UNIDADEORCAMENTARIA, NU_EMPENHO, VL_INSCRITO, ID_FORNECEDOR, ID_UGESTORA)" + m + "2012, '02001', '0000009', 500, 901" + u,
            "PAGAMENTORESTO (ID_PAGAMENTOSRESTOS, DT_ANOREFERENCIA, DT_MESREFERENCIA, NU_PARCELA, DT_PAGAMENTO, VL_PAGAMENTO, ID_RESTOINSCRITO) VALUES (901, 2013, 2, '1', '2013-02-05 00:00:00', 120, 901)" }) {
            bd.executeUpdate("INSERT INTO TCE." + sql);
        }
        // The connection is closed before the screens run their own queries.
        bd.desconecta();
        // Each case gives the menu item, the 2013 month, then the text and numbers that must
        // appear in that order. The numbers trace back to the seed data: January receita is 100 +
        // 50 = 150. The analytic row gives budget 1000, updated 1000 + 300 - 50 = 1250, empenhado
        // 400 + 200 = 600 and paid 150 + 100 = 250. The last case gives February 7 - 200 = -193
        // and year 157 - 600 = -443.
        Object[][] casos = { { "jMIRelReceitaOrcamentaria", 1, "11120200|1112|Imposto sobre a Propriedade Predial e Territorial Urbana|", 150.0, "Total|", 150.0 },
            { "jMIRelReceitaArrecadada", 1, "Imposto sobre a Propriedade Predial e Territorial Urbana|Recursos Ordinários|", 100.0, "Recursos Vinculados|", 50.0, "Total|", 150.0 },
            { "jMIRelEmpenhos", 2, "0000002|01/02/2013|Construtora Alfa|02001.04.122.0001.1001.317111|", 200.0, "Total|", 200.0 },
            { "jMIRelDespesaEmpenhada", 2, "0000001|Construtora Alfa|", 100.0, "0000002|Construtora Alfa|", 200.0, "Total|", 200.0, 100.0 },
            { "jMIRelDespesaPagaFonte", 2, "2|Recursos Vinculados|", 100.0, "Total|", 100.0 },
            { "jMIRelAtualizacoesOrc", 1, "Suplementação|", 300.0, "L-1|10/01/2013|02001.04.122.0001.1001.317111|Redução", -50.0, "Total|", 250.0 },
            { "jMIRelRestosPagar", 2, "2012|0000009|Construtora Alfa|", 500.0, 120.0, "Total|", 500.0, 120.0 },
            { "jMIDemExecucaoDespesa", 2, "02001.04.122.0001.1001.317111|", 1000.0, 200.0, 100.0, "Total|", 1000.0, 200.0, 100.0 },
            { "jMIDemAnalitico", 2, "02001.04.122.0001.1001.317111|", 1000.0, 1250.0, 600.0, 250.0, "Total|", 1000.0, 1250.0, 600.0, 250.0 },
            { "jMIRelReceitaArrecDespEmpenhada", 2, "No mês|", 7.0, 200.0, -193.0, "No ano|", 157.0, 600.0, -443.0 } };
        for (Object[] caso : casos) {
            clica(principal, (String) caso[0]);
            // Takes whichever singleton the click opened, checking RelGeral first. This relies on
            // the previous report having been closed.
            RelGeral relatorio = RelGeral.relGeral != null ? RelGeral.relGeral : RelDemAnalitico.relDemAnalitico != null ? RelDemAnalitico.relDemAnalitico : RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada;
            String texto = texto(relatorio.preenche((Integer) caso[1], 2013));
            for (int i = 2, p = 0; i < caso.length; i++) {
                // p is the match index plus one, so each search starts after the previous hit and
                // the items must appear in the listed order. A Double is wrapped in bars so that
                // 200.0 matches a whole cell and not the end of a larger number. A miss gives -1,
                // so p becomes 0 and the assertion fails.
                p = texto.indexOf(caso[i] instanceof Double ? "|" + F.format(caso[i]) + "|" : (String) caso[i], p) + 1;
                assertTrue(caso[0] + ": " + caso[i] + " em " + texto, p > 0);
            }
            // No rows were seeded for 3/2012, so the case's first expected number must not appear
            // in that report. Here it is matched without bars.
            assertTrue((String) caso[0], !texto(relatorio.preenche(3, 2012)).contains(F.format(caso[3])));
            clica(relatorio, "jBtFechar");
            // The empty task given to Ambiente.naTela is a sync point: the loop moves on only
            // after that call returns, once the close has been handled.
            Ambiente.naTela(() -> { });
        }
        // os dois painéis próprios abrem e fecham sem tocar no RelGeral aberto
        clica(principal, "jMIRelEmpenhos");
        // Keeps the RelGeral opened by this click so it can be compared after the two panels
        // close.
        RelGeral aberto = RelGeral.relGeral;
        clica(principal, "jMIDemAnalitico");
        clica(principal, "jMIRelReceitaArrecDespEmpenhada");
        clica(RelDemAnalitico.relDemAnalitico, "jBtFechar");
        clica(RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada, "jBtFechar");
        Ambiente.naTela(() -> { });
        assertNull(RelDemAnalitico.relDemAnalitico);
        assertNull(RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada);
        assertSame(aberto, RelGeral.relGeral);
    }
}
