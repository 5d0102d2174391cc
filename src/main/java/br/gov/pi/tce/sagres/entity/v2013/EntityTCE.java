package br.gov.pi.tce.sagres.entity.v2013;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.lang.reflect.Field;

import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.Query;

import org.hibernate.Hibernate;

/**
 * Base de todas as entidades: avisa os bindings das mudanças e oferece à importação a consulta
 * de duplicidade, os campos transientes e o identificador da linha.
 */
public abstract class EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    protected transient PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Consulta que conta os registros iguais a obj; null quando a entidade não verifica duplicidade.
     */
    public Query getNamedQuery(Object obj, EntityManager em) {
        return null;
    }

    /**
     * Preenche os campos transientes a partir dos relacionamentos, antes da exportação.
     */
    public void inicializaTransientes() {
    }

    public String montaIdentificadorRegistro(String row) {
        return "Linha do Arquivo [" + row + "]";
    }

    /**
     * Registros da mesma classe são iguais quando têm o mesmo identificador, mesmo vindos de
     * consultas diferentes, para que os combos reconheçam o valor da entidade depois de recarregar.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Object outro = Hibernate.unproxy(obj);
        Object id = identificador(this);
        return outro.getClass() == getClass() && id != null && id.equals(identificador(outro));
    }

    @Override
    public int hashCode() {
        Object id = identificador(this);
        return id == null ? System.identityHashCode(this) : id.hashCode();
    }

    private static Object identificador(Object entidade) {
        for (Field campo : entidade.getClass().getDeclaredFields()) {
            if (campo.isAnnotationPresent(Id.class)) {
                try {
                    campo.setAccessible(true);
                    return campo.get(entidade);
                } catch (IllegalAccessException ex) {
                    return null;
                }
            }
        }
        return null;
    }
}
