/*
 * Reads fixed-width text files, one per import class in the stored order, and turns each non-blank
 * line into a new record of that class. preenche fills the fields from the annotated columns,
 * resolves related records with busca, and sets the current management unit and its month and
 * year. grava then validates the record, checks for duplicates and persists it in its own
 * transaction. An exception on a line rolls back any open transaction and becomes a refusal in the
 * report, and the next line goes on.
 */
package br.gov.pi.tce.sagres.importacao;

import br.gov.pi.tce.sagres.controller.TceController;
import br.gov.pi.tce.sagres.entity.v2013.ClasseImportacao;
import br.gov.pi.tce.sagres.entity.v2013.EntityTCE;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestora;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Lê os arquivos intermediários: cada linha vira um registro da classe do arquivo, com os campos
 * lidos pelas posições das anotações, a Unidade Gestora e a competência atuais; o registro válido
 * e não duplicado é gravado, e o recusado é informado com o motivo.
 */
public class Importador {

    private final EntityManager em;
    /**
     * Supplies the unit, month and year stamped on every imported record.
     */
    private final UnidadeGestora unidadeGestora;

    public Importador(EntityManager em, UnidadeGestora unidadeGestora) {
        this.em = em;
        this.unidadeGestora = unidadeGestora;
    }

    public static List<ClasseImportacao> classes(EntityManager em) {
        // Ordered by ordem; since busca only finds records already saved, this order decides which
        // relations a line can reach.
        return em.createQuery("select c from ClasseImportacao c order by c.ordem").getResultList();
    }

    public static Class<?> classe(ClasseImportacao classeImportacao) throws ClassNotFoundException {
        // The class must be in the package of EntityTCE with exactly the stored name, or
        // ClassNotFoundException stops the whole run.
        return Class.forName(EntityTCE.class.getPackage().getName() + "." + classeImportacao.getNome());
    }

    /**
     * Os campos da classe e das superclasses, já acessíveis.
     */
    public static List<Field> campos(Class<?> classe) {
        List<Field> campos = new ArrayList<Field>();
        // Subclass fields come before superclass fields, and static fields are included;
        // setAccessible lets private ones be read and written.
        for (Class<?> c = classe; c != Object.class; c = c.getSuperclass()) {
            for (Field campo : c.getDeclaredFields()) {
                campo.setAccessible(true);
                campos.add(campo);
            }
        }
        return campos;
    }

    /**
     * As mensagens das restrições violadas, separadas por "; ", ou null quando o registro é válido.
     */
    public static String valida(EntityTCE entidade) {
        TceController controller = new TceController(entidade.getClass());
        controller.setEntity(entidade);
        String erros = controller.validateEntity();
        // Messages arrive one per line and are joined here, so two messages A and B give "A; B".
        return erros == null ? null : erros.replace("\n", "; ");
    }

    /**
     * Importa, na ordem das classes de importação, o arquivo <nome>.txt de cada uma que está na
     * pasta.
     */
    public String importa(File pasta) throws Exception {
        StringBuilder resultado = new StringBuilder();
        for (ClasseImportacao classeImportacao : classes(em)) {
            File arquivo = new File(pasta, classeImportacao.getNome() + ".txt");
            // A missing file is reported, and the other classes are still imported.
            if (arquivo.exists()) {
                resultado.append(importa(classe(classeImportacao), Files.readAllLines(arquivo.toPath(), StandardCharsets.ISO_8859_1), arquivo.getName()));
            } else {
                resultado.append("Arquivo ").append(arquivo.getName()).append(" não encontrado.\n\n");
            }
        }
        return resultado.toString();
    }

    public String importa(Class<?> classe, List<String> linhas, String arquivo) throws Exception {
        int lidas = 0, gravadas = 0;
        StringBuilder recusas = new StringBuilder();
        // The LinkedHashMap keeps the totals in field order for the report. Each @Somar field must
        // hold a BigDecimal and carry AtributoSimples, whose nomeCampo labels the total.
        Map<Field, BigDecimal> totais = new LinkedHashMap<Field, BigDecimal>();
        for (Field campo : campos(classe)) {
            if (campo.isAnnotationPresent(Somar.class)) {
                totais.put(campo, BigDecimal.ZERO);
            }
        }
        for (String linha : linhas) {
            // Blank lines are neither counted nor reported.
            if (linha.trim().equals("")) {
                continue;
            }
            lidas++;
            EntityTCE entidade = (EntityTCE) classe.getConstructor().newInstance();
            try {
                grava(preenche(entidade, linha));
                gravadas++;
                // Totals grow only for lines that were saved.
                for (Map.Entry<Field, BigDecimal> total : totais.entrySet()) {
                    total.setValue(total.getValue().add((BigDecimal) total.getKey().get(entidade)));
                }
            } catch (Exception ex) {
                // A failure inside persist or commit leaves the transaction begun by grava open;
                // rolling it back lets the next line begin its own.
                if (em.getTransaction().isActive()) {
                    em.getTransaction().rollback();
                }
                recusas.append("  Recusada: ").append(entidade.montaIdentificadorRegistro(linha).stripLeading()).append(" - ").append(ex.getMessage()).append("\n");
            }
        }
        // Five lines with one blank and three saved give 4 read, 3 saved and 1 refused.
        StringBuilder resultado = new StringBuilder("Arquivo " + arquivo + ": " + lidas + " linha(s) lida(s), " + gravadas + " gravada(s), "
                + (lidas - gravadas) + " recusada(s).\n").append(recusas);
        for (Map.Entry<Field, BigDecimal> total : totais.entrySet()) {
            resultado.append("  Total de ").append(total.getKey().getAnnotation(AtributoSimples.class).nomeCampo()).append(": ")
                    .append(total.getValue().toPlainString()).append("\n");
        }
        return resultado.append("\n").toString();
    }

    /**
     * Preenche o registro com a linha; um valor inválido ou um registro relacionado que não existe
     * lança IllegalArgumentException com o motivo.
     */
    private EntityTCE preenche(EntityTCE entidade, String linha) throws IllegalAccessException {
        // Key values are grouped by target class. caminhos and valores grow together, so index i
        // of both belongs to the same key, and nomes joins the key names with ", " for the error
        // message.
        Map<Class<?>, List<String>> caminhos = new HashMap<Class<?>, List<String>>();
        Map<Class<?>, List<Object>> valores = new HashMap<Class<?>, List<Object>>();
        Map<Class<?>, String> nomes = new HashMap<Class<?>, String>();
        List<Field> campos = campos(entidade.getClass());
        for (Field campo : campos) {
            AtributoSimples simples = campo.getAnnotation(AtributoSimples.class);
            MapeamentoDireto direto = campo.getAnnotation(MapeamentoDireto.class);
            AtributoChave chave = campo.getAnnotation(AtributoChave.class);
            // Each field takes the first rule that applies: simple value, direct relation, key,
            // unit, then the month and year fields by name.
            if (simples != null) {
                campo.set(entidade, le(linha, simples.inicio(), simples.fim(), campo.getType(), simples.nomeCampo()));
            } else if (direto != null) {
                Object valor = le(linha, direto.inicio(), direto.fim(), direto.typeParametroMapeamento(), direto.nomeCampo());
                // A blank column leaves the relation unset instead of searching for null.
                if (valor != null) {
                    campo.set(entidade, busca(direto.classeAlvo(), List.of(direto.mapeamento()), List.of(valor), direto.nomeCampo()));
                }
            } else if (chave != null) {
                Object valor = le(linha, chave.inicio(), chave.fim(), campo.getType(), chave.nomeCampo());
                // The key value is kept on the record itself as well as collected for the indirect
                // lookup.
                campo.set(entidade, valor);
                caminhos.computeIfAbsent(chave.classeAlvo(), c -> new ArrayList<String>()).add(chave.mapeamento());
                valores.computeIfAbsent(chave.classeAlvo(), c -> new ArrayList<Object>()).add(valor);
                nomes.merge(chave.classeAlvo(), chave.nomeCampo(), (a, b) -> a + ", " + b);
            } else if (campo.getType() == UnidadeGestora.class) {
                // The unit is loaded through this EntityManager, so the record refers to a managed
                // instance.
                campo.set(entidade, em.find(UnidadeGestora.class, unidadeGestora.getIdUGestora()));
            } else if (campo.getName().equals("mesReferencia")) {
                campo.set(entidade, unidadeGestora.getMesReferencia());
            } else if (campo.getName().equals("anoReferencia")) {
                campo.set(entidade, unidadeGestora.getAnoReferencia());
            }
        }
        // A second pass is needed because keys may sit in fields read after the relation field,
        // such as superclass fields; here every key of each target class is already known.
        for (Field campo : campos) {
            Class<?> alvo = campo.getType();
            // A relation whose keys are all blank stays null.
            if (campo.isAnnotationPresent(MapeamentoIndireto.class) && valores.containsKey(alvo) && !valores.get(alvo).stream().allMatch(Objects::isNull)) {
                campo.set(entidade, busca(alvo, caminhos.get(alvo), valores.get(alvo), nomes.get(alvo)));
            }
        }
        return entidade;
    }

    private Object busca(Class<?> classeAlvo, List<String> caminhos, List<Object> valores, String nomeCampo) {
        // For paths a and b this builds "select obj from X obj where 1 = 1 and obj.a = :valor0 and
        // obj.b = :valor1"; the 1 = 1 lets every condition begin with and.
        StringBuilder jpql = new StringBuilder("select obj from " + classeAlvo.getSimpleName() + " obj where 1 = 1");
        for (int i = 0; i < caminhos.size(); i++) {
            jpql.append(" and obj.").append(caminhos.get(i)).append(" = :valor").append(i);
        }
        // Only the first match is used when several records have the same values.
        Query query = em.createQuery(jpql.toString()).setMaxResults(1);
        for (int i = 0; i < valores.size(); i++) {
            query.setParameter("valor" + i, valores.get(i));
        }
        List<?> lista = query.getResultList();
        if (lista.isEmpty()) {
            throw new IllegalArgumentException("Registro não encontrado para " + nomeCampo + ": " + valores);
        }
        return lista.get(0);
    }

    private void grava(EntityTCE entidade) {
        // Validation and the duplicate check run before the transaction starts, so a refused
        // record never opens one.
        String erros = valida(entidade);
        if (erros != null) {
            throw new IllegalArgumentException(erros);
        }
        Query duplicidade = entidade.getNamedQuery(entidade, em);
        // A null query means the class has no duplicate check; otherwise its single result is read
        // as a count.
        if (duplicidade != null && ((Number) duplicidade.getSingleResult()).longValue() > 0) {
            throw new IllegalArgumentException("Registro já cadastrado.");
        }
        em.getTransaction().begin();
        em.persist(entidade);
        em.getTransaction().commit();
    }

    /**
     * O texto das colunas inicio..fim (base 1, inclusivas), sem espaços nas pontas, convertido para
     * o tipo; vazio vira null.
     */
    private static Object le(String linha, int inicio, int fim, Class<?> tipo, String nomeCampo) {
        // Math.min clamps both ends to the line length, so a short line reads as empty instead of
        // throwing. With length 10, columns 12..15 give "" and so null.
        String texto = linha.substring(Math.min(inicio - 1, linha.length()), Math.min(fim, linha.length())).trim();
        try {
            if (texto.equals("") || tipo == String.class) {
                return texto.equals("") ? null : texto;
            } else if (tipo == BigDecimal.class) {
                // The value has two implied decimals, so 12345 becomes 123.45.
                return new BigDecimal(texto).movePointLeft(2);
            } else if (tipo == Date.class) {
                SimpleDateFormat formato = new SimpleDateFormat("ddMMyyyy");
                // Strict parsing rejects impossible dates such as 31022013 instead of rolling them
                // over.
                formato.setLenient(false);
                return formato.parse(texto);
            }
            // Other types use their static valueOf(String); for example, Short.valueOf turns 0042
            // into 42.
            return tipo.getMethod("valueOf", String.class).invoke(null, texto);
        } catch (Exception ex) {
            // Any conversion failure, including one raised inside valueOf, is reported with the
            // field name and the trimmed text.
            throw new IllegalArgumentException("Valor inválido para " + nomeCampo + ": [" + texto + "]");
        }
    }
}
