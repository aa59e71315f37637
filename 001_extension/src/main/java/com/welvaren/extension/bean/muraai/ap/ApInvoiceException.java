/*
 * JPA entity for ap_invoice_exception, where each row links an invoice header id and a line number
 * to an exception id and to validation, custom-rule and success-rule ids, with a creator and a
 * creation time. The full constructor fills every column except the key, which a table-based
 * generator assigns when the row is persisted.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "ap_invoice_exception")
public class ApInvoiceException implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Keys come from the ap_sequence row whose seq_name is ap_invoice_exception_seq, which the
	 * provider reads and advances through its seq_number column; allocationSize is not set, so the
	 * JPA default of 50 applies and ids are reserved in blocks of 50, which can leave gaps after a
	 * restart.
	 */
	@Id
	@TableGenerator(name = "ap_invoice_exception_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "ap_invoice_exception_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "ap_invoice_exception_gen")
	@Column(name = "ap_exception_id")
	private Integer apExceptionId;

	@Column(name = "invoice_header_id")
	private Integer invoiceHeaderId;

	@Column(name = "exception_id")
	private Integer exceptionId;

	@Column(name = "validation_id")
	private Integer validationId;
	
	@Column(name = "ap_custom_rule_id")
	private Integer apCustomRuleId;
	

	@Column(name = "created_by")
	private String createdBy;

	@Column(name = "created_on")
	private Date createdOn;

	@Column(name = "line_no")
	private Integer lineNo;

	@Column(name = "ap_success_rule_id")
	private Integer apSuccessRuleId;

	/**
	 * JPA requires this no-argument constructor to create instances for rows loaded from the
	 * database.
	 */
	public ApInvoiceException() {
	}

	/**
	 * Takes every column except apExceptionId, which stays null so the generator fills it on
	 * persist; createdBy and createdOn sit between apCustomRuleId and lineNo, and because several
	 * neighbouring arguments are Integers, swapping two of them still compiles.
	 */
	public ApInvoiceException(Integer invoiceHeaderId, Integer exceptionId,
			Integer validationId, Integer apCustomRuleId, String createdBy,
			Date createdOn, Integer lineNo, Integer apSuccessRuleId) {
		super();
		this.invoiceHeaderId = invoiceHeaderId;
		this.exceptionId = exceptionId;
		this.validationId = validationId;
		this.apCustomRuleId = apCustomRuleId;
		this.createdBy = createdBy;
		this.createdOn = createdOn;
		this.lineNo = lineNo;
		this.apSuccessRuleId = apSuccessRuleId;
	}

	public Integer getApExceptionId() {
		return apExceptionId;
	}

	public void setApExceptionId(Integer apExceptionId) {
		this.apExceptionId = apExceptionId;
	}

	public Integer getInvoiceHeaderId() {
		return invoiceHeaderId;
	}

	public void setInvoiceHeaderId(Integer invoiceHeaderId) {
		this.invoiceHeaderId = invoiceHeaderId;
	}

	public Integer getExceptionId() {
		return exceptionId;
	}

	public void setExceptionId(Integer exceptionId) {
		this.exceptionId = exceptionId;
	}

	public Integer getValidationId() {
		return validationId;
	}

	public void setValidationId(Integer validationId) {
		this.validationId = validationId;
	}

	public Integer getApCustomRuleId() {
		return apCustomRuleId;
	}

	public void setApCustomRuleId(Integer apCustomRuleId) {
		this.apCustomRuleId = apCustomRuleId;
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

	public Integer getLineNo() {
		return lineNo;
	}

	public void setLineNo(Integer lineNo) {
		this.lineNo = lineNo;
	}

	public Integer getApSuccessRuleId() {
		return apSuccessRuleId;
	}

	public void setApSuccessRuleId(Integer apSuccessRuleId) {
		this.apSuccessRuleId = apSuccessRuleId;
	}

	

}
