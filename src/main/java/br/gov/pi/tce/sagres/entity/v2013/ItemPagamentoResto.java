/*
 * Maps one payment item of a PagamentoResto to the TCE.PagamentoResto_Item table and also
 * describes how to read it from a positional text record. Persisted columns carry AtributoSimples
 * positions, while transient fields carry AtributoChave positions plus a path on a target class
 * (PagamentoResto, CadastroConta, TipoFonteRecurso) used to find the related rows.
 * inicializaTransientes runs the other way, filling those transient key fields from relations
 * already loaded. getNamedQuery builds a count query on the same pair of columns the table keeps
 * unique, so a caller can check for a duplicate before saving.
 */
package br.gov.pi.tce.sagres.entity.v2013;

import br.gov.pi.tce.sagres.importacao.AtributoChave;
import br.gov.pi.tce.sagres.importacao.AtributoSimples;
import br.gov.pi.tce.sagres.importacao.MapeamentoDireto;
import br.gov.pi.tce.sagres.importacao.MapeamentoIndireto;
import br.gov.pi.tce.sagres.importacao.Somar;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * The unique constraint and the naoDeveExistir query use the same pair, payment plus sequential
 * number. A count above zero from the query means a row the database would reject already exists.
 */
@Entity
@Table(name = "PagamentoResto_Item", schema = "TCE", uniqueConstraints = { @UniqueConstraint(columnNames = {
    "id_PagamentosRestos", "nu_SequencialPagamento" }) })
@NamedQueries(value = {
		@NamedQuery(name="ItemPagamentoResto.naoDeveExistir", 
				query="select count(*) from ItemPagamentoResto obj where obj.pagamentoResto = :pagamentoResto " +
					  "and obj.numeroSequencialPagamento = :numeroSequencialPagamento") 
	})
public class ItemPagamentoResto extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    // Generated by the database identity column, so it stays null until the entity has been
    // persisted and flushed.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_PagamentosRestoItem", nullable = false)
    private Integer idPagamentosRestoItem;
    // The bounds are inclusive: 2000 and 2020 pass validation, while 2021 fails with the message
    // below.
    @Range(min = 2000, max = 2020, message = "O ano de refer\u00eancia informado \u00e9 inv\u00e1lido.")
    @NotNull(message = "O ano de refer\u00eancia deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;
    @Range(min = 1, max = 12, message = "O m\u00eas informado \u00e9 inv\u00e1lido.")
    @NotNull(message = "O m\u00eas de refer\u00eancia deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;
    // Transient key fields are never stored. Their inicio and fim positions are inclusive, which
    // the persisted fields confirm: 63 to 68 gives six characters, matching the cheque's @Length
    // of 6. So 7 to 10 here yields a four-character year.
    @Transient
    @AtributoChave(inicio = 7, fim = 10, mapeamento = "restoInscrito.ano", classeAlvo = PagamentoResto.class, nomeCampo = "Ano do Empenho")
    private Short ano;
    @Transient
    @AtributoChave(inicio = 11, fim = 20, mapeamento = "restoInscrito.unidadeOrcamentaria", classeAlvo = PagamentoResto.class, nomeCampo = "Unidade Orcamentaria do Empenho")
    private String unidadeOrcamentaria;
    // Positions 21 to 27 give seven characters, read by the path restoInscrito.numeroEmpenho on
    // PagamentoResto.
    @Transient
    @AtributoChave(inicio = 21, fim = 27, mapeamento = "restoInscrito.numeroEmpenho", classeAlvo = PagamentoResto.class, nomeCampo = "N\u00famero do Empenho")
    private String numeroEmpenho;
    // Four transient fields point at PagamentoResto: this one and the three above. Unlike the
    // others, numeroParcela maps to a field of PagamentoResto itself rather than of restoInscrito.
    @Transient
    @AtributoChave(inicio = 28, fim = 34, mapeamento = "numeroParcela", classeAlvo = PagamentoResto.class, nomeCampo = "N\u00famero da Parcela")
    private String numeroParcela;
    // Positions 35 to 50 give sixteen characters. Scale 2 with precision 23 leaves 21 digits
    // before the decimal point.
    @NotNull(message = "O valor do pagamento \u00e9 de preenchimento obrigat\u00f3rio.")
    @Basic(optional = false)
    @Column(name = "vl_Pagamento", nullable = false, precision = 23, scale = 2)
    @AtributoSimples(inicio = 35, fim = 50, nomeCampo = "Valor do pagamento")
    @Somar
    private BigDecimal valorPagamento;
    // Both numeroContaDebito (51 to 62) and numeroTipoContaBancaria (103) target CadastroConta.
    // Together they are the key data for the cadastroConta relation.
    @Transient
    @AtributoChave(inicio = 51, fim = 62, mapeamento = "numeroConta", classeAlvo = CadastroConta.class, nomeCampo = "N\u00ba da conta para d\u00e9bito")
    private String numeroContaDebito;
    @Length(max = 6, message = "O n\u00famero do cheque deve ter no m\u00e1ximo 6 caracteres.")
    @Column(name = "nu_Chequepag", length = 6)
    @AtributoSimples(inicio = 63, fim = 68, nomeCampo = "N\u00ba do cheque emitido")
    private String numeroCheque;
    @Length(max = 11, message = "O n\u00famero do d\u00e9bito autom\u00e1tico deve ter no m\u00e1ximo 11 caracteres.")
    @Column(name = "nu_DebAut", length = 11)
    @AtributoSimples(inicio = 69, fim = 79, nomeCampo = "N\u00ba do doc. De d\u00e9bito autom\u00e1tico")
    private String numeroDebitoAutomatico;
    @Length(max = 3, message = "O n\u00famero do banco deve ter no m\u00e1ximo 3 caracteres.")
    @Column(name = "nu_BancoRec", length = 3)
    @AtributoSimples(inicio = 80, fim = 82, nomeCampo = "C\u00f3digo do banco para cr\u00e9dito em conta")
    private String numeroBanco;
    // As with the other persisted text fields, the @Length limit equals the width of the
    // positional range: 83 to 88 is six characters.
    @Length(max = 6, message = "O n\u00famero da ag\u00eancia deve ter no m\u00e1ximo 6 caracteres.")
    @Column(name = "nu_AgenciaRec", length = 6)
    @AtributoSimples(inicio = 83, fim = 88, nomeCampo = "C\u00f3digo da agencia para cr\u00e9dito em conta")
    private String numeroAgencia;
    @Length(max = 12, message = "O n\u00famero da conta de recebimento deve ter no m\u00e1ximo 12 caracteres.")
    @Column(name = "nu_ContaRec", length = 12)
    @AtributoSimples(inicio = 89, fim = 100, nomeCampo = "N\u00ba da conta para cr\u00e9dito")
    private String numeroContaRecebimento;
    // The same columns 101 to 102 are read twice, here as a key and again by the MapeamentoDireto
    // on tipoFonteRecurso, both converted to Short.
    @Transient
    @AtributoChave(inicio = 101, fim = 102, mapeamento = "numero", classeAlvo = TipoFonteRecurso.class, nomeCampo = "Tipo da Fonte de Recurso")
    private Short numeroTipoFonteRecursos;
    @Transient
    @AtributoChave(inicio = 103, fim = 103, mapeamento = "tipoContaBancaria.numero", classeAlvo = CadastroConta.class, nomeCampo = "Tipo da Conta Banc\u00e1ria")
    private Short numeroTipoContaBancaria;
    // The join column is non-nullable and bean validation also rejects null, even though the
    // ManyToOne does not declare optional = false.
    @NotNull(message = "A Fonte de Recurso \u00e9 de preenchimento obrigat\u00f3rio.")
    @JoinColumn(name = "id_TipoFonteRecursos", referencedColumnName = "id_TipoFonteRecursos", nullable = false)
    @ManyToOne(fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_ITEMPAGAMENTORESTO_RECURSO")
    @MapeamentoDireto(classeAlvo=TipoFonteRecurso.class, inicio = 101, fim = 102, mapeamento = "numero", typeParametroMapeamento = Short.class, nomeCampo = "C\u00f3digo do tipo de fonte de recurso")
    private TipoFonteRecurso tipoFonteRecurso;
    // Required, and one half of the unique constraint declared on the table.
    @NotNull(message = "O pagamento \u00e9 de preenchimento obrigat\u00f3rio.")
    @JoinColumn(name = "id_PagamentosRestos", referencedColumnName = "id_PagamentosRestos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_PRO_PAGAMENTO_RESTO")
    @MapeamentoIndireto
    private PagamentoResto pagamentoResto;
    @NotNull(message = "A conta \u00e9 de preenchimento obrigat\u00f3rio.")
    @JoinColumn(name = "id_CadastroContas", referencedColumnName = "id_CadastroContas", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_PRO_CADASTRO_CONTA")
    @MapeamentoIndireto
    private CadastroConta cadastroConta;
    // The pattern requires exactly seven digits: "0000012" passes, while "12" or "00000-1" fail.
    // That makes it stricter than the @Length of 7. Positions 104 to 110 supply exactly those
    // seven characters.
    @NotEmpty(message = "O sequencial do pagamento \u00e9 de preenchimento obrigat\u00f3rio.")
    @Length(max = 7, message = "O sequencial do pagamento deve ter no m\u00e1ximo 7 caracteres.")
    @Pattern(regexp="([0-9]{7})", message="O n\u00famero sequencial do pagamento deve ser composto por 7 n\u00fameros sem uso de sinais.")
    @Basic(optional = false)
    @Column(name = "nu_SequencialPagamento", nullable = false, length = 7)
    @AtributoSimples(inicio = 104, fim = 110, nomeCampo = "N\u00famero sequencial do pagamento")
    private String numeroSequencialPagamento;

    public Short getAnoReferencia() {
	return anoReferencia;
    }

    public void setAnoReferencia(Short anoReferencia) {
	this.anoReferencia = anoReferencia;
    }

    public CadastroConta getCadastroConta() {
	return cadastroConta;
    }

    public void setCadastroConta(CadastroConta cadastroConta) {
	this.cadastroConta = cadastroConta;
    }

    public Integer getIdPagamentosRestoItem() {
	return idPagamentosRestoItem;
    }

    public void setIdPagamentosRestoItem(Integer idPagamentosRestoItem) {
	this.idPagamentosRestoItem = idPagamentosRestoItem;
    }

    public Short getMesReferencia() {
	return mesReferencia;
    }

    public void setMesReferencia(Short mesReferencia) {
	this.mesReferencia = mesReferencia;
    }

    public String getNumeroAgencia() {
	return numeroAgencia;
    }

    public void setNumeroAgencia(String numeroAgencia) {
	this.numeroAgencia = numeroAgencia;
    }

    public String getNumeroBanco() {
	return numeroBanco;
    }

    public void setNumeroBanco(String numeroBanco) {
	this.numeroBanco = numeroBanco;
    }

    public String getNumeroCheque() {
	return numeroCheque;
    }

    public void setNumeroCheque(String numeroCheque) {
	this.numeroCheque = numeroCheque;
    }

    public String getNumeroContaRecebimento() {
	return numeroContaRecebimento;
    }

    public void setNumeroContaRecebimento(String numeroContaRecebimento) {
	this.numeroContaRecebimento = numeroContaRecebimento;
    }

    public String getNumeroDebitoAutomatico() {
	return numeroDebitoAutomatico;
    }

    public void setNumeroDebitoAutomatico(String numeroDebitoAutomatico) {
	this.numeroDebitoAutomatico = numeroDebitoAutomatico;
    }

    public String getNumeroSequencialPagamento() {
	return numeroSequencialPagamento;
    }

    public void setNumeroSequencialPagamento(String numeroSequencialPagamento) {
	this.numeroSequencialPagamento = numeroSequencialPagamento;
    }

    public PagamentoResto getPagamentoResto() {
	return pagamentoResto;
    }

    public void setPagamentoResto(PagamentoResto pagamentoResto) {
	this.pagamentoResto = pagamentoResto;
    }

    public TipoFonteRecurso getTipoFonteRecurso() {
	return tipoFonteRecurso;
    }

    public void setTipoFonteRecurso(TipoFonteRecurso tipoFonteRecurso) {
	this.tipoFonteRecurso = tipoFonteRecurso;
    }

    public BigDecimal getValorPagamento() {
	return valorPagamento;
    }

    public void setValorPagamento(BigDecimal valorPagamento) {
	this.valorPagamento = valorPagamento;
    }

    public Short getAno() {
	return ano;
    }

    public void setAno(Short ano) {
	this.ano = ano;
    }

    public String getNumeroContaDebito() {
	return numeroContaDebito;
    }

    public void setNumeroContaDebito(String numeroContaDebito) {
	this.numeroContaDebito = numeroContaDebito;
    }

    public String getNumeroEmpenho() {
	return numeroEmpenho;
    }

    public void setNumeroEmpenho(String numeroEmpenho) {
	this.numeroEmpenho = numeroEmpenho;
    }

    public String getNumeroParcela() {
	return numeroParcela;
    }

    public void setNumeroParcela(String numeroParcela) {
	this.numeroParcela = numeroParcela;
    }

    public Short getNumeroTipoContaBancaria() {
	return numeroTipoContaBancaria;
    }

    public void setNumeroTipoContaBancaria(Short numeroTipoContaBancaria) {
	this.numeroTipoContaBancaria = numeroTipoContaBancaria;
    }

    public Short getNumeroTipoFonteRecursos() {
	return numeroTipoFonteRecursos;
    }

    public void setNumeroTipoFonteRecursos(Short numeroTipoFonteRecursos) {
	this.numeroTipoFonteRecursos = numeroTipoFonteRecursos;
    }

    public String getUnidadeOrcamentaria() {
	return unidadeOrcamentaria;
    }

    public void setUnidadeOrcamentaria(String unidadeOrcamentaria) {
	this.unidadeOrcamentaria = unidadeOrcamentaria;
    }

    // Copies values from the loaded relations into the transient key fields, the reverse of the
    // import mapping, so that the key fields agree with their mapping paths. Each relation is
    // checked for null first. Because the relations are fetched lazily, these getters may need an
    // open persistence context.
    public void inicializaTransientes(){
	if(cadastroConta != null){
	    this.numeroContaDebito = cadastroConta.getNumeroConta();
	    // The account type number comes through CadastroConta's tipoContaBancaria, the same path
	    // as numeroTipoContaBancaria's mapping, tipoContaBancaria.numero.
	    this.numeroTipoContaBancaria = cadastroConta.getTipoContaBancaria().getNumero();
	}
	
	if(tipoFonteRecurso != null) {
	    this.numeroTipoFonteRecursos = tipoFonteRecurso.getNumero();
	}
	
	if(pagamentoResto != null){
	    this.ano = pagamentoResto.getAno();
	    this.numeroParcela = pagamentoResto.getNumeroParcela();
    
	    // If restoInscrito is null, unidadeOrcamentaria and numeroEmpenho are left with whatever
	    // values they already held.
	    if(pagamentoResto.getRestoInscrito() != null){
		this.unidadeOrcamentaria = pagamentoResto.getRestoInscrito().getUnidadeOrcamentaria();
		this.numeroEmpenho = pagamentoResto.getRestoInscrito().getNumeroEmpenho();
	    }
	}
    }
    
    // Reads through the relations rather than the transient fields, so it works even if
    // inicializaTransientes was never called. A missing relation prints as null, for example
    // "Empenho null, Parcela: 3 e Sequencial: 0000012".
    @Override
    public String toString(){
    	// These locals shadow the transient fields of the same names, so the fields are not
    	// consulted here.
    	String numeroParcela = null;
    	String numeroEmpenho = null;
    	
    	if(this.getPagamentoResto() != null)
    		numeroParcela = this.getPagamentoResto().getNumeroParcela();
    	
    	if(this.getPagamentoResto() != null && this.getPagamentoResto().getRestoInscrito() != null)
    		numeroEmpenho = this.getPagamentoResto().getRestoInscrito().getNumeroEmpenho();
    	
    	return "Empenho " + numeroEmpenho + ", Parcela: " + numeroParcela + " e Sequencial: " + this.getNumeroSequencialPagamento();
    }

	// Returns the duplicate check for obj without running it. The caller executes it and reads the
	// count. obj must be an ItemPagamentoResto, or the cast throws ClassCastException.
	public Query getNamedQuery(Object obj, EntityManager em)
	{
		ItemPagamentoResto entity = (ItemPagamentoResto) obj;
		
		// The name must match the @NamedQuery declared on the class. The two parameters bound
		// below are the only ones that query uses.
		Query q = em.createNamedQuery("ItemPagamentoResto.naoDeveExistir");
		q.setParameter("pagamentoResto", entity.getPagamentoResto());
		q.setParameter("numeroSequencialPagamento", entity.getNumeroSequencialPagamento());
		
		return q;
	}
	
}
