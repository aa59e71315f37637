/*
 * Holds one row of dashboard figures about invoices and vendors. Each of the five constructors
 * fills a different subset of the seven fields, and every field it skips keeps its Java default:
 * null for the String and BigDecimal fields, 0 for the two long counts. Getters and setters read
 * and replace single fields with no checks.
 */
package com.welvaren.extension.model.muraai.ap;

import java.math.BigDecimal;

public class  DashBoardResponse {
	private String invoiceStatus;
	private long noOfInvoice;
	
	private String vendorName;
	private BigDecimal invoiceAmount;
	private String invoiceMonth;
	private long noOfVendor;
	private String vendorCode;
	
	public DashBoardResponse(String invoiceStatus, long noOfInvoice){
	this.invoiceStatus= invoiceStatus;
	this.noOfInvoice= noOfInvoice;
	}
	
	/**
	 * Differs from the (String, long) constructor only in the static type of the second argument,
	 * so a BigDecimal amount lands here and leaves noOfInvoice at 0.
	 */
	public DashBoardResponse(String vendorName, BigDecimal invoiceAmount){
	this.vendorName=vendorName;
	this.invoiceAmount= invoiceAmount;
	}

	public DashBoardResponse(String vendorName, BigDecimal invoiceAmount,String invoiceMonth){
	this.vendorName=vendorName;
	this.invoiceAmount= invoiceAmount;
	this.invoiceMonth= invoiceMonth;
	}
	
	/**
	 * Takes the same three types as the constructor above but in another order. ("V1", "C9",
	 * amount) comes here and sets vendorCode, while ("V1", amount, "03") sets invoiceMonth
	 * instead, so argument order alone decides which field gets the String.
	 */
	public DashBoardResponse(String vendorName,String vendorCode,BigDecimal invoiceAmount){
		this.vendorName=vendorName;
	    this.vendorCode=vendorCode;
		this.invoiceAmount= invoiceAmount;
		}
	
	
	/**
	 * Sets no amount, so invoiceAmount stays null and noOfInvoice stays 0 for rows built this way.
	 * The vendor count is the first argument, ahead of the three Strings.
	 */
	public DashBoardResponse(long noOfVendor, String vendorName ,  String invoiceStatus,String invoiceMonth){
		this.noOfVendor=noOfVendor;
		this.vendorName=vendorName;
		this.invoiceStatus= invoiceStatus;
		this.invoiceMonth= invoiceMonth;
}
	

	public String getInvoiceStatus() {
		return invoiceStatus;
	}
	
	public void setInvoiceStatus(String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public long getNoOfInvoice() {
		return noOfInvoice;
	}

	public void setNoOfInvoice(long noOfInvoice) {
		this.noOfInvoice = noOfInvoice;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public String getInvoiceMonth() {
		return invoiceMonth;
	}

	public void setInvoiceMonth(String invoiceMonth) {
		this.invoiceMonth = invoiceMonth;
	}

	public long getNoOfVendor() {
		return noOfVendor;
	}

	public void setNoOfVendor(long noOfVendor) {
		this.noOfVendor = noOfVendor;
	}

	public String getVendorCode() {
		return vendorCode;
	}

	public void setVendorCode(String vendorCode) {
		this.vendorCode = vendorCode;
	}

}
