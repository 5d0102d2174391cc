/*
 * Builds fixed-width import lines for lançamentos contábeis and their items, inserts the lookup
 * rows such lines refer to, and checks the Importador's summary report for each rejection reason.
 * Every helper uses String.format padding so that each field lands in a fixed column. The test
 * passes a list of lines and a file name to importa and compares the whole text it returns.
 */
package br.gov.pi.tce.sagres.importacao;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.entity.v2013.LancamentoContabil;
import br.gov.pi.tce.sagres.entity.v2013.LancamentoContabilItem;
import br.gov.pi.tce.sagres.gui.Principal;

import java.util.Arrays;

import javax.persistence.EntityManager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ImportadorTest {

    /**
     * %-20s pads the account to 20 characters and %016d pads 5000 to sixteen digits, so the fields
     * keep their columns. The account 211110100 is one that referencias inserts.
     */
    public static final String DESPESA = String.format("012013%-20s1%016d00000101", "211110100", 5000);
    /**
     * Holds the unit 0201, empenho 0000123 and account 55555, which match the RESTOINSCRITO and
     * CADASTROCONTA rows that referencias inserts.
     */
    public static final String RESTO = String.format("0120132012%-10s0000123%-7s%016d%-12s%-38s011%s", "0201", "1", 40000, "55555", "", "0000001");

    /**
     * The number is padded to 8 and the description to 150 characters. The trailing 000001 is the
     * UG code that recusaCadaMotivo swaps out to force a lookup failure.
     */
    public static String lancamento(String numero, String data, String tipo, String descricao) {
        return String.format("012013%-8s%s%s1%-150s000001", numero, data, tipo, descricao);
    }

    /**
     * The account is padded to 20 characters and the value to sixteen digits, followed by the same
     * trailing 000001.
     */
    public static String item(String numero, String conta, String natureza, long valor) {
        return String.format("012013%-8s%-20s%s%016d000001", numero, conta, natureza, valor);
    }

    // cadastros que as linhas de exemplo procuram, no banco da UG em uso
    public static void referencias() {
        // Later rows select rows inserted earlier in this list (expense code and account, bank and
        // UGestoraAdm 000001, fornecedor, resto), so the order matters. Only the first insert
        // checks that its row is not already there. The others insert one row per UGestora matched
        // by their SELECT.
        String[] sql = {
            "UGestoraAdm (nu_CodUGestoraAdm, id_UGestora) SELECT '000001', id_UGestora "
            + "FROM TCE.UGestora WHERE NOT EXISTS (SELECT 1 FROM TCE.UGestoraAdm WHERE nu_CodUGestoraAdm = '000001')",
            "ELENCOCONTA (NU_CONTACONTABIL, DE_CONTACONTABIL, ID_UGESTORA) SELECT '111110100', 'Caixa', ID_UGESTORA FROM TCE.UGESTORA",
            "ELENCOCONTA (NU_CONTACONTABIL, DE_CONTACONTABIL, ID_UGESTORA) SELECT '211110100', 'INSS', ID_UGESTORA FROM TCE.UGESTORA",
            "CODIGO_DESPESAEXTRA (NU_ITEMDESPESAEXTRATCE) VALUES ('0101')",
            "RELACIONAMENTODESPESAEXTRA (ID_CODDESPESASEXTRA, ID_ELENCOCONTAS, ID_UGESTORA, DT_ANOREFERENCIA, DT_MESREFERENCIA) "
            + "SELECT c.ID_CODDESPESASEXTRA, e.ID_ELENCOCONTAS, e.ID_UGESTORA, 2013, 1 FROM TCE.CODIGO_DESPESAEXTRA c, TCE.ELENCOCONTA e WHERE e.NU_CONTACONTABIL = '211110100'",
            "CODIGO_BANCO (NU_BANCO) VALUES ('001')",
            "CADASTROCONTA (ID_BANCO, NU_AGENCIA, NU_CONTA, ID_TIPOCONTABANCARIA, ID_UGESTORAADM, DT_ANOREFERENCIA, DT_MESREFERENCIA) "
            + "SELECT b.ID_BANCO, '1234', '55555', t.ID_TIPOCONTABANCARIA, a.ID_UGESTORAADM, 2013, 1 FROM TCE.CODIGO_BANCO b, TCE.TIPO_CONTABANCARIA t, "
            + "TCE.UGESTORAADM a WHERE t.NU_TIPOCONTABANCARIA = 1 AND a.NU_CODUGESTORAADM = '000001'",
            "FORNECEDOR (NO_FORNECEDOR, NU_CPFCNPJ, ID_UGESTORA, DT_ANOREFERENCIA, DT_MESREFERENCIA) SELECT 'F', '1', ID_UGESTORA, 2013, 1 FROM TCE.UGESTORA",
            "RESTOINSCRITO (DT_ANOEMPENHO, NU_UNIDADEORCAMENTARIA, NU_EMPENHO, ID_FORNECEDOR, VL_INSCRITO, ID_UGESTORA, DT_ANOREFERENCIA, DT_MESREFERENCIA) "
            + "SELECT 2012, '0201', '0000123', ID_FORNECEDOR, 1000, ID_UGESTORA, 2013, 1 FROM TCE.FORNECEDOR",
            "PAGAMENTORESTO (NU_PARCELA, ID_RESTOINSCRITO, DT_PAGAMENTO, VL_PAGAMENTO, DT_ANOREFERENCIA, DT_MESREFERENCIA) "
            + "SELECT '1', ID_RESTOINSCRITO, CURRENT_TIMESTAMP, 400, 2013, 1 FROM TCE.RESTOINSCRITO"};
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        for (String comando : sql) {
            em.createNativeQuery("INSERT INTO TCE." + comando).executeUpdate();
        }
        // All the inserts share one transaction. If a statement throws, the commit is not reached.
        em.getTransaction().commit();
        em.close();
    }

    @Test
    public void recusaCadaMotivo() throws Exception {
        Ambiente.entra(0);
        Importador importador = new Importador(Principal.entityManagerFactory.createEntityManager(), Principal.unidadeGestora);
        // l1 is sent twice, so the first copy is saved and the second is rejected as a duplicate.
        String l1 = lancamento("00000001", "15012013", "1", "Pessoal");
        // Six lines are given, but the blank last line is not counted: 5 read, 1 saved, 4
        // rejected. The replace touches only the trailing 000001, because neither 00000006 nor the
        // other fields contain that run.
        assertEquals("Arquivo L.txt: 5 linha(s) lida(s), 1 gravada(s), 4 recusada(s).\n"
                + "  Recusada: Id: Número do lançamento 00000001 - Registro já cadastrado.\n"
                + "  Recusada: Id: Número do lançamento 00000003 - A descrição é um campo de preenchimento obrigatório.\n"
                + "  Recusada: Id: Número do lançamento 00000004 - Registro não encontrado para Código do tipo de lancamento: [9]\n"
                + "  Recusada: Id: Número do lançamento 00000006 - Registro não encontrado para Número da Unidade Gestora: [999999]\n\n",
                importador.importa(LancamentoContabil.class, Arrays.asList(l1, l1, lancamento("00000003", "15012013", "1", ""), lancamento("00000004", "15012013", "9", "X"),
                        lancamento("00000006", "15012013", "1", "X").replace("000001", "999999"), "  "), "L.txt"));
        // Natureza A is rejected. The account shows padded to 20 characters, and the total is 0
        // because nothing was saved.
        assertEquals("Arquivo I.txt: 1 linha(s) lida(s), 0 gravada(s), 1 recusada(s).\n  Recusada: Id: Número do lançamento 00000001, "
                + "Número da conta contábil 111110100            - Valor inválido para Código da natureza: [A]\n  Total de Valor lançado: 0\n\n",
                importador.importa(LancamentoContabilItem.class, Arrays.asList(item("00000001", "111110100", "A", 1)), "I.txt"));
    }
}
