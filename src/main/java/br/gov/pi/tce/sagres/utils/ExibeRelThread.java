package br.gov.pi.tce.sagres.utils;

import java.util.Map;

// Exibe o relatório das tabelas internas; o conteúdo vem na issue dos relatórios.
public class ExibeRelThread extends Thread {

    public ExibeRelThread(String nome) {
        super(nome);
    }

    public void exibeRelatorioTabelas(String caminho, Map parametros, String url, String driver, String usuario, String senha) {
    }
}
