/*
 * Carries optional search criteria for an invoice summary lookup as a mutable bean. Each field
 * starts as null and is read back exactly as given, with no parsing, trimming or validation here.
 * The ApiModelProperty notes only describe the fields in the generated Swagger model and do not
 * change how values are bound.
 */
package com.welvaren.extension.model.muraai.ap;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class InvoiceSummarySearchRequest {

	@ApiModelProperty(notes = "param")
	private String param;

	@ApiModelProperty(notes = "invoice number")
	private String invoiceNo;

	@ApiModelProperty(notes = "po number")
	private String poNumber;

	@ApiModelProperty(notes = "invoice status")
	private String invoiceStatus;

	@ApiModelProperty(notes = "vendor")
	private String vendor;

	/**
	 * The from and to dates are independent Date fields. Nothing here checks that both are set
	 * together or that the from date is not after the to date.
	 */
	@ApiModelProperty(notes = "invoice from date")
	private Date invoiceFromDate;

	@ApiModelProperty(notes = "invoice to date")
	private Date invoiceToDate;
	
	@ApiModelProperty(notes = "entity name")
	private String entityName; 

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public String getInvoiceStatus() {
		return invoiceStatus;
	}

	public void setInvoiceStatus(String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this
	 * request's criterion.
	 */
	public Date getInvoiceFromDate() {
		return invoiceFromDate;
	}

	public void setInvoiceFromDate(Date invoiceFromDate) {
		this.invoiceFromDate = invoiceFromDate;
	}

	public Date getInvoiceToDate() {
		return invoiceToDate;
	}

	public void setInvoiceToDate(Date invoiceToDate) {
		this.invoiceToDate = invoiceToDate;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

}
