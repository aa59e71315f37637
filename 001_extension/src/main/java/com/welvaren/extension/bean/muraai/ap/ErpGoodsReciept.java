/*
 * JPA entity mapping one row of the erp_goods_reciept table, with receipt details tied to a
 * purchase order number and line number. Each field maps to one column through plain getters and
 * setters that hold no logic or checks, so every value is stored exactly as given.
 * ErpGoodsRecieptServiceImpl reads these rows through its repository, either by PO number alone or
 * by PO number and line number together.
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

@Entity
@Table(name = "erp_goods_reciept")
public class ErpGoodsReciept implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "grn_doc_no")
	private String grnDocNo;

	/**
	 * The database assigns this key on insert through its identity column, so a new instance has a
	 * null id until it is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "erp_goods_reciept_id")
	private BigInteger erpGoodsRecieptId;

	/**
	 * Together with grnPoLineNo this forms the pair used by the single-row lookup in
	 * ErpGoodsRecieptServiceImpl, which assumes at most one row per PO number and line.
	 */
	@Column(name = "grn_po_no")
	private String grnPoNo;

	/**
	 * Boxed Integer, so the column may be left unset as null.
	 */
	@Column(name = "grn_po_line_no")
	private Integer grnPoLineNo;

	/**
	 * Quantities use BigDecimal so fractional values stay exact, without floating-point rounding.
	 */
	@Column(name = "grn_qty")
	private BigDecimal grnQty;

	@Column(name = "grn_asn_no")
	private String grnAsnNo;
	
	@Column(name = "grn_asn_material_code")
	private String grnAsnMaterialCode;

	@Column(name = "grn_rejected_qty")
	private BigDecimal grnRejectedQty;

	@Column(name = "grn_asn_material_desc")
	private String grnAsnMaterialDesc;

	@Column(name = "grn_status")
	private String grnStatus;

	/**
	 * Dates are mutable java.util.Date objects and the getters return the stored reference itself,
	 * so a caller that changes a returned date changes this entity.
	 */
	@Column(name = "grn_date")
	private Date grnDate;

	@Column(name = "grn_invoice_no")
	private String grnInvoiceNo;

	@Column(name = "grn_invoice_date")
	private Date grnInvoiceDate;

	@Column(name = "grn_plant")
	private String grnPlant;

	@Column(name = "grn_asn_order_qty")
	private BigDecimal grnAsnOrderQty;

	/**
	 * Nothing here ties the received, accepted and rejected quantities together; each is stored as
	 * set, with no check that they add up.
	 */
	@Column(name = "grn_accepted_qty")
	private BigDecimal grnAcceptedQty;

	@Column(name = "grn_asn_uom")
	private String grnAsnUom;

	@Column(name = "grn_comp_code")
	private String grnCompCode;

	@Column(name = "grn_partner_id")
	private Integer grnPartnerId;

	@Column(name = "grn_schd_id")
	private Integer grnSchdId;

	/**
	 * Amounts likewise use BigDecimal; their scale is whatever the value set here carries.
	 */
	@Column(name = "grn_accounted_amnt")
	private BigDecimal grnAccountedAmnt;
	
	@Column(name = "grn_price")
	private BigDecimal grnPrice;

	/**
	 * Audit fields are plain columns; nothing in this class fills them, so the creator, modifier
	 * and timestamps must be set by whoever saves the row.
	 */
	@Column(name = "created_by")
	private String createdBy;

	@Column(name = "modified_by")
	private String modifiedBy;

	@Column(name = "created_on")
	private Date createdOn;

	@Column(name = "modified_on")
	private Date modifiedOn;

	public String getGrnDocNo() {
		return grnDocNo;
	}

	public void setGrnDocNo(String grnDocNo) {
		this.grnDocNo = grnDocNo;
	}

	public BigInteger getErpGoodsRecieptId() {
		return erpGoodsRecieptId;
	}

	public void setErpGoodsRecieptId(BigInteger erpGoodsRecieptId) {
		this.erpGoodsRecieptId = erpGoodsRecieptId;
	}

	public String getGrnPoNo() {
		return grnPoNo;
	}

	public void setGrnPoNo(String grnPoNo) {
		this.grnPoNo = grnPoNo;
	}

	public BigDecimal getGrnQty() {
		return grnQty;
	}

	public Integer getGrnPoLineNo() {
		return grnPoLineNo;
	}

	public void setGrnPoLineNo(Integer grnPoLineNo) {
		this.grnPoLineNo = grnPoLineNo;
	}

	public void setGrnQty(BigDecimal grnQty) {
		this.grnQty = grnQty;
	}

	public String getGrnAsnNo() {
		return grnAsnNo;
	}

	public void setGrnAsnNo(String grnAsnNo) {
		this.grnAsnNo = grnAsnNo;
	}

	public String getGrnAsnMaterialCode() {
		return grnAsnMaterialCode;
	}

	public void setGrnAsnMaterialCode(String grnAsnMaterialCode) {
		this.grnAsnMaterialCode = grnAsnMaterialCode;
	}

	public BigDecimal getGrnRejectedQty() {
		return grnRejectedQty;
	}

	public void setGrnRejectedQty(BigDecimal grnRejectedQty) {
		this.grnRejectedQty = grnRejectedQty;
	}

	public String getGrnAsnMaterialDesc() {
		return grnAsnMaterialDesc;
	}

	public void setGrnAsnMaterialDesc(String grnAsnMaterialDesc) {
		this.grnAsnMaterialDesc = grnAsnMaterialDesc;
	}

	public String getGrnStatus() {
		return grnStatus;
	}

	public void setGrnStatus(String grnStatus) {
		this.grnStatus = grnStatus;
	}

	public Date getGrnDate() {
		return grnDate;
	}

	public void setGrnDate(Date grnDate) {
		this.grnDate = grnDate;
	}

	public String getGrnInvoiceNo() {
		return grnInvoiceNo;
	}

	public void setGrnInvoiceNo(String grnInvoiceNo) {
		this.grnInvoiceNo = grnInvoiceNo;
	}

	public Date getGrnInvoiceDate() {
		return grnInvoiceDate;
	}

	public void setGrnInvoiceDate(Date grnInvoiceDate) {
		this.grnInvoiceDate = grnInvoiceDate;
	}

	public String getGrnPlant() {
		return grnPlant;
	}

	public void setGrnPlant(String grnPlant) {
		this.grnPlant = grnPlant;
	}

	public BigDecimal getGrnAsnOrderQty() {
		return grnAsnOrderQty;
	}

	public void setGrnAsnOrderQty(BigDecimal grnAsnOrderQty) {
		this.grnAsnOrderQty = grnAsnOrderQty;
	}

	public BigDecimal getGrnAcceptedQty() {
		return grnAcceptedQty;
	}

	public void setGrnAcceptedQty(BigDecimal grnAcceptedQty) {
		this.grnAcceptedQty = grnAcceptedQty;
	}

	public String getGrnAsnUom() {
		return grnAsnUom;
	}

	public void setGrnAsnUom(String grnAsnUom) {
		this.grnAsnUom = grnAsnUom;
	}

	public String getGrnCompCode() {
		return grnCompCode;
	}

	public void setGrnCompCode(String grnCompCode) {
		this.grnCompCode = grnCompCode;
	}

	public Integer getGrnPartnerId() {
		return grnPartnerId;
	}

	public void setGrnPartnerId(Integer grnPartnerId) {
		this.grnPartnerId = grnPartnerId;
	}

	public Integer getGrnSchdId() {
		return grnSchdId;
	}

	public void setGrnSchdId(Integer grnSchdId) {
		this.grnSchdId = grnSchdId;
	}

	public BigDecimal getGrnAccountedAmnt() {
		return grnAccountedAmnt;
	}

	public void setGrnAccountedAmnt(BigDecimal grnAccountedAmnt) {
		this.grnAccountedAmnt = grnAccountedAmnt;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public BigDecimal getGrnPrice() {
		return grnPrice;
	}

	public void setGrnPrice(BigDecimal grnPrice) {
		this.grnPrice = grnPrice;
	}
}
