package br.gov.pi.tce.sagres.utils;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Deixa em branco a célula cujo valor repete o da linha de cima, como se as duas estivessem
 * mescladas.
 */
public class MesclarTabelas extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (row > 0 && value != null && value.equals(table.getValueAt(row - 1, column))) {
            setText("");
        }
        return this;
    }
}
