/*
 * Maps an invoice_header row: the invoice's number, dates and amounts, vendor and entity codes,
 * posting data, matching statuses and audit fields, with its key drawn from the ap_sequence table.
 * Four associations hang off it. The inbound document shares the inbound_invoice_doc_id column,
 * and the PO header and vendor master are found by SQL subqueries on invoice_po and vendor_code.
 * The invoice lines load eagerly through their own invoiceHeader field. None of the four
 * associations writes a column from this side, so links are changed only through the scalar fields
 * or, for lines, through InvoiceDetails.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

import org.hibernate.annotations.JoinFormula;

/**
 * The Class InvoiceHeader is JPA entity class for invoice_header
 */
@Entity
@Table(name = "invoice_header")
public class InvoiceHeader implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from the ap_sequence row named invoice_header_seq; the same table holds the other
	 * entities' sequences under other names. The default allocation size hands ids out in blocks.
	 */
	@Id
	@TableGenerator(name = "invoice_header_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "invoice_header_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "invoice_header_gen")
	@Column(name = "invoice_header_id")
	private Integer invoiceHeaderId;

	/**
	 * This is the writable copy of inbound_invoice_doc_id. The inboundInvoiceDoc join below maps
	 * the same column with insertable and updatable false, so changing the link means setting this
	 * field.
	 */
	@Column(name = "inbound_invoice_doc_id")
	private Integer inboundInvoiceDocId;

	@Column(name = "invoice_no")
	private String invoiceNo;

	/**
	 * Besides being stored, this value drives the erpPoHeader formula, which searches
	 * erp_po_header by po_no.
	 */
	@Column(name = "invoice_po")
	private String invoicePo;

	@Column(name = "invoice_date")
	private Date invoiceDate;

	@Column(name = "invoice_received_date")
	private Date invoiceReceivedDate;

	@Column(name = "invoice_value")
	private BigDecimal invoiceValue;

	@Column(name = "invoice_src")
	private String invoiceSrc;

	@Column(name = "invoice_status")
	private String invoiceStatus;

	@Column(name = "invoice_classification")
	private String invoiceClassification;

	@Column(name = "invoice_cleared_amt")
	private BigDecimal invoiceClearedAmt;

	@Column(name = "invoice_discount_val")
	private BigDecimal invoiceDiscountVal;

	@Column(name = "gross_inv_amount")
	private BigDecimal grossInvAmount;

	/**
	 * Held as BigInteger rather than Integer, so values beyond the int range fit.
	 */
	@Column(name = "internal_doc_id")
	private BigInteger internalDocId;

	/**
	 * vendor_code is also the value the vendorMaster formula searches vendor_master with.
	 */
	@Column(name = "vendor_code")
	private String vendorCode;

	@Column(name = "vendor_name")
	private String vendorName;

	@Column(name = "entity_code")
	private String entityCode;

	@Column(name = "entity_name")
	private String entityName;

	@Column(name = "billing_to")
	private String billingTo;

	@Column(name = "ship_to")
	private String shipTo;

	@Column(name = "costcenter")
	private String costcenter;

	@Column(name = "glcode")
	private String glcode;

	@Column(name = "taxcode")
	private String taxcode;

	@Column(name = "tax_per")
	private BigDecimal taxPer;

	@Column(name = "currency")
	private String currency;

	@Column(name = "dc_no")
	private String dcNo;

	@Column(name = "document_name")
	private String documentName;

	/**
	 * Stored as text, unlike the Date fields, so no date conversion is applied and whatever format
	 * the writer used is kept as is.
	 */
	@Column(name = "due_date")
	private String dueDate;

	@Column(name = "err_code")
	private String errCode;

	@Column(name = "external_epeid")
	private String externalEPEID;

	@Column(name = "occ_docid")
	private String occDocid;

	@Column(name = "payment_terms")
	private String paymentTerms;

	@Column(name = "pending_with")
	private String pendingWith;

	@Column(name = "posted_date")
	private Date postedDate;

	@Column(name = "posting_doc_no")
	private String postingDocNo;

	@Column(name = "processed_by")
	private String processedBy;

	@Column(name = "requestor")
	private String requestor;

	@Column(name = "scanned_no")
	private String scannedNo;

	/**
	 * Both matching statuses are free-text columns; nothing in this entity limits their values or
	 * sets them.
	 */
	@Column(name = "three_way_matching_status")
	private String threeWayMatchingStatus;

	@Column(name = "two_way_matching_status")
	private String twoWayMatchingStatus;

	@Column(name = "uploaded_by")
	private String uploadedBy;

	@Column(name = "created_by")
	private String createdBy;

	@Column(name = "created_on")
	private Date createdOn;

	@Column(name = "modified_by")
	private String modifiedBy;

	@Column(name = "modified_on")
	private Date modifiedOn;

	/**
	 * This maps a separate column from modifiedOn. The entity fills neither, so the two can differ
	 * when writers set only one.
	 */
	@Column(name = "modified_date")
	private Date modifiedDate;

	/**
	 * Lazy, so the document is fetched on first access, which needs an open persistence session.
	 * It is read-only here because inboundInvoiceDocId owns the column.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "inbound_invoice_doc_id", insertable = false, updatable = false)
	private InboundInvoiceDoc inboundInvoiceDoc;

	/**
	 * The PO header id is computed by a subquery each time the header is loaded. With limit 1 and
	 * no ORDER BY, if several erp_po_header rows share the po_no, which one is used is not fixed.
	 * Being derived, this association is never written back.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinFormula("(select p.erp_po_header_id from erp_po_header p where p.po_no = invoice_po limit 1)")
	private ErpPoHeader erpPoHeader;

	/**
	 * Works like the PO header: a subquery on vendor_master by vendor code picks one row, even if
	 * several match. Changing vendorCode changes the resolved vendor only after the header is
	 * reloaded.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinFormula("(select v.vendor_master_id from vendor_master v where v.vendor_code = vendor_code limit 1)")
	private VendorMaster vendorMaster;

	@OneToMany(mappedBy = "invoiceHeader", fetch = FetchType.EAGER)
	@JsonIgnore
	private List<InvoiceDetails> invoiceDetails;

	@Column(name = "invoice_type")
	private String invoiceType;

	@Lob
	@Column(name = "posting_xml")
	private String postingXml;

	@Column(name = "sub_entity")
	private String subEntity;

	@Column(name = "sub_total")
	private BigDecimal subTotal;

	@Column(name = "exchange_rate")
	private BigDecimal exchangeRate;

	public Integer getInvoiceHeaderId() {
		return invoiceHeaderId;
	}

	public void setInvoiceHeaderId(Integer invoiceHeaderId) {
		this.invoiceHeaderId = invoiceHeaderId;
	}

	public Integer getInboundInvoiceDocId() {
		return inboundInvoiceDocId;
	}

	public void setInboundInvoiceDocId(Integer inboundInvoiceDocId) {
		this.inboundInvoiceDocId = inboundInvoiceDocId;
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

	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public Date getInvoiceReceivedDate() {
		return invoiceReceivedDate;
	}

	public void setInvoiceReceivedDate(Date invoiceReceivedDate) {
		this.invoiceReceivedDate = invoiceReceivedDate;
	}

	public BigDecimal getInvoiceValue() {
		return invoiceValue;
	}

	public void setInvoiceValue(BigDecimal invoiceValue) {
		this.invoiceValue = invoiceValue;
	}

	public String getInvoiceSrc() {
		return invoiceSrc;
	}

	public void setInvoiceSrc(String invoiceSrc) {
		this.invoiceSrc = invoiceSrc;
	}

	public String getInvoiceStatus() {
		return invoiceStatus;
	}

	public void setInvoiceStatus(String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public String getInvoiceClassification() {
		return invoiceClassification;
	}

	public void setInvoiceClassification(String invoiceClassification) {
		this.invoiceClassification = invoiceClassification;
	}

	public BigDecimal getInvoiceClearedAmt() {
		return invoiceClearedAmt;
	}

	public void setInvoiceClearedAmt(BigDecimal invoiceClearedAmt) {
		this.invoiceClearedAmt = invoiceClearedAmt;
	}

	public BigDecimal getInvoiceDiscountVal() {
		return invoiceDiscountVal;
	}

	public void setInvoiceDiscountVal(BigDecimal invoiceDiscountVal) {
		this.invoiceDiscountVal = invoiceDiscountVal;
	}

	public BigDecimal getGrossInvAmount() {
		return grossInvAmount;
	}

	public void setGrossInvAmount(BigDecimal grossInvAmount) {
		this.grossInvAmount = grossInvAmount;
	}

	public BigInteger getInternalDocId() {
		return internalDocId;
	}

	public void setInternalDocId(BigInteger internalDocId) {
		this.internalDocId = internalDocId;
	}

	public String getVendorCode() {
		return vendorCode;
	}

	public void setVendorCode(String vendorCode) {
		this.vendorCode = vendorCode;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public String getEntityCode() {
		return entityCode;
	}

	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getBillingTo() {
		return billingTo;
	}

	public void setBillingTo(String billingTo) {
		this.billingTo = billingTo;
	}

	public String getShipTo() {
		return shipTo;
	}

	public void setShipTo(String shipTo) {
		this.shipTo = shipTo;
	}

	public String getCostcenter() {
		return costcenter;
	}

	public void setCostcenter(String costcenter) {
		this.costcenter = costcenter;
	}

	public String getGlcode() {
		return glcode;
	}

	public void setGlcode(String glcode) {
		this.glcode = glcode;
	}

	public String getTaxcode() {
		return taxcode;
	}

	public void setTaxcode(String taxcode) {
		this.taxcode = taxcode;
	}

	public BigDecimal getTaxPer() {
		return taxPer;
	}

	public void setTaxPer(BigDecimal taxPer) {
		this.taxPer = taxPer;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getDcNo() {
		return dcNo;
	}

	public void setDcNo(String dcNo) {
		this.dcNo = dcNo;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getExternalEPEID() {
		return externalEPEID;
	}

	public void setExternalEPEID(String externalEPEID) {
		this.externalEPEID = externalEPEID;
	}

	public String getOccDocid() {
		return occDocid;
	}

	public void setOccDocid(String occDocid) {
		this.occDocid = occDocid;
	}

	public String getPaymentTerms() {
		return paymentTerms;
	}

	public void setPaymentTerms(String paymentTerms) {
		this.paymentTerms = paymentTerms;
	}

	public String getPendingWith() {
		return pendingWith;
	}

	public void setPendingWith(String pendingWith) {
		this.pendingWith = pendingWith;
	}

	public Date getPostedDate() {
		return postedDate;
	}

	public void setPostedDate(Date postedDate) {
		this.postedDate = postedDate;
	}

	public String getPostingDocNo() {
		return postingDocNo;
	}

	public void setPostingDocNo(String postingDocNo) {
		this.postingDocNo = postingDocNo;
	}

	public String getProcessedBy() {
		return processedBy;
	}

	public void setProcessedBy(String processedBy) {
		this.processedBy = processedBy;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public String getScannedNo() {
		return scannedNo;
	}

	public void setScannedNo(String scannedNo) {
		this.scannedNo = scannedNo;
	}

	public String getThreeWayMatchingStatus() {
		return threeWayMatchingStatus;
	}

	public void setThreeWayMatchingStatus(String threeWayMatchingStatus) {
		this.threeWayMatchingStatus = threeWayMatchingStatus;
	}

	public String getTwoWayMatchingStatus() {
		return twoWayMatchingStatus;
	}

	public void setTwoWayMatchingStatus(String twoWayMatchingStatus) {
		this.twoWayMatchingStatus = twoWayMatchingStatus;
	}

	public String getUploadedBy() {
		return uploadedBy;
	}

	public void setUploadedBy(String uploadedBy) {
		this.uploadedBy = uploadedBy;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public InboundInvoiceDoc getInboundInvoiceDoc() {
		return inboundInvoiceDoc;
	}

	/**
	 * Setting the document object does not change inbound_invoice_doc_id in the database;
	 * setInboundInvoiceDocId does.
	 */
	public void setInboundInvoiceDoc(InboundInvoiceDoc inboundInvoiceDoc) {
		this.inboundInvoiceDoc = inboundInvoiceDoc;
	}

	public ErpPoHeader getErpPoHeader() {
		return erpPoHeader;
	}

	/**
	 * The PO header is derived from invoicePo, so a value set here is not persisted; change
	 * invoicePo instead.
	 */
	public void setErpPoHeader(ErpPoHeader erpPoHeader) {
		this.erpPoHeader = erpPoHeader;
	}

	public VendorMaster getVendorMaster() {
		return vendorMaster;
	}

	/**
	 * The vendor is derived from vendorCode, so a value set here is not persisted; change
	 * vendorCode instead.
	 */
	public void setVendorMaster(VendorMaster vendorMaster) {
		this.vendorMaster = vendorMaster;
	}

	/**
	 * Already loaded together with the header, because the mapping is eager.
	 */
	public List<InvoiceDetails> getInvoiceDetails() {
		return invoiceDetails;
	}

	/**
	 * Replacing the list does not relink any lines in the database, since the lines own the
	 * relationship.
	 */
	public void setInvoiceDetails(List<InvoiceDetails> invoiceDetails) {
		this.invoiceDetails = invoiceDetails;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getPostingXml() {
		return postingXml;
	}

	/**
	 * The whole XML is held in memory as one String, fetched with the header because the column is
	 * not marked lazy.
	 */
	public void setPostingXml(String postingXml) {
		this.postingXml = postingXml;
	}

	public String getSubEntity() {
		return subEntity;
	}

	public void setSubEntity(String subEntity) {
		this.subEntity = subEntity;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(BigDecimal subTotal) {
		this.subTotal = subTotal;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
}
