package br.gov.pi.tce.sagres.utils;

import br.gov.pi.tce.sagres.controller.TceController;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.persistence.Query;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Painel base das telas de cadastro: competência exibida, consulta por competência, alteração
 * pendente, janela pai e fechamento.
 */
public class TceJPanel extends JPanel {

    protected short mesAtual;
    protected short anoAtual;
    private Boolean alteracaoPendente = Boolean.FALSE;
    private JFrame jFramePai;
    private JDialog jDialogPai;
    private TceController<?> controller;

    public TceJPanel(int mes, int ano) {
        this.mesAtual = (short) mes;
        this.anoAtual = (short) ano;
    }

    /**
     * Monta "select entity from Entidade entity juncoes" filtrada pela competência exibida; com
     * todos, sem filtro de mês e ano.
     */
    public Query getQuery(TceController<?> controller, String entidade, String juncoes, Boolean todos) {
        return getQuery(controller, entidade, juncoes, "", todos);
    }

    public Query getQuery(TceController<?> controller, String entidade, String juncoes, String condicao, Boolean todos) {
        String where = todos ? "" : " entity.anoReferencia = :anoAtual and entity.mesReferencia = :mesAtual ";
        if (condicao != null && !condicao.trim().equals("")) {
            where = where.equals("") ? condicao : where + " and " + condicao;
        }
        Query q = controller.getEntityManager().createQuery("select entity from " + entidade + " entity " + juncoes
                + (where.equals("") ? "" : " where " + where));
        if (!todos) {
            q.setParameter("anoAtual", anoAtual);
            q.setParameter("mesAtual", mesAtual);
        }
        return q;
    }

    public boolean foraCompetenciaAtual(Short ano, Short mes) {
        return ano == null || mes == null || ano != anoAtual || mes != mesAtual;
    }

    public Boolean getAlteracaoPendente() {
        return alteracaoPendente;
    }

    public void setAlteracaoPendente(Boolean alteracaoPendente) {
        this.alteracaoPendente = alteracaoPendente;
    }

    /**
     * Com alteração pendente, pergunta se ela deve ser descartada; descartando, desfaz a transação
     * e começa outra. Devolve false quando o usuário prefere manter a alteração.
     */
    public boolean cancelarOperacao() {
        if (!alteracaoPendente) {
            return true;
        }
        int opcao = JOptionPane.showConfirmDialog(this, "Existem alterações não salvas que serão perdidas. Deseja continuar?",
                "Alterações pendentes", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        if (opcao != JOptionPane.YES_OPTION) {
            return false;
        }
        controller.cancelar();
        alteracaoPendente = Boolean.FALSE;
        return true;
    }

    public JFrame getJFramePai() {
        return jFramePai;
    }

    public void setJFramePai(JFrame jFramePai, TceController<?> controller) {
        this.jFramePai = jFramePai;
        this.controller = controller;
    }

    public JDialog getjDialogPai() {
        return jDialogPai;
    }

    public void setjDialogPai(JDialog jDialogPai, TceController<?> controller) {
        this.jDialogPai = jDialogPai;
        this.controller = controller;
    }

    /**
     * Fechar a janela pelo sistema libera o gerenciador de entidades como o botão Fechar.
     */
    public void addListenerWindowClosing() {
        Window janela = jFramePai != null ? jFramePai : jDialogPai;
        if (janela != null) {
            janela.addWindowListener(new WindowAdapter() {

                @Override
                public void windowClosing(WindowEvent e) {
                    dispose();
                }
            });
        }
    }

    /**
     * Fecha o gerenciador de entidades e a janela, e limpa a instância estática da tela que aponta
     * para este painel, para que o menu abra uma nova.
     */
    public void dispose() {
        for (Field campo : getClass().getDeclaredFields()) {
            try {
                if (Modifier.isStatic(campo.getModifiers()) && campo.getType().isInstance(this) && campo.get(null) == this) {
                    campo.set(null, null);
                }
            } catch (IllegalAccessException ex) {
            }
        }
        if (controller != null) {
            controller.fechar();
        }
        Window janela = jFramePai != null ? jFramePai : jDialogPai;
        if (janela != null) {
            janela.dispose();
        }
    }
}
