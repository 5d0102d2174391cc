package br.gov.pi.tce.sagres.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Configuração lida do arquivo sagres.properties (ou do indicado na propriedade de sistema
 * sagres.config); uma propriedade de sistema com a mesma chave tem precedência sobre o arquivo.
 * O banco principal fica em pasta/principal e o de cada Unidade Gestora em pasta/ug + código.
 */
public class ConfigDB {

    private final Properties propriedades = new Properties();
    private String codigoUG;

    public ConfigDB() throws IOException {
        try (Reader leitor = new InputStreamReader(new FileInputStream(System.getProperty("sagres.config", "sagres.properties")), StandardCharsets.UTF_8)) {
            propriedades.load(leitor);
        }
        for (String chave : propriedades.stringPropertyNames()) {
            propriedades.setProperty(chave, System.getProperty(chave, propriedades.getProperty(chave)));
        }
    }

    public boolean isBancoEmbutido() {
        return Boolean.parseBoolean(propriedades.getProperty("banco.embutido"));
    }

    public String getPastaDados() {
        return propriedades.getProperty("banco.pasta");
    }

    public String getUsuario() {
        return propriedades.getProperty("banco.usuario");
    }

    public String getSenha() {
        return propriedades.getProperty("banco.senha");
    }

    public String getSmtpHost() {
        return propriedades.getProperty("suporte.smtp.host");
    }

    public String getSmtpPorta() {
        return propriedades.getProperty("suporte.smtp.porta");
    }

    public String getEmailSuporte() {
        return propriedades.getProperty("suporte.email");
    }

    public void setCodigoUG(String codigoUG) {
        this.codigoUG = codigoUG;
    }

    public Map<String, String> getParametrosBancoPrincipal() {
        return parametros("principal");
    }

    public Map<String, String> getParametrosBancoUG() {
        return parametros("ug" + codigoUG);
    }

    /**
     * Numa pasta nova o Hibernate cria as tabelas e executa a carga inicial; numa existente, só
     * acrescenta o que faltar.
     */
    private Map<String, String> parametros(String banco) {
        File pasta = new File(getPastaDados(), banco);
        Map<String, String> parametros = new HashMap<String, String>();
        parametros.put("hibernate.connection.url", "jdbc:derby:" + pasta.getPath() + ";create=true");
        parametros.put("hibernate.connection.driver_class", "org.apache.derby.jdbc.EmbeddedDriver");
        parametros.put("hibernate.connection.username", getUsuario());
        parametros.put("hibernate.connection.password", getSenha());
        parametros.put("hibernate.hbm2ddl.auto", pasta.exists() ? "update" : "create-only");
        return parametros;
    }
}
