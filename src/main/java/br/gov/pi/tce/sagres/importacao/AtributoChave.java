package br.gov.pi.tce.sagres.importacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Valor lido das colunas inicio..fim que, junto aos demais de mesma classeAlvo, localiza o
 * registro de um campo {@link MapeamentoIndireto} pelo caminho mapeamento.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AtributoChave {

    int inicio();

    int fim();

    String mapeamento();

    Class<?> classeAlvo();

    String nomeCampo();
}
