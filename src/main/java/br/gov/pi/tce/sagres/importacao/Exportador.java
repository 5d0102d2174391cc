/*
 * Writes the records of one month and year, class by class, into fixed-width text files in the
 * layout the importer reads, each line starting with the period as MMYYYY. It reuses the
 * importer's class list, class lookup and field list, so files come out in the same order and with
 * the same column positions. Each annotated field is turned into text by coloca and written over
 * its columns.
 */
package br.gov.pi.tce.sagres.importacao;

import br.gov.pi.tce.sagres.entity.v2013.ClasseImportacao;
import br.gov.pi.tce.sagres.entity.v2013.EntityTCE;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

import org.jdesktop.beansbinding.BeanProperty;

/**
 * Grava os registros da competência no mesmo leiaute que o Importador lê: a competência MMAAAA
 * nas posições 1 a 6 e cada campo anotado nas suas posições.
 */
public class Exportador {

    private final EntityManager em;
    /**
     * The period of the records to export, used both as the query filter and as the first six
     * characters of every line.
     */
    private final short mes;
    private final short ano;

    public Exportador(EntityManager em, short mes, short ano) {
        this.em = em;
        this.mes = mes;
        this.ano = ano;
    }

    public String exporta(File pasta) throws Exception {
        StringBuilder resultado = new StringBuilder();
        for (ClasseImportacao classeImportacao : Importador.classes(em)) {
            List<String> linhas = exporta(Importador.classe(classeImportacao));
            // There is one file per import class, named after it. Files.write replaces any
            // existing file and writes an empty one when the period has no records, in ISO-8859-1,
            // which is how the importer reads it.
            File arquivo = new File(pasta, classeImportacao.getNome() + ".txt");
            Files.write(arquivo.toPath(), linhas, StandardCharsets.ISO_8859_1);
            resultado.append("Arquivo ").append(arquivo.getPath()).append(": ").append(linhas.size()).append(" registro(s).\n");
        }
        return resultado.toString();
    }

    public List<String> exporta(Class<?> classe) throws IllegalAccessException {
        List<String> linhas = new ArrayList<String>();
        // The JPQL names the entity by the class's simple name, so the two must match.
        List<?> registros = em.createQuery("select obj from " + classe.getSimpleName() + " obj where obj.anoReferencia = :ano and obj.mesReferencia = :mes")
                .setParameter("ano", ano).setParameter("mes", mes).getResultList();
        for (Object registro : registros) {
            ((EntityTCE) registro).inicializaTransientes();
            // For month 3 and year 2013, the line starts with 032013.
            StringBuilder linha = new StringBuilder(String.format("%02d%04d", mes, ano));
            for (Field campo : Importador.campos(classe)) {
                AtributoSimples simples = campo.getAnnotation(AtributoSimples.class);
                MapeamentoDireto direto = campo.getAnnotation(MapeamentoDireto.class);
                AtributoChave chave = campo.getAnnotation(AtributoChave.class);
                Object valor = campo.get(registro);
                if (simples != null) {
                    coloca(linha, simples.inicio(), simples.fim(), valor);
                } else if (direto != null) {
                    // A relation is written as the mapped property of the related object, which is
                    // the value the importer looks it up by; a null relation leaves its columns
                    // blank.
                    coloca(linha, direto.inicio(), direto.fim(), valor == null ? null : BeanProperty.create(direto.mapeamento()).getValue(valor));
                } else if (chave != null) {
                    coloca(linha, chave.inicio(), chave.fim(), valor);
                }
            }
            linhas.add(linha.toString());
        }
        return linhas;
    }

    /**
     * Textos alinhados à esquerda e completados com espaços; números com zeros à esquerda; valores
     * com dois decimais implícitos; datas ddMMyyyy.
     */
    private static void coloca(StringBuilder linha, int inicio, int fim, Object valor) {
        // Values wider than the column are cut to tamanho. BigDecimal 12.5 in columns 7..12 gives
        // 001250, text ABC in 5 columns gives ABC and two spaces, and null gives only spaces.
        int tamanho = fim - inicio + 1;
        String texto = valor == null ? "" : valor.toString();
        if (valor instanceof BigDecimal) {
            texto = String.format("%0" + tamanho + "d", ((BigDecimal) valor).movePointRight(2).toBigInteger());
        } else if (valor instanceof Number) {
            texto = String.format("%0" + tamanho + "d", ((Number) valor).longValue());
        } else if (valor instanceof Date) {
            texto = new SimpleDateFormat("ddMMyyyy").format((Date) valor);
        }
        // The line is padded up to fim first, so replace can reach the columns whatever order the
        // fields come in.
        while (linha.length() < fim) {
            linha.append(' ');
        }
        linha.replace(inicio - 1, fim, String.format("%-" + tamanho + "s", texto).substring(0, tamanho));
    }
}
