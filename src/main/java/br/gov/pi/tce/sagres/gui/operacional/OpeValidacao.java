/*
 * Checks every record of the current competência against the constraints of its entity. It walks
 * the JPA metamodel and queries each entity that has both mesReferencia and anoReferencia for the
 * current month and year. Each record goes through Importador.valida, and every record with errors
 * adds one line of the form "entity - record: errors". It needs no folder.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.entity.v2013.EntityTCE;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.importacao.Importador;

import javax.persistence.EntityManager;
import javax.persistence.metamodel.EntityType;
import javax.swing.JDialog;

import org.hibernate.Hibernate;

/**
 * Validar: confere com as restrições das entidades todos os registros da competência atual.
 */
public class OpeValidacao extends OperacaoGenerica {

    public OpeValidacao(JDialog dialog) {
        super(dialog, "Confere os registros da competência atual e lista as inconsistências encontradas.", "Validar");
    }

    @Override
    protected void executa() {
        short mes = Principal.unidadeGestora.getMesReferencia();
        short ano = Principal.unidadeGestora.getAnoReferencia();
        StringBuilder resultado = new StringBuilder();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        try {
            for (EntityType<?> tipo : em.getMetamodel().getEntities()) {
                // matches needs the whole name to match, so only attributes named exactly
                // mesReferencia or anoReferencia count; an entity without both is skipped because
                // the query below filters on both.
                if (tipo.getAttributes().stream().filter(atributo -> atributo.getName().matches("mesReferencia|anoReferencia")).count() < 2) {
                    continue;
                }
                String entidade = tipo.getJavaType().getSimpleName();
                // The JPQL uses the simple class name as the entity name.
                for (Object registro : em.createQuery("select obj from " + entidade + " obj where obj.anoReferencia = :ano and obj.mesReferencia = :mes")
                        .setParameter("ano", ano).setParameter("mes", mes).getResultList()) {
                    // unproxy turns a lazy Hibernate proxy into the real instance so the cast to
                    // EntityTCE works; a null result means the record has no errors.
                    String erros = Importador.valida((EntityTCE) Hibernate.unproxy(registro));
                    if (erros != null) {
                        resultado.append(entidade).append(" - ").append(registro).append(": ").append(erros).append("\n");
                    }
                }
            }
        } finally {
            em.close();
        }
        // An empty builder means no record failed.
        mostra(resultado.length() == 0 ? "Nenhuma inconsistência encontrada na competência " + mes + "/" + ano + "." : resultado.toString());
    }
}
