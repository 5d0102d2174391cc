package br.gov.pi.tce.sagres.utils;

import org.jdesktop.beansbinding.Converter;

/**
 * Converte o número digitado num campo de texto: sem espaços nas pontas, e vazio vira null.
 */
public class ConverterFormataNumero extends Converter<String, String> {

    @Override
    public String convertForward(String value) {
        return value == null ? "" : value;
    }

    @Override
    public String convertReverse(String value) {
        if (value == null || value.trim().equals("")) {
            return null;
        }
        return value.trim();
    }
}
