/*
 * Tests the report screens. Rows for competence 1/2013 are inserted with raw SQL into the TCE
 * schema, mostly with id 901 (plus 902 for second rows). Each report is then opened from the menu
 * and filled for that month, and its flattened text must contain the expected pieces, while the
 * same report filled for month 2 must have text but not its main value. The test then checks that
 * jBtGerar shows a JasperViewer and that the supplier report opens alongside a general report that
 * is already open. filtroDoPeriodo checks how comPeriodo adds the year and month filter to a
 * query.
 */
package br.gov.pi.tce.sagres.gui.reports;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ManipulaBD;

import java.awt.Window;
import java.text.DecimalFormat;
import java.util.Arrays;

import static br.gov.pi.tce.sagres.Ambiente.clica;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.Test;

public class RelGeralTest {

    /**
     * Joins the full text of every element on every page, each followed by '|', so an expected
     * piece like "a|b|" only matches adjacent elements in that order; any element that is not a
     * JRPrintText throws ClassCastException.
     */
    public static String texto(JasperPrint print) {
        StringBuilder s = new StringBuilder();
        for (JRPrintPage pagina : print.getPages()) {
            for (JRPrintElement e : pagina.getElements()) {
                s.append(((JRPrintText) e).getFullText()).append('|');
            }
        }
        return s.toString();
    }

    /**
     * Builds the rest of an INSERT whose tabela argument ends in the open parenthesis and id
     * column, adding id 901 and competence 1/2013; valores can close the tuple and start another,
     * as in "100, 901), (902, 2013, 1, 50.5, 901", which inserts rows 901 and 902.
     */
    private static String mensal(String tabela, String colunas, String valores) {
        return tabela + ", DT_ANOREFERENCIA, DT_MESREFERENCIA, " + colunas + ") VALUES (901, 2013, 1, " + valores + ")";
    }

    @Test
    public void relatoriosDoMesEscolhido() throws Exception {
        Principal principal = Ambiente.entra(0);
        // Direct connection to the UG database with the login credentials, closed before any
        // report is opened.
        ManipulaBD bd = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Principal.URL_BANCO_UG, Principal.DRIVER_BANCO);
        // Both pieces begin with a comma so they can be appended to a value list; ugAdm uses the
        // lowest existing UGESTORAADM id.
        String ug = ", " + Principal.unidadeGestora.getIdUGestora(), ugAdm = ", (SELECT MIN(ID_UGESTORAADM) FROM TCE.UGESTORAADM)";
        // Inserts are ordered so that each referenced row comes before the rows that use it, for
        // example CODIGO_BANCO before CADASTROCONTA.
        for (String sql : new String[] {
            mensal("UNIDADEORCAMENTARIA (ID_UNORCAMENTARIA", "NU_UNORCAMENTARIA, DE_UORCAMENTARIA, ID_UGESTORAADM", "'02001', 'Secretaria de Obras'" + ugAdm),
            mensal("PROGRAMA (ID_PROGRAMA", "NU_PROGRAMA, DE_PROGRAMA, ID_UGESTORA", "'0001', 'Programa Saúde'" + ug),
            mensal("ACAO (ID_ACAO", "NU_ACAO, DE_ACAO, ID_UGESTORA", "'1001', 'Reforma da Unidade de Saúde'" + ug),
            "CODIGO_BANCO (ID_BANCO, NU_BANCO) VALUES (901, '999')",
            mensal("CADASTROCONTA (ID_CADASTROCONTAS", "NU_AGENCIA, NU_CONTA, DE_CONTA, ID_BANCO, ID_TIPOCONTABANCARIA, ID_UGESTORAADM", "'0001', '12345', 'Conta Movimento Geral', 901, (SELECT MIN(ID_TIPOCONTABANCARIA) FROM TCE.TIPO_CONTABANCARIA)" + ugAdm),
            mensal("RELACIONAMENTORECEITAORCAMENTARIA (ID_RELRECEITAORCAMENTARIA", "NU_RECORCAMENTARIAUG, DE_RECEITAORCUG, ID_CODRECORCAMENTARIA, ID_UGESTORA", "'1112', 'IPTU da UG', 3" + ug),
            mensal("PREVISAORECEITA (ID_PREVISAORECEITA", "VL_PREVISTO, ID_RELRECEITAORCAMENTARIA", "100, 901), (902, 2013, 1, 50.5, 901"),
            "ELENCOCONTA (ID_ELENCOCONTAS, NU_CONTACONTABIL, DE_CONTACONTABIL, ID_UGESTORA) VALUES (901, '211110100', 'Consignações'" + ug + ")",
            "CODIGO_RECEITAEXTRA (ID_CODRECEITAEXTRA, NU_ITEMRECEITAEXTRATCE, DE_ITEMRECEITAEXTRATCE) VALUES (901, '0101', 'Receita Extra Teste')",
            mensal("RELACIONAMENTORECEITAEXTRA (ID_RELACIONAMENTORECEITAEXTRA", "ID_CODRECEITAEXTRA, ID_ELENCOCONTAS, ID_UGESTORA", "901, 901" + ug),
            "CODIGO_DESPESAEXTRA (ID_CODDESPESASEXTRA, NU_ITEMDESPESAEXTRATCE, DE_ITEMDESPESAEXTRATCE) VALUES (901, '0201', 'Despesa Extra Teste')",
            mensal("RELACIONAMENTODESPESAEXTRA (ID_RELACIONAMENTODESPESAEXTRA", "ID_CODDESPESASEXTRA, ID_ELENCOCONTAS, ID_UGESTORA", "901, 901" + ug),
            "TIPO_AGENTEPOLITICO (ID_TIPOAGENTEPOLITICO, NU_TIPOAGENTEPOLITICO) VALUES (901, 99)",
            mensal("AGENTEPOLITICO (ID_AGENTESPOLITICOS", "NU_CPF, NO_AGENTEPOLITICO, ID_TIPOAGENTEPOLITICO, ID_UGESTORA", "'12345678901', 'José da Silva', 901" + ug),
            mensal("ORDENADOR (ID_ORDENADOR", "DT_INICIO, ID_AGENTEPOLITICO, ID_UNORCAMENTARIA, ID_UGESTORA", "'2013-01-02 00:00:00', 901, 901" + ug),
            "CODIGO_FUNCAO (ID_CODFUNCAO, NU_FUNCAO) VALUES (901, '12')",
            "CODIGO_SUBFUNCAO (ID_CODSUBFUNCAO, NU_SUBFUNCAO) VALUES (901, '361')",
            "CODIGO_CATEGORIAECONOMICA (ID_CODCATECONOMICA, NU_CATECONOMICA) VALUES (901, '3')",
            "CODIGO_NATUREZADESPESA (ID_CODNATDESPESA, NU_NATDESPESA) VALUES (901, '1')",
            "CODIGO_MODALIDADEDESPESA (ID_MODALIDADEDESPESA, NU_MODALIDADEDESPESA) VALUES (901, '90')",
            "CODIGO_ELEMENTODESPESA (ID_CODELEMENTODESPESA, NU_ELEMENTODESPESA, DE_ELEMENTO) VALUES (901, '11', 'Equipamentos e Material Permanente')",
            mensal("DOTACAO (ID_DOTACAO", "VL_ORCADO, ID_ACAO, ID_CODCATECONOMICA, ID_CODELEMENTODESPESA, ID_CODFUNCAO, ID_MODALIDADEDESPESA, ID_CODNATDESPESA, ID_CODSUBFUNCAO, ID_PROGRAMA, ID_UNORCAMENTARIA, ID_UGESTORA", "1000, 901, 901, 901, 901, 901, 901, 901, 901, 901" + ug),
            "TIPO_CONCILIACAO (ID_TIPOCONCILIACAO, NU_TIPOCONCILIACAO) VALUES (901, 1), (902, 4)",
            mensal("SALDOMENSAL (ID_SALDOMENSAL", "VL_SALDO, ID_CADASTROCONTAS, ID_UGESTORA", "500, 901" + ug),
            mensal("CONCILIACAOBANCARIA (ID_CONCILIACAOBANCARIA", "VL_CONCILIADO, ID_SALDOMENSAL, ID_TIPOCONCILIACAO", "100, 901, 901), (902, 2013, 1, 30, 901, 902"),
            mensal("FORNECEDOR (ID_FORNECEDOR", "NU_CPFCNPJ, NO_FORNECEDOR, ID_UGESTORA", "'12345678000199', 'Construtora Alfa'" + ug) }) {
            bd.executeUpdate("INSERT INTO TCE." + sql);
        }
        bd.desconecta();
        // The expected amounts use the same grouping pattern as the report, so 150.5 (forecasts
        // 100 plus 50.5) is compared in its formatted form.
        DecimalFormat f = new DecimalFormat("#,##0.00");
        String[][] casos = { { "jMIUnidadeOrc", "Secretaria de Obras" }, { "jMIProgramas", "Programa Saúde" }, { "jMIAcoes", "Reforma da Unidade de Saúde" },
            { "jMIRelContaBancaria", "Conta Movimento Geral" }, { "jMIRelReceitaOrc", "IPTU da UG", "11120200|Imposto sobre a Propriedade Predial e Territorial Urbana|" }, { "jMIRelReceitaExtra", "Receita Extra Teste" },
            { "jMIRelDespesaExtra", "Despesa Extra Teste" }, { "jMIRelAgPolitico", "José da Silva" }, { "jMIOrdenadorDespesa", "02/01/2013" },
            { "jMIRelReceitaPrevista", "Receitas Tributárias|11120200|Imposto sobre a Propriedade Predial e Territorial Urbana|", "|" + f.format(150.5) + "|" },
            { "jMIRelQDD", "02001|12.361.0001.1001|Reforma da Unidade de Saúde|3.1.90.11|Equipamentos e Material Permanente|" + f.format(1000) },
            { "jMIRelSaldoMensal", "999|12345|Conta Movimento Geral|" + f.format(500) + "|" + f.format(70) }, { "jMIRelFornecedor", "Construtora Alfa" } };
        for (String[] caso : casos) {
            clica(principal, caso[0]);
            // The supplier report is held in RelFornecedor.relFornecedor, and every other report
            // in RelGeral.relGeral.
            RelGeral relatorio = RelGeral.relGeral != null ? RelGeral.relGeral : RelFornecedor.relFornecedor;
            String texto = texto(relatorio.preenche(1, 2013));
            for (int i = 1; i < caso.length; i++) {
                assertTrue(caso[0], texto.contains(caso[i]));
            }
            // mês sem registros: só título e cabeçalhos
            String vazio = texto(relatorio.preenche(2, 2013));
            // The February report must not be empty but must not contain the case's main text.
            assertFalse(caso[0], vazio.isEmpty() || vazio.contains(caso[1]));
            clica(relatorio, "jBtFechar");
            Ambiente.naTela(() -> { }); // o aviso de janela fechada vem pela fila de eventos
            assertNull(RelGeral.relGeral);
        }

        // Gerar mostra o relatório no visualizador
        clica(principal, "jMIProgramas");
        clica(RelGeral.relGeral, "jBtGerar");
        // Programas is left open here so that the next step has another report open.
        assertTrue(visualizadorAberto());
        // com outro relatório aberto, Fornecedores abre a sua própria janela
        RelGeral aberto = RelGeral.relGeral;
        clica(principal, "jMIRelFornecedor");
        assertTrue(texto(RelFornecedor.relFornecedor.preenche(1, 2013)).contains("Construtora Alfa"));
        assertSame(aberto, RelGeral.relGeral);
    }

    public static boolean visualizadorAberto() {
        // True when any JasperViewer window is showing.
        return Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JasperViewer && w.isShowing());
    }

    @Test
    public void filtroDoPeriodo() {
        // Without a WHERE clause, comPeriodo adds one with year then month placeholders and a
        // trailing space.
        assertEquals("SELECT A FROM T WHERE T.\"ANO\" = ? AND T.\"MES\" = ? ", RelGeral.comPeriodo("SELECT A FROM T", "T.\"ANO\"", "T.\"MES\""));
        // With a lowercase where and a group by, the filter goes before "group by", which leaves a
        // double space after "C = 1".
        assertEquals("SELECT A, SUM(B) FROM T where C = 1  AND T.\"ANO\" = ? AND T.\"MES\" = ? group by A",
                RelGeral.comPeriodo("SELECT A, SUM(B) FROM T where C = 1 group by A", "T.\"ANO\"", "T.\"MES\""));
    }
}
