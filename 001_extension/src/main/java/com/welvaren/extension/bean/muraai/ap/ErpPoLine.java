/*
 * Maps erp_po_line, where each row is a purchase order line with material, quantity, unit, price,
 * currency and gross amount. The line links to its header only through the linePoNo text. A
 * convenience constructor fills the line data but leaves the id and the PO number unset.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * The Class ErpPoLine is JPA entity class for erp_po_line
 */
@Entity
@Table(name = "erp_po_line")
public class ErpPoLine implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An Integer key from the erp_po_line_seq row of ap_sequence, set on persist.
	 */
	@Id
	@TableGenerator(name = "erp_po_line_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "erp_po_line_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "erp_po_line_gen")
	@Column(name = "erp_po_line_id")
	private Integer erpPoLineId;

	/**
	 * A plain string, not a mapping to ErpPoHeader, so no join or cascade exists between line and
	 * header.
	 */
	@Column(name = "line_po_no")
	private String linePoNo;

	@Column(name = "line_no")
	private Integer lineNo;

	@Column(name = "line_material_code")
	private String lineMaterialCode;

	@Column(name = "line_material_desc")
	private String lineMaterialDesc;

	@Column(name = "line_order_qty")
	private BigDecimal lineOrderQty;

	@Column(name = "line_uom")
	private String lineUom;

	/**
	 * BigDecimal keeps prices exact. The currency is held separately in lineCurrency, and no
	 * conversion happens here.
	 */
	@Column(name = "line_price")
	private BigDecimal linePrice;

	@Column(name = "line_currency")
	private String lineCurrency;

	/**
	 * Stored as given and never derived here. A line with quantity 10 and price 2.50 keeps
	 * whatever gross amount was passed, not 25 computed from them.
	 */
	@Column(name = "line_gross_amt")
	private BigDecimal lineGrossAmt;

	/**
	 * JPA needs this because another constructor is declared; the provider builds instances
	 * through it before filling the fields.
	 */
	public ErpPoLine() {
	}

	/**
	 * erpPoLineId stays null so the generator assigns it on persist, and linePoNo stays null until
	 * setLinePoNo is called. Arguments are stored as passed, nulls included.
	 */
	public ErpPoLine(Integer lineNo, String lineMaterialCode, String lineMaterialDesc, BigDecimal lineOrderQty, String lineUom, BigDecimal linePrice, String lineCurrency, BigDecimal lineGrossAmt) {
		this.lineNo = lineNo;
		this.lineMaterialCode = lineMaterialCode;
		this.lineMaterialDesc = lineMaterialDesc;
		this.lineOrderQty = lineOrderQty;
		this.lineUom = lineUom;
		this.linePrice = linePrice;
		this.lineCurrency = lineCurrency;
		this.lineGrossAmt = lineGrossAmt;
	}

	public Integer getErpPoLineId() {
		return erpPoLineId;
	}

	public void setErpPoLineId(Integer erpPoLineId) {
		this.erpPoLineId = erpPoLineId;
	}

	public String getLinePoNo() {
		return linePoNo;
	}

	public void setLinePoNo(String linePoNo) {
		this.linePoNo = linePoNo;
	}

	public Integer getLineNo() {
		return lineNo;
	}

	public void setLineNo(Integer lineNo) {
		this.lineNo = lineNo;
	}

	public String getLineMaterialCode() {
		return lineMaterialCode;
	}

	public void setLineMaterialCode(String lineMaterialCode) {
		this.lineMaterialCode = lineMaterialCode;
	}

	public String getLineMaterialDesc() {
		return lineMaterialDesc;
	}

	public void setLineMaterialDesc(String lineMaterialDesc) {
		this.lineMaterialDesc = lineMaterialDesc;
	}

	public BigDecimal getLineOrderQty() {
		return lineOrderQty;
	}

	public void setLineOrderQty(BigDecimal lineOrderQty) {
		this.lineOrderQty = lineOrderQty;
	}

	public String getLineUom() {
		return lineUom;
	}

	public void setLineUom(String lineUom) {
		this.lineUom = lineUom;
	}

	public BigDecimal getLinePrice() {
		return linePrice;
	}

	public void setLinePrice(BigDecimal linePrice) {
		this.linePrice = linePrice;
	}

	public String getLineCurrency() {
		return lineCurrency;
	}

	public void setLineCurrency(String lineCurrency) {
		this.lineCurrency = lineCurrency;
	}

	public BigDecimal getLineGrossAmt() {
		return lineGrossAmt;
	}

	public void setLineGrossAmt(BigDecimal lineGrossAmt) {
		this.lineGrossAmt = lineGrossAmt;
	}
}
