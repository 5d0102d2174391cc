package br.gov.pi.tce.sagres.importacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Relacionamento localizado na classeAlvo pelo atributo mapeamento, com o valor das colunas
 * inicio..fim convertido para typeParametroMapeamento.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MapeamentoDireto {

    Class<?> classeAlvo();

    int inicio();

    int fim();

    Class<?> typeParametroMapeamento();

    String mapeamento();

    String nomeCampo();
}
