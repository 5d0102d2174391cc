package br.gov.pi.tce.sagres.importacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Campo lido diretamente das colunas inicio..fim (base 1, inclusivas) da linha do arquivo.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AtributoSimples {

    int inicio();

    int fim();

    String nomeCampo();
}
