/*
 * Tests the supplier, commitment and carried-over payable screens. @BeforeClass logs in and
 * stores, through the controller, a supplier of month 2, a bank account and an appropriation,
 * filling each empty ManyToOne field with an existing or newly saved record. Index 0 of the
 * screens' combos therefore holds these records. Screens are driven with Ambiente and checked with
 * JPQL counts, and detail screens are reached through the first detail button of the selected row.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.Ambiente;
import br.gov.pi.tce.sagres.controller.TceController;
import br.gov.pi.tce.sagres.entity.v2013.CadastroConta;
import br.gov.pi.tce.sagres.entity.v2013.Dotacao;
import br.gov.pi.tce.sagres.entity.v2013.EntityTCE;
import br.gov.pi.tce.sagres.entity.v2013.Fornecedor;
import br.gov.pi.tce.sagres.entity.v2013.ItemPagamentoResto;
import br.gov.pi.tce.sagres.entity.v2013.PagamentoEmpenho;
import br.gov.pi.tce.sagres.entity.v2013.PagamentoResto;
import br.gov.pi.tce.sagres.gui.Principal;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.ManyToOne;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import static br.gov.pi.tce.sagres.Ambiente.campo;
import static br.gov.pi.tce.sagres.Ambiente.clica;
import static br.gov.pi.tce.sagres.Ambiente.componente;
import static br.gov.pi.tce.sagres.Ambiente.conta;
import static br.gov.pi.tce.sagres.Ambiente.naTela;
import static br.gov.pi.tce.sagres.Ambiente.ultimaMensagem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class CadFornecedorEmpenhoRestoTest {

    private static Principal principal;

    // grava como a tela; relacionamentos vazios recebem o primeiro registro ou um novo
    private static Object grava(Class<?> classe, Object... valores) throws Exception {
        // Builds one controller per call for the given class; the cast is unchecked.
        TceController<EntityTCE> controller = new TceController<EntityTCE>((Class<EntityTCE>) classe);
        // Needs a no-argument constructor. initialize runs before any value is assigned.
        controller.setEntity((EntityTCE) classe.getDeclaredConstructor().newInstance());
        controller.initialize();
        // numero and descricao are set on every class first, so a pair in valores with the same
        // name overrides them.
        controller.atribui("numero", "1");
        controller.atribui("descricao", "Teste");
        for (int i = 0; i < valores.length; i += 2) {
            controller.atribui((String) valores[i], valores[i + 1]);
        }
        // Only fields declared in the class itself are examined, not inherited ones.
        for (Field f : classe.getDeclaredFields()) {
            f.setAccessible(true);
            if (f.isAnnotationPresent(ManyToOne.class) && f.get(controller.getEntity()) == null) {
                // Queries by the class's simple name as the entity name. If no row exists, it
                // creates one by calling grava recursively with no values, so a chain of required
                // relationships is built depth-first.
                List<?> existentes = controller.getEntityManager().createQuery("select x from " + f.getType().getSimpleName() + " x").getResultList();
                f.set(controller.getEntity(), existentes.isEmpty() ? grava(f.getType()) : existentes.get(0));
            }
        }
        // The transaction is opened here because salvar runs inside it.
        controller.getEntityManager().getTransaction().begin();
        controller.salvar();
        controller.fechar();
        return controller.getEntity();
    }

    @BeforeClass
    public static void entra() throws Exception {
        principal = Ambiente.entra(0);
        // fornecedor de outro mês, fora da lista do cadastro de fornecedores
        grava(Fornecedor.class, "nome", "Papelaria", "cpfCnpj", "12345678000190", "mesReferencia", (short) 2);
        grava(CadastroConta.class, "numeroAgencia", "1234", "numeroConta", "55501");
        grava(Dotacao.class, "valorOrcado", BigDecimal.TEN);
    }

    /**
     * Selects the first view row and returns the same screen, so calls can be chained.
     */
    private static CadastroGenerico<?> primeira(CadastroGenerico<?> tela) throws Exception {
        naTela(() -> ((JTable) campo(tela, "masterTable")).setRowSelectionInterval(0, 0));
        return tela;
    }

    private static AbstractButton detalhe(CadastroGenerico<?> tela) throws Exception {
        return (AbstractButton) ((List) campo(primeira(tela), "botoesDetalhe")).get(0);
    }

    private static void remove(CadastroGenerico<?> tela) throws Exception {
        clica(primeira(tela), "jBtRemover");
        clica(tela, "jBtSalvar");
    }

    @Test
    public void fornecedor() throws Exception {
        CadastroGenerico<?> tela = Ambiente.abre(campo(principal, "jMIFornecedores"));
        Ambiente.grava(tela, "nome", "Livraria", "cpfCnpj", "11122233344");
        assertEquals(1, conta("select count(f) from Fornecedor f where f.nome = 'Livraria' and f.cpfCnpj = '11122233344'"));
        // Only cpfCnpj is set, so the save fails; the 2 counted are Livraria and Papelaria.
        Ambiente.grava(tela, "cpfCnpj", "1");
        assertEquals("Dados incorretos: O nome do fornecedor é de preenchimento obrigatório.", ultimaMensagem());
        assertEquals(2, conta("select count(f) from Fornecedor f"));
        // Atualizar reloads the list after the failed save, so the row selected for removal is a
        // stored record.
        clica(tela, "jBtAtualizar");
        remove(tela);
        // Papelaria remains.
        assertEquals(1, conta("select count(f) from Fornecedor f"));
        clica(tela, "jBtFechar");
    }

    @Test
    public void empenho() throws Exception {
        clica(principal, "jMIEmpenho");
        // The menu stores the open screen in the static field cadEmpenho.
        CadEmpenho tela = CadEmpenho.cadEmpenho;
        // F3 e o botão da barra, com a tela aberta, só a trazem à frente
        clica(principal, "jBtEmpenho");
        // The toolbar button reuses the same instance.
        assertSame(tela, CadEmpenho.cadEmpenho);

        // dotacao and fornecedor index 0 are the records saved in @BeforeClass.
        Ambiente.grava(tela, "numero", "0000001", "dataEmpenho", new Date(), "dotacao", 0, "fornecedor", 0, "valor", "1500.00", "descricao", "Material");
        assertEquals(1, conta("select count(e) from Empenho e where e.numero = '0000001' and e.valor = 1500 and e.fornecedor.nome = 'Papelaria'"));
        CadastroGenerico<?> pagamentos = Ambiente.abre(detalhe(tela));
        Ambiente.grava(pagamentos, "dataPagamento", new Date(), "valor", "500.00", "tipoFonteRecurso", 0, "cadastroConta", 0);
        // Account combo index 0 is the account '55501' saved in @BeforeClass.
        assertEquals(1, conta("select count(p) from PagamentoEmpenho p where p.empenho.numero = '0000001' and p.valor = 500 and p.cadastroConta.numeroConta = '55501'"));
        clica(pagamentos, "jBtFechar");
        // remover o empenho remove também os seus pagamentos
        remove(tela);
        // A sum of 0 means both tables are empty.
        assertEquals(0, conta("select count(e) from Empenho e") + conta("select count(p) from PagamentoEmpenho p"));

        clica(tela, "jBtFechar");
        // Closing clears the static field and disposes the frame; the menu then creates a new,
        // visible screen.
        assertNull(CadEmpenho.cadEmpenho);
        assertFalse(tela.getJFrame().isDisplayable());
        clica(principal, "jMIEmpenho");
        assertTrue(CadEmpenho.cadEmpenho.getJFrame().isShowing());
        clica(CadEmpenho.cadEmpenho, "jBtFechar");
    }

    @Test
    public void restoInscrito() throws Exception {
        clica(principal, "jMIRestoAPagar");
        CadRestoInscrito tela = CadRestoInscrito.cadRestoInscrito;
        // Supplier index 0 is Papelaria, even though its month is 2.
        Ambiente.grava(tela, "ano", "2012", "unidadeOrcamentaria", "01001", "numeroEmpenho", "0000123", "fornecedor", 0, "valorInscrito", "800.00");
        assertEquals(1, conta("select count(r) from RestoInscrito r where r.ano = 2012 and r.numeroEmpenho = '0000123' and r.valorInscrito = 800 and r.fornecedor.nome = 'Papelaria'"));
        CadastroGenerico<?> parcelas = Ambiente.abre(detalhe(tela));
        Ambiente.grava(parcelas, "numeroParcela", "1", "valor", "300.00", "dataPagamento", new Date());
        assertEquals(1, conta("select count(p) from PagamentoResto p where p.numeroParcela = '1' and p.valor = 300 and p.restoInscrito.numeroEmpenho = '0000123'"));
        // o ano da parcela é o do empenho inscrito, só para leitura
        JTextField ano = (JTextField) componente(parcelas, "ano");
        assertEquals("2012", ano.getText());
        assertFalse(ano.isEditable());

        CadastroGenerico<?> itens = Ambiente.abre(detalhe(parcelas));
        // One array reused for each save; item[1] is the value of numeroSequencialPagamento.
        Object[] item = { "numeroSequencialPagamento", "12345", "cadastroConta", 0, "numeroCheque", "000777", "valorPagamento", "300.00", "tipoFonteRecurso", 0 };
        Ambiente.grava(itens, item);
        // "12345" has 5 digits, but 7 are required, so nothing is stored.
        assertEquals("Dados incorretos: O número sequencial do pagamento deve ser composto por 7 números sem uso de sinais.", ultimaMensagem());
        assertEquals(0, conta("select count(i) from ItemPagamentoResto i"));
        // Seven digits make the same item valid.
        item[1] = "0000001";
        Ambiente.grava(itens, item);
        // Funding source combo index 0 is stored as number 1.
        assertEquals(1, conta("select count(i) from ItemPagamentoResto i where i.numeroSequencialPagamento = '0000001' and i.numeroCheque = '000777' and i.valorPagamento = 300 and i.tipoFonteRecurso.numero = 1"));
        // An identical item is rejected as a duplicate and the count stays 1.
        Ambiente.grava(itens, item);
        assertEquals("Duplicação não permitida...: Atenção! Você está duplicando um registro já cadastrado.", ultimaMensagem());
        assertEquals(1, conta("select count(i) from ItemPagamentoResto i"));
        remove(itens);
        assertEquals(0, conta("select count(i) from ItemPagamentoResto i"));
        // Saved again so that removing the resto below must also remove an item.
        Ambiente.grava(itens, item);
        clica(itens, "jBtFechar");
        clica(parcelas, "jBtFechar");
        // remover o empenho inscrito remove as parcelas e os itens delas
        remove(tela);
        // A sum of 0 means the resto, its installments and their items are all gone.
        assertEquals(0, conta("select count(r) from RestoInscrito r") + conta("select count(p) from PagamentoResto p") + conta("select count(i) from ItemPagamentoResto i"));
        clica(tela, "jBtFechar");
        assertNull(CadRestoInscrito.cadRestoInscrito);
    }
}
