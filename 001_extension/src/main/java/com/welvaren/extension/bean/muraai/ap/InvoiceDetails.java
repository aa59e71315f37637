/*
 * Maps invoice_details, where each row is an invoice line with material, quantity, rate,
 * accounting, tax, PO reference, workflow and status columns. The line links to its InvoiceHeader
 * through the invoice_header_id column, which is written only through the plain invoiceHeaderId
 * field. It also links to a goods receipt found by a formula that matches the line's PO number and
 * line number. Both associations are left out of JSON output. A second set of getters takes
 * another InvoiceDetails and returns that object's field instead of this one's.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

import org.hibernate.annotations.JoinFormula;

/**
 * The Class InvoiceDetails is JPA entity class for invoice_details
 */
@Entity
@Table(name = "invoice_details")
public class InvoiceDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An Integer key from the invoice_details_seq row of ap_sequence, null until persist.
	 */
	@Id
	@TableGenerator(name = "invoice_details_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "invoice_details_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "invoice_details_gen")
	@Column(name = "invoice_details_id")
	private Integer invoiceDetailsId;

	/**
	 * This is the writable copy of the header link. The invoiceHeader association is mapped
	 * read-only on the same column, so moving a line to another header means setting this id, not
	 * the object.
	 */
	@Column(name = "invoice_header_id")
	private Integer invoiceHeaderId;

	/**
	 * Also feeds the receipt formula below, which compares it with grn_po_line_no. Changing it
	 * changes which receipt a reloaded line points to.
	 */
	@Column(name = "line_no")
	private Integer lineNo;

	@Column(name = "material")
	private String material;

	@Column(name = "material_desc")
	private String materialDesc;

	/**
	 * Quantity and rate are kept separately from grossAmount, tax and discount, and none of them
	 * is derived here. So qty 4 at rate 25 leaves grossAmount as it was set, not 100.
	 */
	@Column(name = "qty")
	private BigDecimal qty;

	@Column(name = "rate")
	private BigDecimal rate;

	@Column(name = "curr")
	private String curr;

	@Column(name = "glcode")
	private String glcode;

	@Column(name = "costcenter")
	private String costcenter;

	@Column(name = "tax")
	private BigDecimal tax;

	@Column(name = "tax_type")
	private String taxType;

	@Column(name = "created_on")
	private Date createdOn;

	@Column(name = "created_by")
	private String createdBy;

	@Column(name = "modified_on")
	private Date modifiedOn;

	@Column(name = "modified_by")
	private String modifiedBy;

	@Column(name = "invoice_no")
	private String invoiceNo;

	/**
	 * The receipt formula matches this against grn_po_no, together with line_no.
	 */
	@Column(name = "invoice_po")
	private String invoicePo;

	/**
	 * Text, unlike the Integer lineNo. The formula uses line_no, not this column.
	 */
	@Column(name = "poline_no")
	private String polineNo;

	/**
	 * An Integer column stored independently of the erpGoodsReciept association, so it need not
	 * match the receipt the formula finds.
	 */
	@Column(name = "grn_no")
	private Integer grnNo;

	/**
	 * requestor, approver and buyer are Integer columns with no mapped association to any other
	 * entity.
	 */
	@Column(name = "requestor")
	private Integer requestor;

	@Column(name = "approver")
	private Integer approver;

	@Column(name = "gross_amount")
	private BigDecimal grossAmount;

	@Column(name = "discount")
	private BigDecimal discount;

	/**
	 * status and lineStatus are separate columns, so updating one leaves the other unchanged.
	 */
	@Column(name = "status")
	private String status;

	@Column(name = "order_id")
	private String orderId;

	@Column(name = "remarks")
	private String remarks;

	@Column(name = "uom")
	private String uom;

	@Column(name = "validator_remarks")
	private String validatorRemarks;

	@Column(name = "tax_jurisdctn")
	private String taxJurisdctn;

	@Column(name = "line_status")
	private String lineStatus;

	/**
	 * Lazy, so a proxy is returned until first access, and reading it outside an open session can
	 * fail. insertable and updatable are false, so the association is only read, and JSON output
	 * skips it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "invoice_header_id", insertable = false, updatable = false)
	@JsonIgnore
	private InvoiceHeader invoiceHeader;

	/**
	 * Stored as the given text; nothing here links it to another table.
	 */
	@Column(name = "external_epeid")
	private String externalEPEID;

	@Column(name = "buyer")
	private Integer buyer;

	@Column(name = "comp_code")
	private String compCode;

	/**
	 * Hibernate fills this from the subquery, which picks the erp_goods_reciept row whose
	 * grn_po_no equals invoice_po and whose grn_po_line_no equals line_no. With several matches,
	 * limit 1 keeps one of them, and because there is no ORDER BY, which one is not fixed. With no
	 * match the field is null. No column backs it, so setting it saves nothing, and with no fetch
	 * setting it loads eagerly with the line.
	 */
	@ManyToOne
	@JoinFormula("(select g.erp_goods_reciept_id from erp_goods_reciept g where g.grn_po_no = invoice_po and g.grn_po_line_no = line_no limit 1)")
	@JsonIgnore
	private ErpGoodsReciept erpGoodsReciept;

	public Integer getInvoiceDetailsId() {
		return invoiceDetailsId;
	}

	public void setInvoiceDetailsId(Integer invoiceDetailsId) {
		this.invoiceDetailsId = invoiceDetailsId;
	}

	public Integer getInvoiceHeaderId() {
		return invoiceHeaderId;
	}

	public void setInvoiceHeaderId(Integer invoiceHeaderId) {
		this.invoiceHeaderId = invoiceHeaderId;
	}

	public Integer getLineNo() {
		return lineNo;
	}

	public void setLineNo(Integer lineNo) {
		this.lineNo = lineNo;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getMaterialDesc() {
		return materialDesc;
	}

	public void setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public String getCurr() {
		return curr;
	}

	public void setCurr(String curr) {
		this.curr = curr;
	}

	public String getGlcode() {
		return glcode;
	}

	public void setGlcode(String glcode) {
		this.glcode = glcode;
	}

	public String getCostcenter() {
		return costcenter;
	}

	public void setCostcenter(String costcenter) {
		this.costcenter = costcenter;
	}

	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getInvoicePo() {
		return invoicePo;
	}

	public void setInvoicePo(String invoicePo) {
		this.invoicePo = invoicePo;
	}

	public String getPolineNo() {
		return polineNo;
	}

	public void setPolineNo(String polineNo) {
		this.polineNo = polineNo;
	}

	public Integer getGrnNo() {
		return grnNo;
	}

	public void setGrnNo(Integer grnNo) {
		this.grnNo = grnNo;
	}

	public Integer getRequestor() {
		return requestor;
	}

	public void setRequestor(Integer requestor) {
		this.requestor = requestor;
	}

	public Integer getApprover() {
		return approver;
	}

	public void setApprover(Integer approver) {
		this.approver = approver;
	}

	public BigDecimal getGrossAmount() {
		return grossAmount;
	}

	public void setGrossAmount(BigDecimal grossAmount) {
		this.grossAmount = grossAmount;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public String getValidatorRemarks() {
		return validatorRemarks;
	}

	public void setValidatorRemarks(String validatorRemarks) {
		this.validatorRemarks = validatorRemarks;
	}

	public String getTaxJurisdctn() {
		return taxJurisdctn;
	}

	public void setTaxJurisdctn(String taxJurisdctn) {
		this.taxJurisdctn = taxJurisdctn;
	}

	public String getLineStatus() {
		return lineStatus;
	}

	public void setLineStatus(String lineStatus) {
		this.lineStatus = lineStatus;
	}

	public InvoiceHeader getInvoiceHeader() {
		return invoiceHeader;
	}

	/**
	 * Changing this object does not change invoice_header_id on save, because the join column is
	 * read-only; use setInvoiceHeaderId for that.
	 */
	public void setInvoiceHeader(InvoiceHeader invoiceHeader) {
		this.invoiceHeader = invoiceHeader;
	}

	public String getExternalEPEID() {
		return externalEPEID;
	}

	public void setExternalEPEID(String externalEPEID) {
		this.externalEPEID = externalEPEID;
	}

	public Integer getBuyer() {
		return buyer;
	}

	public void setBuyer(Integer buyer) {
		this.buyer = buyer;
	}

	public String getCompCode() {
		return compCode;
	}

	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}

	public ErpGoodsReciept getErpGoodsReciept() {
		return erpGoodsReciept;
	}

	/**
	 * Has no effect on the database, since the association is recomputed from the formula on load.
	 */
	public void setErpGoodsReciept(ErpGoodsReciept erpGoodsReciept) {
		this.erpGoodsReciept = erpGoodsReciept;
	}

	/**
	 * Returns the approver of the given instance, not of this one, so a.getApprover(b) equals
	 * b.getApprover(), and a null argument throws NullPointerException. The field is read
	 * directly, so a Hibernate proxy passed in is not initialized and yields its own unset field.
	 */
	public Integer getApprover(InvoiceDetails invoiceDetails) {
		return invoiceDetails.approver;
	}

	/**
	 * Follows the same pattern as the other one-argument getters: only the argument's state is
	 * read, and this object is ignored.
	 */
	public String getCostcenter(InvoiceDetails invoiceDetails) {
		return invoiceDetails.costcenter;
	}

	public String getCreatedBy(InvoiceDetails invoiceDetails) {
		return invoiceDetails.createdBy;
	}

	public Date getCreatedOn(InvoiceDetails invoiceDetails) {
		return invoiceDetails.createdOn;
	}

	public String getCurr(InvoiceDetails invoiceDetails) {
		return invoiceDetails.curr;
	}

	public BigDecimal getDiscount(InvoiceDetails invoiceDetails) {
		return invoiceDetails.discount;
	}

	public String getGlcode(InvoiceDetails invoiceDetails) {
		return invoiceDetails.glcode;
	}

	public Integer getGrnNo(InvoiceDetails invoiceDetails) {
		return invoiceDetails.grnNo;
	}

	public BigDecimal getGrossAmount(InvoiceDetails invoiceDetails) {
		return invoiceDetails.grossAmount;
	}

	/**
	 * Returns null for an argument that has not been persisted yet, since its id is assigned only
	 * on persist.
	 */
	public Integer getInvoiceDetailsId(InvoiceDetails invoiceDetails) {
		return invoiceDetails.invoiceDetailsId;
	}

	/**
	 * Reads the plain column field, so it does not trigger loading of the lazy invoiceHeader
	 * association.
	 */
	public Integer getInvoiceHeaderId(InvoiceDetails invoiceDetails) {
		return invoiceDetails.invoiceHeaderId;
	}

	public String getInvoiceNo(InvoiceDetails invoiceDetails) {
		return invoiceDetails.invoiceNo;
	}

	public String getInvoicePo(InvoiceDetails invoiceDetails) {
		return invoiceDetails.invoicePo;
	}

	/**
	 * Returns the value that the receipt formula matches on for the given line.
	 */
	public Integer getLineNo(InvoiceDetails invoiceDetails) {
		return invoiceDetails.lineNo;
	}

	/**
	 * Reads lineStatus, which is kept apart from the status returned by getStatus(InvoiceDetails).
	 */
	public String getLineStatus(InvoiceDetails invoiceDetails) {
		return invoiceDetails.lineStatus;
	}

	public String getMaterial(InvoiceDetails invoiceDetails) {
		return invoiceDetails.material;
	}

	public String getMaterialDesc(InvoiceDetails invoiceDetails) {
		return invoiceDetails.materialDesc;
	}

	public String getModifiedBy(InvoiceDetails invoiceDetails) {
		return invoiceDetails.modifiedBy;
	}

	public Date getModifiedOn(InvoiceDetails invoiceDetails) {
		return invoiceDetails.modifiedOn;
	}

	public String getOrderId(InvoiceDetails invoiceDetails) {
		return invoiceDetails.orderId;
	}

	public String getPolineNo(InvoiceDetails invoiceDetails) {
		return invoiceDetails.polineNo;
	}

	public BigDecimal getQty(InvoiceDetails invoiceDetails) {
		return invoiceDetails.qty;
	}

	public BigDecimal getRate(InvoiceDetails invoiceDetails) {
		return invoiceDetails.rate;
	}

	public String getRemarks(InvoiceDetails invoiceDetails) {
		return invoiceDetails.remarks;
	}

	public Integer getRequestor(InvoiceDetails invoiceDetails) {
		return invoiceDetails.requestor;
	}

	public String getStatus(InvoiceDetails invoiceDetails) {
		return invoiceDetails.status;
	}

	public BigDecimal getTax(InvoiceDetails invoiceDetails) {
		return invoiceDetails.tax;
	}

	public String getTaxJurisdctn(InvoiceDetails invoiceDetails) {
		return invoiceDetails.taxJurisdctn;
	}

	public String getTaxType(InvoiceDetails invoiceDetails) {
		return invoiceDetails.taxType;
	}

	public String getUom(InvoiceDetails invoiceDetails) {
		return invoiceDetails.uom;
	}

	public String getValidatorRemarks(InvoiceDetails invoiceDetails) {
		return invoiceDetails.validatorRemarks;
	}
}
