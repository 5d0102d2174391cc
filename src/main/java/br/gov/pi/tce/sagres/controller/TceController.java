package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2013.EntityTCE;
import br.gov.pi.tce.sagres.entity.v2013.UnidadeGestora;
import br.gov.pi.tce.sagres.gui.Principal;

import java.beans.PropertyDescriptor;
import java.util.Collection;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Bindings;

/**
 * Controlador das telas de cadastro: um gerenciador de entidades com a transação aberta enquanto
 * a tela existe, a entidade em edição, a validação, a gravação e a remoção.
 */
public class TceController<T extends EntityTCE> {

    private static Validator validator;
    private final Class<T> classe;
    private EntityManager entityManager;
    private T entity;

    public TceController(Class<T> classe) {
        this.classe = classe;
    }

    public EntityManager getEntityManager() {
        if (entityManager == null) {
            entityManager = Principal.entityManagerFactory.createEntityManager();
        }
        return entityManager;
    }

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public Binding makeBinding(Object origem, String propriedadeOrigem, Object destino, String propriedadeDestino) {
        return Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, origem, BeanProperty.create(propriedadeOrigem),
                destino, BeanProperty.create(propriedadeDestino));
    }

    /**
     * Devolve as mensagens das restrições violadas, uma por linha, ou null quando a entidade é
     * válida.
     */
    public String validateEntity() {
        if (validator == null) {
            validator = Validation.buildDefaultValidatorFactory().getValidator();
        }
        Set<ConstraintViolation<T>> erros = validator.validate(entity);
        if (erros.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (ConstraintViolation<T> erro : erros) {
            sb.append(erro.getMessage()).append("\n");
        }
        return sb.toString().trim();
    }

    /**
     * Preenche a competência e a Unidade Gestora da nova entidade, nas propriedades que ela tem.
     */
    public void initialize() {
        UnidadeGestora ug = Principal.unidadeGestora;
        atribui("mesReferencia", ug.getMesReferencia());
        atribui("anoReferencia", ug.getAnoReferencia());
        atribui("unidadeGestora", getEntityManager().find(UnidadeGestora.class, ug.getIdUGestora()));
    }

    public void atribui(String propriedade, Object valor) {
        try {
            new PropertyDescriptor(propriedade, classe).getWriteMethod().invoke(entity, valor);
        } catch (Exception ex) {
            // a entidade não tem essa propriedade
        }
    }

    /**
     * Persiste a entidade nova e confirma a transação, que grava também as alterações e remoções
     * pendentes; em seguida abre outra. Se a confirmação falha, a transação fica fechada.
     */
    public void salvar() {
        if (entity != null && getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entity) == null) {
            getEntityManager().persist(entity);
        }
        getEntityManager().flush();
        getEntityManager().getTransaction().commit();
        getEntityManager().getTransaction().begin();
    }

    /**
     * Marca a entidade para exclusão na próxima gravação. Depois de um cancelamento a lista pode
     * conter cópias desligadas do gerenciador; a exclusão vale então para o registro gravado.
     */
    public void remover() {
        Object id = getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entity);
        T gerenciada = getEntityManager().contains(entity) || id == null ? entity : getEntityManager().find(classe, id);
        if (gerenciada != null && getEntityManager().contains(gerenciada)) {
            getEntityManager().remove(gerenciada);
        }
    }

    /**
     * Descarta o que não foi gravado e relê a consulta numa transação nova.
     */
    public Collection atualizarLista(Query query) {
        cancelar();
        return query.getResultList();
    }

    public void cancelar() {
        if (getEntityManager().getTransaction().isActive()) {
            getEntityManager().getTransaction().rollback();
        }
        getEntityManager().clear();
        getEntityManager().getTransaction().begin();
    }

    public void fechar() {
        if (entityManager != null && entityManager.isOpen()) {
            if (entityManager.getTransaction().isActive()) {
                entityManager.getTransaction().rollback();
            }
            entityManager.close();
        }
    }
}
