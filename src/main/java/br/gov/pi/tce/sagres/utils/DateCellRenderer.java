/*
 * Renders table cells, showing Date values as dd/MM/yyyy, null as empty, and anything else by
 * toString.
 */
package br.gov.pi.tce.sagres.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Mostra as datas da tabela como dd/MM/yyyy.
 */
public class DateCellRenderer extends DefaultTableCellRenderer {

    @Override
    protected void setValue(Object value) {
        setText(value instanceof Date ? new SimpleDateFormat("dd/MM/yyyy").format((Date) value) : (value == null ? "" : value.toString()));
    }
}
