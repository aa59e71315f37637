/*
 * JPA entity for ap_exceptions: each row carries a message, a priority, a status, a call function
 * name, an invoice type and an exception type, plus string columns named validation and
 * success_rule. It only holds state, and ApExceptionsServiceImpl returns all rows as a list.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ap_exceptions")
public class ApExceptions implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * The key maps to column slno while the field is named exceptionId, so JPQL queries refer to
	 * exceptionId and native SQL refers to slno; the value is not generated and must be set before
	 * saving.
	 */
	@Id
	@Column(name = "slno")
	private Integer exceptionId;
	
	@Column(name = "error_message")
	private String exceptionMessage;
	
	@Column(name = "priority")
	private Integer priority;
	
	@Column(name = "call_function")
	private String callFunctionName;
	
	@Column(name = "status")
	private Integer status;
	
	@Column(name = "invoice_type")
	private String invoiceType;
	
	@Column(name = "exception_type")
	private String exceptionType;
	
	/**
	 * This column and success_rule are held as strings, unlike the Integer ids of the validation
	 * and success-rule rows in this package; nothing in this class turns their text into those
	 * ids.
	 */
	@Column(name = "validation")
	private String validationsId;
	
	@Column(name = "success_rule")
	private String successRuleId;
	

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public Integer getExceptionId() {
		return exceptionId;
	}

	public void setExceptionId(Integer exceptionId) {
		this.exceptionId = exceptionId;
	}

	public String getExceptionMessage() {
		return exceptionMessage;
	}

	public void setExceptionMessage(String exceptionMessage) {
		this.exceptionMessage = exceptionMessage;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getCallFunctionName() {
		return callFunctionName;
	}

	public void setCallFunctionName(String callFunctionName) {
		this.callFunctionName = callFunctionName;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getExceptionType() {
		return exceptionType;
	}

	public void setExceptionType(String exceptionType) {
		this.exceptionType = exceptionType;
	}

	public String getValidationsId() {
		return validationsId;
	}

	public void setValidationsId(String validationsId) {
		this.validationsId = validationsId;
	}

	public String getSuccessRuleId() {
		return successRuleId;
	}

	public void setSuccessRuleId(String successRuleId) {
		this.successRuleId = successRuleId;
	}
	
	
}
