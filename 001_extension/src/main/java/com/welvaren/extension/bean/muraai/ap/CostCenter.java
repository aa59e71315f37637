/*
 * JPA mapping of one cost center row: the cost center code with its company code, ERP id,
 * description, per_resp and tax jurisdiction columns, under a generated numeric key. It has only
 * getters and setters, with no equality or derived values.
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
import javax.persistence.UniqueConstraint;

/**
 * Uniqueness covers the three columns together. One cost center code may repeat across company
 * codes or ERP ids, but a second row with the same company code, cost center and erp id breaks the
 * constraint.
 */
@Entity
@Table(name = "cost_center", uniqueConstraints = @UniqueConstraint(columnNames = { "company_code", "cost_center", "erp_id" }))
public class CostCenter implements Serializable {

	private static final long serialVersionUID = 1L;

	// BigInteger key with AUTO generation, so the persistence provider chooses the generation
	// strategy; the field stays null until the entity is persisted.
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "cost_center_id")
	private BigInteger costCenterId;

	@Column(name = "cost_center")
	private String costCenter;

	@Column(name = "company_code")
	private String companyCode;

	@Column(name = "erp_id")
	private String erpId;

	@Column(name = "description")
	private String description;

	@Column(name = "per_resp")
	private String perResp;

	@Column(name = "tax_jurisdctn")
	private String taxJurisdctn;

	public String getCostCenter() {
		return costCenter;
	}

	public void setCostCenter(String costCenter) {
		this.costCenter = costCenter;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getErpId() {
		return erpId;
	}

	public void setErpId(String erpId) {
		this.erpId = erpId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPerResp() {
		return perResp;
	}

	public void setPerResp(String perResp) {
		this.perResp = perResp;
	}

	public String getTaxJurisdctn() {
		return taxJurisdctn;
	}

	public void setTaxJurisdctn(String taxJurisdctn) {
		this.taxJurisdctn = taxJurisdctn;
	}

	public BigInteger getCostCenterId() {
		return costCenterId;
	}

	public void setCostCenterId(BigInteger costCenterId) {
		this.costCenterId = costCenterId;
	}

}
