/*
 * Maps invoice_bank_details, which stores a bank name, account number and bank key against an
 * invoice number, plus a modification date.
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

/**
 * The Class InvoiceBankDetails is JPA entity class for invoice_bank_details
 */
@Entity
@Table(name = "invoice_bank_details")
public class InvoiceBankDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An Integer key from the invoice_bank_details_seq row of ap_sequence, assigned on persist.
	 */
	@Id
	@TableGenerator(name = "invoice_bank_details_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "invoice_bank_details_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "invoice_bank_details_gen")
	@Column(name = "invoice_bank_details_id")
	private Integer invoiceBankDetailsId;

	/**
	 * Set only by callers; no annotation updates it when the row changes.
	 */
	@Column(name = "modified_on")
	private Date modifiedOn;

	/**
	 * A plain text link, not an association. No unique constraint is declared, so the mapping
	 * allows several bank rows per invoice number.
	 */
	@Column(name = "invoice_no")
	private String invoiceNo;

	@Column(name = "bank_name")
	private String bankName;

	/**
	 * Kept as a String, so leading zeros and separators in account numbers are preserved as
	 * entered.
	 */
	@Column(name = "bank_account_no")
	private String bankAccountNo;

	/**
	 * Separate from bankName; nothing here checks that the key and the name agree.
	 */
	@Column(name = "bank_key")
	private String bankKey;

	public Integer getInvoiceBankDetailsId() {
		return invoiceBankDetailsId;
	}

	public void setInvoiceBankDetailsId(Integer invoiceBankDetailsId) {
		this.invoiceBankDetailsId = invoiceBankDetailsId;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankAccountNo() {
		return bankAccountNo;
	}

	public void setBankAccountNo(String bankAccountNo) {
		this.bankAccountNo = bankAccountNo;
	}

	public String getBankKey() {
		return bankKey;
	}

	public void setBankKey(String bankKey) {
		this.bankKey = bankKey;
	}
}
