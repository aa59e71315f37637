package com.welvaren.extension.model.muraai.ap;

import java.math.BigDecimal;

/**
 * One exception entry. lineNo and invoiceHeaderId are Integer so they can be null, and price is
 * BigDecimal to keep exact decimal amounts.
 */
public class ApExceptionResponse {

	String errorDesc;
	Integer lineNo;
	Integer invoiceHeaderId;
	String exception;
	String materialCode;
	BigDecimal price;

	public ApExceptionResponse(){
		
	}
	/**
	 * materialCode and price are not set here. They stay null until their setters are called.
	 */
	public ApExceptionResponse(String errorDesc, Integer lineNo, Integer invoiceHeaderId, String property,
			String exception) {
		
		this.errorDesc = errorDesc;
		this.lineNo = lineNo;
		this.invoiceHeaderId = invoiceHeaderId;
		this.exception = exception;
	}
	
	

	/**
	 * @return the materialCode
	 */
	public String getMaterialCode() {
		return materialCode;
	}

	/**
	 * @param materialCode the materialCode to set
	 */
	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	/**
	 * @return the price
	 */
	public BigDecimal getPrice() {
		return price;
	}

	/**
	 * @param price the price to set
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * @return the errorDesc
	 */
	public String getErrorDesc() {
		return errorDesc;
	}

	/**
	 * @param errorDesc the errorDesc to set
	 */
	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	/**
	 * @return the lineNo
	 */
	public Integer getLineNo() {
		return lineNo;
	}

	/**
	 * @param lineNo the lineNo to set
	 */
	public void setLineNo(Integer lineNo) {
		this.lineNo = lineNo;
	}

	/**
	 * @return the invoiceHeaderId
	 */
	public Integer getInvoiceHeaderId() {
		return invoiceHeaderId;
	}

	/**
	 * @param invoiceHeaderId the invoiceHeaderId to set
	 */
	public void setInvoiceHeaderId(Integer invoiceHeaderId) {
		this.invoiceHeaderId = invoiceHeaderId;
	}

	/**
	 * @return the exception
	 */
	public String getException() {
		return exception;
	}

	/**
	 * @param exception the exception to set
	 */
	public void setException(String exception) {
		this.exception = exception;
	}

}
