package br.gov.pi.tce.sagres.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {

    /**
     * Lê uma data dd/MM/yyyy; devolve null quando o texto não é uma data.
     */
    public static Date string2Date(String texto) {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        try {
            return formato.parse(texto.trim());
        } catch (ParseException ex) {
            return null;
        }
    }

    /**
     * O primeiro instante do dia da data.
     */
    public static Date getDataInicial(Date data) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * O último instante do dia da data.
     */
    public static Date getDataFinal(Date data) {
        Calendar c = Calendar.getInstance();
        c.setTime(getDataInicial(data));
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MILLISECOND, -1);
        return c.getTime();
    }
}
