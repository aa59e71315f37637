/*
 * Bundles one invoice line with buyer, grnPoNo, docCurrency and localCurrency into a single
 * request object. The constructors wrap the given InvoiceDetails in an InvoiceDetail, and the
 * JsonIgnore on getInvoiceDetail keeps that wrapper out of any JSON that Jackson reads or writes,
 * while invoiceDetails itself is still included.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class InvoiceDetailPoNonPoRequest {

	private InvoiceDetail invoiceDetail;

	private InvoiceDetails invoiceDetails;
	
	private String grnPoNo;

	private String buyer;

	private String docCurrency;

	private String localCurrency;
	/**
	 * Leaves every field null; Jackson uses this constructor to create an instance before filling
	 * it through the setters.
	 */
	public InvoiceDetailPoNonPoRequest() {
	}

	/**
	 * Stores the raw record and also wraps that same reference in a new InvoiceDetail, so both
	 * fields point at one underlying object.
	 */
	public InvoiceDetailPoNonPoRequest(InvoiceDetails invoiceDetails,String buyer,String grnPoNo,String docCurrency,String localCurrency) {
		this.invoiceDetails=invoiceDetails;
		this.invoiceDetail=new InvoiceDetail(invoiceDetails);
		this.buyer=buyer;
		this.grnPoNo=grnPoNo;
		this.docCurrency=docCurrency;
		this.localCurrency=localCurrency;
	}
	/**
	 * Only the wrapper and buyer are set here; invoiceDetails, grnPoNo and both currencies stay
	 * null, so getInvoiceDetails returns null for an object built this way.
	 */
	public InvoiceDetailPoNonPoRequest( InvoiceDetails invoiceDetails,String buyer) {
		this.invoiceDetail=new InvoiceDetail(invoiceDetails);
		this.buyer=buyer;
	}

	public String getGrnPoNo() {
		return grnPoNo;
	}

	public void setGrnPoNo(String grnPoNo) {
		this.grnPoNo = grnPoNo;
	}

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public String getDocCurrency() {
		return docCurrency;
	}

	public void setDocCurrency(String docCurrency) {
		this.docCurrency = docCurrency;
	}

	public String getLocalCurrency() {
		return localCurrency;
	}

	public void setLocalCurrency(String localCurrency) {
		this.localCurrency = localCurrency;
	}

	@JsonIgnore
	public InvoiceDetail getInvoiceDetail() {
		return invoiceDetail;
	}

	public void setInvoiceDetail(InvoiceDetail invoiceDetail) {
		this.invoiceDetail = invoiceDetail;
	}

	public InvoiceDetails getInvoiceDetails() {
		return invoiceDetails;
	}

	public void setInvoiceDetails(InvoiceDetails invoiceDetails) {
		this.invoiceDetails = invoiceDetails;
	}
	
	

}
