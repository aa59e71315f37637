/*
 * Carries one invoice row of a summary search result, mixing invoice, vendor, entity, posting and
 * workflow details with two aging counts. A row can be built empty and filled by setters, or built
 * in one call by the 21-argument constructor. That constructor sets every field except
 * invoiceHeaderId, inboundInvoiceDocId, buyer, postingDocNo and postingDate, which stay null until
 * their setters run. The aging counts are stored as given and not computed here.
 */
package com.welvaren.extension.model.muraai.ap;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class InvoiceSummarySearchResponse {

	private String invoiceNo;
	private String invoiceType;
	private String vendorName;
	private String vendorCode;
	private String poNumber;
	private BigDecimal invoiceValue;
	private String entityName;
	private String entityCode;
	private String invoiceStatus;
	/**
	 * These are Integer wrappers rather than int, so an id that was never set reads back as null,
	 * not 0.
	 */
	private Integer invoiceHeaderId;
	private Integer inboundInvoiceDocId;
	private Date invoiceDate;
	private BigInteger batchId;
	private String currency;
	private String mode;
	private Date receivedDate;
	/**
	 * buyer, postingDocNo and postingDate have no constructor parameter, so only their setters
	 * fill them.
	 */
	private String buyer;
	private String postingDocNo;
	private Date postingDate;
	private String scannedNo; 
	private String pendingWith; 
	private String processedBy;
	private BigDecimal grossInvAmount;
	/**
	 * These are plain long fields, so a value that was never supplied reads as 0 and cannot be
	 * told apart from a real age of zero.
	 */
	private long agingByInvoiceDate;
	private long agingByRecievingDate;
	private String incoTerms;
	
    /**
     * Used to build a row field by field, which is the only way to also set the five fields the
     * big constructor skips.
     */
    public InvoiceSummarySearchResponse() {
    	
    }
	
	/**
	 * Arguments are positional and many neighbours share a type. Swapping vendorName and
	 * vendorCode, or invoiceDate and receivedDate, still compiles but stores the values in the
	 * wrong fields. incoTerms comes last, after the two long aging counts.
	 */
	public InvoiceSummarySearchResponse(String invoiceNo, String invoiceType, String vendorName, String vendorCode,
			String poNumber, BigDecimal invoiceValue, String entityName, String entityCode, String invoiceStatus,
			Date invoiceDate, BigInteger batchId, String currency, String mode, Date receivedDate, String scannedNo,
			String pendingWith, String processedBy, BigDecimal grossInvAmount, long agingByInvoiceDate,
			long agingByRecievingDate, String incoTerms) {
		super();
		this.invoiceNo = invoiceNo;
		this.invoiceType = invoiceType;
		this.vendorName = vendorName;
		this.vendorCode = vendorCode;
		this.poNumber = poNumber;
		this.invoiceValue = invoiceValue;
		this.entityName = entityName;
		this.entityCode = entityCode;
		this.invoiceStatus = invoiceStatus;
		this.invoiceDate = invoiceDate;
		this.batchId = batchId;
		this.currency = currency;
		this.mode = mode;
		this.receivedDate = receivedDate;
		this.scannedNo = scannedNo;
		this.pendingWith = pendingWith;
		this.processedBy = processedBy;
		this.grossInvAmount = grossInvAmount;
		this.agingByInvoiceDate = agingByInvoiceDate;
		this.agingByRecievingDate = agingByRecievingDate;
		this.incoTerms = incoTerms;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public String getVendorCode() {
		return vendorCode;
	}

	public void setVendorCode(String vendorCode) {
		this.vendorCode = vendorCode;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public BigDecimal getInvoiceValue() {
		return invoiceValue;
	}

	public void setInvoiceValue(BigDecimal invoiceValue) {
		this.invoiceValue = invoiceValue;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getEntityCode() {
		return entityCode;
	}

	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

	public String getInvoiceStatus() {
		return invoiceStatus;
	}

	public void setInvoiceStatus(String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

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

	public BigInteger getBatchId() {
		return batchId;
	}

	public void setBatchId(BigInteger batchId) {
		this.batchId = batchId;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public Date getReceivedDate() {
		return receivedDate;
	}

	public void setReceivedDate(Date receivedDate) {
		this.receivedDate = receivedDate;
	}

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public String getPostingDocNo() {
		return postingDocNo;
	}

	public void setPostingDocNo(String postingDocNo) {
		this.postingDocNo = postingDocNo;
	}

	public Date getPostingDate() {
		return postingDate;
	}

	public void setPostingDate(Date postingDate) {
		this.postingDate = postingDate;
	}

	public String getScannedNo() {
		return scannedNo;
	}

	public void setScannedNo(String scannedNo) {
		this.scannedNo = scannedNo;
	}

	public String getPendingWith() {
		return pendingWith;
	}

	public void setPendingWith(String pendingWith) {
		this.pendingWith = pendingWith;
	}

	public String getProcessedBy() {
		return processedBy;
	}

	public void setProcessedBy(String processedBy) {
		this.processedBy = processedBy;
	}

	public BigDecimal getGrossInvAmount() {
		return grossInvAmount;
	}

	public void setGrossInvAmount(BigDecimal grossInvAmount) {
		this.grossInvAmount = grossInvAmount;
	}

	/**
	 * This Integer overload unboxes its argument and widens it to long, so a null argument throws
	 * NullPointerException. A plain int call such as setAgingByRecievingDate(7) does not reach
	 * this method: Java prefers widening to long over boxing, so it goes to the long overload
	 * below.
	 */
	public void setAgingByRecievingDate(Integer agingByRecievingDate) {
		this.agingByRecievingDate = agingByRecievingDate.intValue();
	}

	public String getIncoTerms() {
		return incoTerms;
	}

	public void setIncoTerms(String incoTerms) {
		this.incoTerms = incoTerms;
	}	

	public long getAgingByInvoiceDate() {
		return agingByInvoiceDate;
	}

	public void setAgingByInvoiceDate(long agingByInvoiceDate) {
		this.agingByInvoiceDate = agingByInvoiceDate;
	}

	public long getAgingByRecievingDate() {
		return agingByRecievingDate;
	}
	/**
	 * Takes int and long arguments directly and stores them unchanged, so getAgingByRecievingDate
	 * returns exactly what was passed.
	 */
	public void setAgingByRecievingDate(long agingByRecievingDate) {
		this.agingByRecievingDate = agingByRecievingDate;
	}
	
}
