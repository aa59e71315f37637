/*
 * Maps erp_po_header, where each row is a purchase order header with company code, type, vendor,
 * payment and delivery terms, organisation data, statuses, tax settings, an advance amount and
 * audit dates. Every field is a plain column and no association is mapped, so nothing here links
 * to PO lines. The class-level Jackson setting lets a lazily loaded Hibernate proxy of this entity
 * be written as JSON without failing on the proxy's internal properties.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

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
 * The Class ErpPoHeader is JPA entity class for erp_po_header
 */
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
@Entity
@Table(name = "erp_po_header")
public class ErpPoHeader implements Serializable {

	// Fixed so that serialized instances stay readable as long as the class changes only in
	// compatible ways; JPA does not read it.
	private static final long serialVersionUID = 1L;

	// A BigInteger key from the erp_po_header_seq row of ap_sequence, assigned on persist and null
	// before then.
	@Id
	@TableGenerator(name = "erp_po_header_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "erp_po_header_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "erp_po_header_gen")
	@Column(name = "erp_po_header_id")
	private BigInteger erpPoHeaderId;

	// No unique constraint is declared, so the mapping does not stop one PO number from appearing
	// in several header rows.
	@Column(name = "po_no")
	private String poNo;

	@Column(name = "po_comp_code")
	private String poCompCode;

	@Column(name = "po_type")
	private String poType;

	@Column(name = "po_purch_type")
	private String poPurchType;

	// Stored without @Temporal, so the provider's default date mapping decides whether the time
	// part is kept. The same holds for poDisplayUptoDate, poPostedDate and poLastModifiedDate.
	@Column(name = "po_created_on")
	private Date poCreatedOn;

	@Column(name = "po_created_by")
	private String poCreatedBy;

	// Vendor and partner are separate text columns, and neither is linked to a vendor entity here.
	@Column(name = "po_vendor")
	private String poVendor;

	@Column(name = "po_payment_terms")
	private String poPaymentTerms;

	@Column(name = "po_purch_org")
	private String poPurchOrg;

	@Column(name = "po_purch_grp")
	private String poPurchGrp;

	@Column(name = "po_country_key")
	private String poCountryKey;

	@Column(name = "po_incoterms")
	private String poIncoterms;

	// Kept apart from poStatus and poNotificationStatus. The three are independent text columns,
	// and nothing here keeps them in step.
	@Column(name = "po_rel_status")
	private String poRelStatus;

	@Column(name = "po_status")
	private String poStatus;

	// Holds text codes only; no tax lookup or calculation happens in this class.
	@Column(name = "po_tax_code")
	private String poTaxCode;

	@Column(name = "po_tax_procedure")
	private String poTaxProcedure;

	@Column(name = "po_plant")
	private String poPlant;

	@Column(name = "po_partner")
	private String poPartner;

	// BigDecimal keeps the amount's decimal digits exact. Null means no value was loaded or set,
	// since no default is given.
	@Column(name = "po_advance_amt")
	private BigDecimal poAdvanceAmt;

	@Column(name = "po_notification_status")
	private String poNotificationStatus;

	@Column(name = "po_display_upto_date")
	private Date poDisplayUptoDate;

	@Column(name = "po_posted_date")
	private Date poPostedDate;

	@Column(name = "po_last_modified_by")
	private String poLastModifiedBy;

	// Not updated on save, because there is no listener or timestamp annotation. The caller must
	// set it, together with poLastModifiedBy, for it to change.
	@Column(name = "po_last_modified_date")
	private Date poLastModifiedDate;

	public BigInteger getErpPoHeaderId() {
		return erpPoHeaderId;
	}

	// Normally left to the generator. An object that already carries an id is treated as detached,
	// so persist rejects it, while merge works by that id.
	public void setErpPoHeaderId(BigInteger erpPoHeaderId) {
		this.erpPoHeaderId = erpPoHeaderId;
	}

	public String getPoNo() {
		return poNo;
	}

	public void setPoNo(String poNo) {
		this.poNo = poNo;
	}

	public String getPoCompCode() {
		return poCompCode;
	}

	public void setPoCompCode(String poCompCode) {
		this.poCompCode = poCompCode;
	}

	public String getPoType() {
		return poType;
	}

	public void setPoType(String poType) {
		this.poType = poType;
	}

	public String getPoPurchType() {
		return poPurchType;
	}

	public void setPoPurchType(String poPurchType) {
		this.poPurchType = poPurchType;
	}

	public Date getPoCreatedOn() {
		return poCreatedOn;
	}

	public void setPoCreatedOn(Date poCreatedOn) {
		this.poCreatedOn = poCreatedOn;
	}

	public String getPoCreatedBy() {
		return poCreatedBy;
	}

	public void setPoCreatedBy(String poCreatedBy) {
		this.poCreatedBy = poCreatedBy;
	}

	public String getPoVendor() {
		return poVendor;
	}

	public void setPoVendor(String poVendor) {
		this.poVendor = poVendor;
	}

	public String getPoPaymentTerms() {
		return poPaymentTerms;
	}

	public void setPoPaymentTerms(String poPaymentTerms) {
		this.poPaymentTerms = poPaymentTerms;
	}

	public String getPoPurchOrg() {
		return poPurchOrg;
	}

	public void setPoPurchOrg(String poPurchOrg) {
		this.poPurchOrg = poPurchOrg;
	}

	public String getPoPurchGrp() {
		return poPurchGrp;
	}

	public void setPoPurchGrp(String poPurchGrp) {
		this.poPurchGrp = poPurchGrp;
	}

	public String getPoCountryKey() {
		return poCountryKey;
	}

	public void setPoCountryKey(String poCountryKey) {
		this.poCountryKey = poCountryKey;
	}

	public String getPoIncoterms() {
		return poIncoterms;
	}

	public void setPoIncoterms(String poIncoterms) {
		this.poIncoterms = poIncoterms;
	}

	public String getPoRelStatus() {
		return poRelStatus;
	}

	public void setPoRelStatus(String poRelStatus) {
		this.poRelStatus = poRelStatus;
	}

	public String getPoStatus() {
		return poStatus;
	}

	public void setPoStatus(String poStatus) {
		this.poStatus = poStatus;
	}

	public String getPoTaxCode() {
		return poTaxCode;
	}

	public void setPoTaxCode(String poTaxCode) {
		this.poTaxCode = poTaxCode;
	}

	public String getPoTaxProcedure() {
		return poTaxProcedure;
	}

	public void setPoTaxProcedure(String poTaxProcedure) {
		this.poTaxProcedure = poTaxProcedure;
	}

	public String getPoPlant() {
		return poPlant;
	}

	public void setPoPlant(String poPlant) {
		this.poPlant = poPlant;
	}

	public String getPoPartner() {
		return poPartner;
	}

	public void setPoPartner(String poPartner) {
		this.poPartner = poPartner;
	}

	public BigDecimal getPoAdvanceAmt() {
		return poAdvanceAmt;
	}

	public void setPoAdvanceAmt(BigDecimal poAdvanceAmt) {
		this.poAdvanceAmt = poAdvanceAmt;
	}

	public String getPoNotificationStatus() {
		return poNotificationStatus;
	}

	public void setPoNotificationStatus(String poNotificationStatus) {
		this.poNotificationStatus = poNotificationStatus;
	}

	public Date getPoDisplayUptoDate() {
		return poDisplayUptoDate;
	}

	public void setPoDisplayUptoDate(Date poDisplayUptoDate) {
		this.poDisplayUptoDate = poDisplayUptoDate;
	}

	public Date getPoPostedDate() {
		return poPostedDate;
	}

	public void setPoPostedDate(Date poPostedDate) {
		this.poPostedDate = poPostedDate;
	}

	public String getPoLastModifiedBy() {
		return poLastModifiedBy;
	}

	public void setPoLastModifiedBy(String poLastModifiedBy) {
		this.poLastModifiedBy = poLastModifiedBy;
	}

	public Date getPoLastModifiedDate() {
		return poLastModifiedDate;
	}

	public void setPoLastModifiedDate(Date poLastModifiedDate) {
		this.poLastModifiedDate = poLastModifiedDate;
	}
}
