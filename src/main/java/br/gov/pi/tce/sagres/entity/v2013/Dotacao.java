/*
 * Persists one budget allocation as a JPA entity that ties a UnidadeOrcamentaria, a UnidadeGestora
 * and eight classification codes to the budgeted amount. Every association is a required, lazily
 * fetched many-to-one: NotNull checks it at validation, and it is declared non-nullable for JPA.
 * Every setter except the id setter reports the change to the inherited changeSupport. toString
 * builds a classification string from the number of each of nine associations, so all nine must be
 * set, and reading them may load the related rows.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * Dotação da despesa fixada: a classificação funcional, programática e econômica com o valor orçado.
 */
@Entity
@Table(name = "DOTACAO", schema = "TCE")
public class Dotacao extends EntityTCEMensal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Filled by the IDENTITY insert and null until then. toString does not use it, so it works on
     * unsaved instances too.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_DOTACAO", nullable = false)
    private Integer idDotacao;
    /**
     * The number of this UnidadeOrcamentaria is the first of the five dot-separated segments in
     * toString.
     */
    @NotNull(message = "A unidade orçamentária é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UNORCAMENTARIA", referencedColumnName = "ID_UNORCAMENTARIA", nullable = false)
    private UnidadeOrcamentaria unidadeOrcamentaria;
    /**
     * Second segment of toString. Each association is lazy, so building the string may fetch the
     * related rows one by one.
     */
    @NotNull(message = "A função é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_CODFUNCAO", referencedColumnName = "ID_CODFUNCAO", nullable = false)
    private CodigoFuncao codigoFuncao;
    /**
     * CodigoSubFuncao maps its code to a three-character column, and it forms the third dotted
     * segment of toString.
     */
    @NotNull(message = "A subfunção é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_CODSUBFUNCAO", referencedColumnName = "ID_CODSUBFUNCAO", nullable = false)
    private CodigoSubFuncao codigoSubFuncao;
    /**
     * Programa and, next, Acao supply the fourth and fifth dotted segments.
     */
    @NotNull(message = "O programa é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_PROGRAMA", referencedColumnName = "ID_PROGRAMA", nullable = false)
    private Programa programa;
    @NotNull(message = "A ação é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_ACAO", referencedColumnName = "ID_ACAO", nullable = false)
    private Acao acao;
    /**
     * From here, the numbers of the category, nature, modality and element codes are concatenated
     * in toString with no separator between them.
     */
    @NotNull(message = "A categoria econômica é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_CODCATECONOMICA", referencedColumnName = "ID_CODCATECONOMICA", nullable = false)
    private CodigoCategoriaEconomica codigoCategoriaEconomica;
    @NotNull(message = "A natureza da despesa é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_CODNATDESPESA", referencedColumnName = "ID_CODNATDESPESA", nullable = false)
    private CodigoNaturezaDespesa codigoNaturezaDespesa;
    /**
     * CodigoModalidadeDespesa maps its number to a two-character column. In toString it sits
     * between the nature code, whose column has one character, and the element code.
     */
    @NotNull(message = "A modalidade da despesa é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_MODALIDADEDESPESA", referencedColumnName = "ID_MODALIDADEDESPESA", nullable = false)
    private CodigoModalidadeDespesa codigoModalidadeDespesa;
    @NotNull(message = "O elemento da despesa é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_CODELEMENTODESPESA", referencedColumnName = "ID_CODELEMENTODESPESA", nullable = false)
    private CodigoElementoDespesa codigoElementoDespesa;
    /**
     * Precision 23 and scale 2 allow 21 integer digits and 2 decimals. NotNull alone does not
     * refuse zero or negative amounts.
     */
    @NotNull(message = "O valor orçado é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "VL_ORCADO", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorOrcado;
    /**
     * Joined on ID_UGESTORA with type UnidadeGestora, a separate entity from CodigoUGestora, whose
     * key column is id_CodUGestora.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "ID_UGESTORA", referencedColumnName = "ID_UGESTORA", nullable = false)
    private UnidadeGestora unidadeGestora;

    public Integer getIdDotacao() {
        return idDotacao;
    }

    public void setIdDotacao(Integer idDotacao) {
        this.idDotacao = idDotacao;
    }

    public UnidadeOrcamentaria getUnidadeOrcamentaria() {
        return unidadeOrcamentaria;
    }

    /**
     * Only the reference is replaced and announced. No check ties the new unit to the codes
     * already set.
     */
    public void setUnidadeOrcamentaria(UnidadeOrcamentaria newValue) {
        UnidadeOrcamentaria oldValue = this.unidadeOrcamentaria;
        this.unidadeOrcamentaria = newValue;
        changeSupport.firePropertyChange("unidadeOrcamentaria", oldValue, newValue);
    }

    public CodigoFuncao getCodigoFuncao() {
        return codigoFuncao;
    }

    /**
     * The notification carries the previous and new CodigoFuncao objects, not their numbers.
     */
    public void setCodigoFuncao(CodigoFuncao newValue) {
        CodigoFuncao oldValue = this.codigoFuncao;
        this.codigoFuncao = newValue;
        changeSupport.firePropertyChange("codigoFuncao", oldValue, newValue);
    }

    public CodigoSubFuncao getCodigoSubFuncao() {
        return codigoSubFuncao;
    }

    public void setCodigoSubFuncao(CodigoSubFuncao newValue) {
        CodigoSubFuncao oldValue = this.codigoSubFuncao;
        this.codigoSubFuncao = newValue;
        changeSupport.firePropertyChange("codigoSubFuncao", oldValue, newValue);
    }

    public Programa getPrograma() {
        return programa;
    }

    public void setPrograma(Programa newValue) {
        Programa oldValue = this.programa;
        this.programa = newValue;
        changeSupport.firePropertyChange("programa", oldValue, newValue);
    }

    public Acao getAcao() {
        return acao;
    }

    public void setAcao(Acao newValue) {
        Acao oldValue = this.acao;
        this.acao = newValue;
        changeSupport.firePropertyChange("acao", oldValue, newValue);
    }

    public CodigoCategoriaEconomica getCodigoCategoriaEconomica() {
        return codigoCategoriaEconomica;
    }

    public void setCodigoCategoriaEconomica(CodigoCategoriaEconomica newValue) {
        CodigoCategoriaEconomica oldValue = this.codigoCategoriaEconomica;
        this.codigoCategoriaEconomica = newValue;
        changeSupport.firePropertyChange("codigoCategoriaEconomica", oldValue, newValue);
    }

    public CodigoNaturezaDespesa getCodigoNaturezaDespesa() {
        return codigoNaturezaDespesa;
    }

    public void setCodigoNaturezaDespesa(CodigoNaturezaDespesa newValue) {
        CodigoNaturezaDespesa oldValue = this.codigoNaturezaDespesa;
        this.codigoNaturezaDespesa = newValue;
        changeSupport.firePropertyChange("codigoNaturezaDespesa", oldValue, newValue);
    }

    public CodigoModalidadeDespesa getCodigoModalidadeDespesa() {
        return codigoModalidadeDespesa;
    }

    public void setCodigoModalidadeDespesa(CodigoModalidadeDespesa newValue) {
        CodigoModalidadeDespesa oldValue = this.codigoModalidadeDespesa;
        this.codigoModalidadeDespesa = newValue;
        changeSupport.firePropertyChange("codigoModalidadeDespesa", oldValue, newValue);
    }

    public CodigoElementoDespesa getCodigoElementoDespesa() {
        return codigoElementoDespesa;
    }

    public void setCodigoElementoDespesa(CodigoElementoDespesa newValue) {
        CodigoElementoDespesa oldValue = this.codigoElementoDespesa;
        this.codigoElementoDespesa = newValue;
        changeSupport.firePropertyChange("codigoElementoDespesa", oldValue, newValue);
    }

    public BigDecimal getValorOrcado() {
        return valorOrcado;
    }

    public void setValorOrcado(BigDecimal newValue) {
        BigDecimal oldValue = this.valorOrcado;
        this.valorOrcado = newValue;
        changeSupport.firePropertyChange("valorOrcado", oldValue, newValue);
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = this.unidadeGestora;
        this.unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }

    /**
     * Example: numbers 02001, 04, 122, 0001, 2001, 3, 3, 90 and 39 give
     * "02001.04.122.0001.2001.339039". A null association among the nine throws
     * NullPointerException, and a null number inside one prints as "null".
     */
    @Override
    public String toString() {
        return unidadeOrcamentaria.getNumero() + "." + codigoFuncao.getNumero() + "." + codigoSubFuncao.getNumero() + "." + programa.getNumero() + "." + acao.getNumero() + "." + codigoCategoriaEconomica.getNumero() + codigoNaturezaDespesa.getNumero() + codigoModalidadeDespesa.getNumero() + codigoElementoDespesa.getNumero();
    }
}
