/*
 * Holds one JDBC connection opened in the constructor and runs raw SQL updates and queries on it
 * until desconecta closes it.
 */
package br.gov.pi.tce.sagres.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Conexão JDBC avulsa ao banco, para os comandos SQL das atualizações de versão e dos relatórios.
 */
public class ManipulaBD {

    private Connection connection;

    public ManipulaBD(String usuario, String senha, String url, String driver) throws ClassNotFoundException, SQLException {
        // Loads the driver class so that DriverManager can find it for the URL.
        Class.forName(driver);
        connection = DriverManager.getConnection(url, usuario, senha);
    }

    public Connection getConnection() {
        return connection;
    }

    public int executeUpdate(String sql) throws SQLException {
        return connection.createStatement().executeUpdate(sql);
    }

    public ResultSet consulta(String sql) throws SQLException {
        return connection.createStatement().executeQuery(sql);
    }

    public void desconecta() throws SQLException {
        // An already closed connection is left alone, so a second call does nothing.
        if (connection != null && !connection.isClosed()) {
            connection.close();
        }
    }
}
