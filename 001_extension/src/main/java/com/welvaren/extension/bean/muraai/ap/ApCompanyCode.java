/*
 * Maps ap_company_code rows, pairing a generated numeric id with a company code string and its
 * name; values move only through the accessors.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * The Class ApCompanyCode is JPA entity class for ap_company_code
 */
@Entity
@Table(name = "ap_company_code")
public class ApCompanyCode implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A BigInteger key, unlike the Integer and Long keys of most other entities here. It is filled
	 * on persist from the ap_company_code_seq row of ap_sequence, so a new object holds null until
	 * then.
	 */
	@Id
	@TableGenerator(name = "ap_company_code_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "ap_company_code_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "ap_company_code_gen")
	@Column(name = "company_code_id")
	private BigInteger companyCodeId;

	/**
	 * No unique constraint is declared on this column, so the mapping alone does not stop two rows
	 * from holding the same code.
	 */
	@Column(name = "company_code")
	private String companyCode;

	@Column(name = "company_name")
	private String companyName;

	public BigInteger getCompanyCodeId() {
		return companyCodeId;
	}

	public void setCompanyCodeId(BigInteger companyCodeId) {
		this.companyCodeId = companyCodeId;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
