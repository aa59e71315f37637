/*
 * Maps ap_tax_freight_details rows, each carrying an amount with its type, transaction type,
 * accounting codes and tax data. A row links to an invoice only through the invoiceNo and batchId
 * strings. Nothing here computes, validates or timestamps values, so callers set each one before
 * saving.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * The Class ApTaxFreightDetails is JPA entity class for ap_tax_freight_details
 */
@Entity
@Table(name = "ap_tax_freight_details")
public class ApTaxFreightDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key column is sl_no, a BigInteger drawn on persist from the ap_tax_freight_details_seq
	 * row of ap_sequence; it stays null on a new object.
	 */
	@Id
	@TableGenerator(name = "ap_tax_freight_details_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "ap_tax_freight_details_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "ap_tax_freight_details_gen")
	@Column(name = "sl_no")
	private BigInteger slNo;

	/**
	 * A plain string, not an association, so nothing ties it to an existing invoice row.
	 */
	@Column(name = "invoice_no")
	private String invoiceNo;

	@Column(name = "batch_id")
	private String batchId;

	@Column(name = "type")
	private String type;

	@Column(name = "trans_type")
	private String transType;

	/**
	 * BigDecimal keeps decimal amounts exact. The class does not derive this value, so a base of
	 * 1000 with taxPercent 18 does not by itself set the amount to 180.
	 */
	@Column(name = "amount")
	private BigDecimal amount;

	@Column(name = "gl_code")
	private String glCode;

	@Column(name = "cost_center")
	private String costCenter;

	@Column(name = "remarks")
	private String remarks;

	@Column(name = "tax_code")
	private String taxCode;

	@Column(name = "line_base_amount")
	private BigDecimal lineBaseAmount;

	/**
	 * Held as a plain number with whatever scale the caller passes. Nothing here applies it to
	 * lineBaseAmount.
	 */
	@Column(name = "tax_percent")
	private BigDecimal taxPercent;

	@Column(name = "created_date")
	private Date createdDate;

	@Column(name = "modified_date")
	private Date modifiedDate;

	public BigInteger getSlNo() {
		return slNo;
	}

	public void setSlNo(BigInteger slNo) {
		this.slNo = slNo;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getBatchId() {
		return batchId;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getGlCode() {
		return glCode;
	}

	public void setGlCode(String glCode) {
		this.glCode = glCode;
	}

	public String getCostCenter() {
		return costCenter;
	}

	public void setCostCenter(String costCenter) {
		this.costCenter = costCenter;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public BigDecimal getLineBaseAmount() {
		return lineBaseAmount;
	}

	public void setLineBaseAmount(BigDecimal lineBaseAmount) {
		this.lineBaseAmount = lineBaseAmount;
	}

	public BigDecimal getTaxPercent() {
		return taxPercent;
	}

	public void setTaxPercent(BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}
