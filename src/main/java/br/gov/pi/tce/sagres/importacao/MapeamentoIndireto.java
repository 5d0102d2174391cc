package br.gov.pi.tce.sagres.importacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Relacionamento localizado pelos valores dos campos {@link AtributoChave} cuja classeAlvo é o
 * tipo deste campo.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MapeamentoIndireto {
}
