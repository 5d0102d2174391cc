package br.gov.pi.tce.sagres.utils;

import java.math.BigDecimal;

import org.jdesktop.beansbinding.Converter;

/**
 * Converte o número digitado num campo de texto: sem espaços nas pontas, e vazio vira null. Para
 * uma propriedade numérica aceita "1.234,56", "250,50" ou "250.50": o último separador é o
 * decimal e os demais separam os milhares.
 */
public class ConverterFormataNumero extends Converter<Object, String> {

    private final Class<?> tipo;

    public ConverterFormataNumero() {
        this(String.class);
    }

    public ConverterFormataNumero(Class<?> tipo) {
        this.tipo = tipo;
    }

    @Override
    public String convertForward(Object value) {
        return value == null ? "" : value.toString();
    }

    @Override
    public Object convertReverse(String value) {
        if (value == null || value.trim().equals("")) {
            return null;
        }
        String texto = value.trim();
        if (tipo == String.class) {
            return texto;
        }
        int decimal = Math.max(texto.lastIndexOf(','), texto.lastIndexOf('.'));
        BigDecimal numero = new BigDecimal(decimal < 0 ? texto : texto.substring(0, decimal).replaceAll("[.,]", "") + "." + texto.substring(decimal + 1));
        if (tipo == Short.class) {
            return numero.shortValueExact();
        }
        if (tipo == Integer.class) {
            return numero.intValueExact();
        }
        return numero;
    }
}
