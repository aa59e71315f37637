package com.welvaren.extension.bean.muraai.ap;

import java.math.BigDecimal;

/**
 * Result of matching a purchase order line against its invoice and goods received data.
 */
public class ThreeWayMatchingResponse {

	/**
	 *      is  the purchase order Number
	 */
	public String poNumber;
	/**
	 *      is  the purchase order Line Number
	 */
	public Integer poLineNo;
	/**
	 *      is  the Line Number
	 */
	public Integer lineNo;
	/**
	 *      is  the purchase order Line Quantity
	 */
	public BigDecimal poLineQuantity;
	/**
	 *      is  the invoice document Quantity
	 */
	public BigDecimal invoiceQuantity;
	/**
	 *      is  the goods received Quantity
	 */
	public BigDecimal grQuantity;
	/**
	 *      is  the  purchase order Unit Price
	 */
	public BigDecimal poUnitPrice;
	/**
	 *      is  the invoice document Unit Price
	 */
	public BigDecimal invoiceUnitPrice;
	/**
	 *      is  the goods received Unit Price
	 */
	public BigDecimal grUnitPrice;
	/**
	 *      is  the purchase order line Uom
	 */
	public String poLineUom;
	/**
	 *      is  the invoice document Uom
	 */
	public String invoiceUom;
	/**
	 *      is  the goods received Uom
	 */
	public String grUom;
	/**
	 *      is  the purchase order line Material Code
	 */
	public String poMaterialCode;
	/**
	 *      is  the invoice document Material Description
	 */
	public String invoiceMaterialDesc;
	/**
	 *      is  the goods received Material Code
	 */
	public String grMaterialCode;
	/**
	 *      is  the purchase order line Amount
	 */
	public BigDecimal poAmount;
	/**
	 *      is  the invoice document Amount
	 */
	public BigDecimal invoiceAmount;
	/**
	 *      is  the goods received Amount
	 */
	public BigDecimal grAmount;
	
	/**
	 * This field has no default and stays null until it is set.
	 */
	public String status; 
	
	/**
	 * Every field starts out null, so code comparing quantities, prices or amounts has to handle
	 * missing values first.
	 */
	public ThreeWayMatchingResponse() {
	}

	/**
	 * The fields are also public, so writing them directly bypasses these setters. Any check added
	 * to a setter will not cover those writes.
	 */
	public String getPoNumber() {
		return this.poNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}
	
	/**
	 * The line numbers are boxed Integers and may be null. Unboxing a null one throws a
	 * NullPointerException.
	 */
	public Integer getPoLineNo() {
		return this.poLineNo;
	}

	public void setPoLineNo(Integer poLineNo) {
		this.poLineNo = poLineNo;
	}
	
	public Integer getLineNo() {
		return this.lineNo;
	}

	public void setLineNo(Integer lineNo) {
		this.lineNo = lineNo;
	}

	/**
	 * Quantities, prices and amounts are BigDecimal. Compare them with compareTo, because equals
	 * also compares scale, so 2.0 and 2.00 are not equal.
	 */
	public BigDecimal getPoLineQuantity() {
		return this.poLineQuantity;
	}

	public void setPoLineQuantity(BigDecimal poLineQuantity) {
		this.poLineQuantity = poLineQuantity;
	}

	public BigDecimal getInvoiceQuantity() {
		return this.invoiceQuantity;
	}

	public void setInvoiceQuantity(BigDecimal invoiceQuantity) {
		this.invoiceQuantity = invoiceQuantity;
	}

	public BigDecimal getGrQuantity() {
		return this.grQuantity;
	}

	public void setGrQuantity(BigDecimal grQuantity) {
		this.grQuantity = grQuantity;
	}

	public BigDecimal getPoUnitPrice() {
		return this.poUnitPrice;
	}

	public void setPoUnitPrice(BigDecimal poUnitPrice) {
		this.poUnitPrice = poUnitPrice;
	}

	public BigDecimal getInvoiceUnitPrice() {
		return this.invoiceUnitPrice;
	}

	public void setInvoiceUnitPrice(BigDecimal invoiceUnitPrice) {
		this.invoiceUnitPrice = invoiceUnitPrice;
	}

	public BigDecimal getGrUnitPrice() {
		return this.grUnitPrice;
	}

	public void setGrUnitPrice(BigDecimal grUnitPrice) {
		this.grUnitPrice = grUnitPrice;
	}

	public String getPoLineUom() {
		return this.poLineUom;
	}

	public void setPoLineUom(String poLineUom) {
		this.poLineUom = poLineUom;
	}
	
	public String getInvoiceUom() {
		return this.invoiceUom;
	}

	public void setInvoiceUom(String invoiceUom) {
		this.invoiceUom = invoiceUom;
	}
	
	public String getGrUom() {
		return this.grUom;
	}

	public void setGrUom(String grUom) {
		this.grUom = grUom;
	}

	public String getPoMaterialCode() {
		return this.poMaterialCode;
	}

	public void setPoMaterialCode(String poMaterialCode) {
		this.poMaterialCode = poMaterialCode;
	}

	/**
	 * The purchase order and goods received sides carry a material code, but the invoice side
	 * carries a material description.
	 */
	public String getInvoiceMaterialDesc() {
		return this.invoiceMaterialDesc;
	}

	public void setInvoiceMaterialDesc(String invoiceMaterialDesc) {
		this.invoiceMaterialDesc = invoiceMaterialDesc;
	}
	public String getGrMaterialCode() {
		return this.grMaterialCode;
	}

	public void setGrMaterialCode(String grMaterialCode) {
		this.grMaterialCode = grMaterialCode;
	}

	public BigDecimal getPoAmount() {
		return this.poAmount;
	}

	public void setPoAmount(BigDecimal poAmount) {
		this.poAmount = poAmount;
	}

	public BigDecimal getInvoiceAmount() {
		return this.invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public BigDecimal getGrAmount() {
		return this.grAmount;
	}

	public void setGrAmount(BigDecimal grAmount) {
		this.grAmount = grAmount;
	}
	
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
}
