/*
 * Maps a row of vendor_bank_details to an entity holding one bank account for a vendor code: bank
 * name, account number, bank key and a batch id, under a generated Long id. The vendor is referred
 * to only by its code string, and no association to another entity is mapped.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * The Class VendorBankDetails is JPA entity class for vendor_bank_details
 */
@Entity
@Table(name = "vendor_bank_details")
public class VendorBankDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from the ap_sequence row keyed vendor_bank_details_seq.
	 */
	@Id
	@TableGenerator(name = "vendor_bank_details_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "vendor_bank_details_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "vendor_bank_details_gen")
	@Column(name = "vendor_bank_details_id")
	private Long vendorBankDetailsId;

	/**
	 * Nothing in the mapping makes vendorCode unique, so one vendor code can occur on several
	 * rows.
	 */
	@Column(name = "vendor_code")
	private String vendorCode;

	@Column(name = "batch_id")
	private String batchId;

	@Column(name = "bank_name")
	private String bankName;

	/**
	 * Kept as a String, so leading zeros survive: an account number 00123 stays 00123, where a
	 * numeric type would give 123.
	 */
	@Column(name = "bank_account_no")
	private String bankAccountNo;

	@Column(name = "bank_key")
	private String bankKey;

	public Long getVendorBankDetailsId() {
		return vendorBankDetailsId;
	}

	public void setVendorBankDetailsId(Long vendorBankDetailsId) {
		this.vendorBankDetailsId = vendorBankDetailsId;
	}

	public String getVendorCode() {
		return vendorCode;
	}

	public void setVendorCode(String vendorCode) {
		this.vendorCode = vendorCode;
	}

	public String getBatchId() {
		return batchId;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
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
