/*
 * Wraps an existing InvoiceDetails record so it can be used wherever an InvoiceDetails is
 * expected. Each overriding getter hands the wrapped object to the parent's method of the same
 * name that takes an InvoiceDetails argument, so values are read from that wrapped object rather
 * than from this instance's own fields. Each setter instead stores its value in a private field
 * declared here. The wrapped object comes from the one-argument constructor or from
 * setInvoiceDetails; the no-argument constructor leaves it null until setInvoiceDetails is called.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Because it extends InvoiceDetails, an instance can be passed to any method that takes the parent
 * type, such as those declared in InvoiceDetailsService.
 */
public class InvoiceDetail extends InvoiceDetails {

	/**
	 * Like each getter from here down to getLineStatus, this ignores the same-named field of this
	 * class and returns whatever the parent's one-argument overload gives for invoiceDetails, so
	 * its result depends on which record is currently wrapped.
	 */
	@Override
	public Integer getInvoiceDetailsId() {
		return super.getInvoiceDetailsId(invoiceDetails);
	}

	@Override
	public Integer getInvoiceHeaderId() {
		return super.getInvoiceHeaderId(invoiceDetails);
	}

	@Override
	public Integer getLineNo() {
		return super.getLineNo(invoiceDetails);
	}

	@Override
	public String getMaterial() {
		return super.getMaterial(invoiceDetails);
	}

	@Override
	public String getMaterialDesc() {
		return super.getMaterialDesc(invoiceDetails);
	}

	@Override
	public BigDecimal getQty() {
		return super.getQty(invoiceDetails);
	}

	@Override
	public BigDecimal getRate() {
		return super.getRate(invoiceDetails);
	}

	@Override
	public String getCurr() {
		return super.getCurr(invoiceDetails);
	}

	@Override
	public String getGlcode() {
		return super.getGlcode(invoiceDetails);
	}

	@Override
	public String getCostcenter() {
		return super.getCostcenter(invoiceDetails);
	}

	@Override
	public BigDecimal getTax() {
		return super.getTax(invoiceDetails);
	}

	@Override
	public String getTaxType() {
		return super.getTaxType(invoiceDetails);
	}

	@Override
	public Date getCreatedOn() {
		return super.getCreatedOn(invoiceDetails);
	}

	@Override
	public String getCreatedBy() {
		return super.getCreatedBy(invoiceDetails);
	}

	@Override
	public Date getModifiedOn() {
		
		return super.getModifiedOn(invoiceDetails);
	}

	@Override
	public String getModifiedBy() {
		return super.getModifiedBy(invoiceDetails);
	}

	@Override
	public String getInvoiceNo() {
		return super.getInvoiceNo(invoiceDetails);
	}

	@Override
	public String getInvoicePo() {
		return super.getInvoicePo(invoiceDetails);
	}

	@Override
	public String getPolineNo() {
		return super.getPolineNo(invoiceDetails);
	}

	@Override
	public Integer getGrnNo() {
		return super.getGrnNo(invoiceDetails);
	}

	@Override
	public Integer getRequestor() {
		return super.getRequestor(invoiceDetails);
	}

	@Override
	public Integer getApprover() {
		return super.getApprover(invoiceDetails);
	}

	@Override
	public BigDecimal getGrossAmount() {
		return super.getGrossAmount(invoiceDetails);
	}

	@Override
	public BigDecimal getDiscount() {
		return super.getDiscount(invoiceDetails);
	}

	@Override
	public String getStatus() {
		return super.getStatus(invoiceDetails);
	}

	@Override
	public String getOrderId() {
		return super.getOrderId(invoiceDetails);
	}

	@Override
	public String getRemarks() {
		return super.getRemarks(invoiceDetails);
	}

	@Override
	public String getUom() {
		return super.getUom(invoiceDetails);
	}

	@Override
	public String getValidatorRemarks() {
		return super.getValidatorRemarks(invoiceDetails);
	}

	@Override
	public String getTaxJurisdctn() {
		return super.getTaxJurisdctn(invoiceDetails);
	}

	@Override
	public String getLineStatus() {
		return super.getLineStatus(invoiceDetails);
	}

	/**
	 * Java serialization reads this exact name to check that a stream matches the class; keep the
	 * value unchanged to stay compatible with instances already written.
	 */
	private static final long serialVersionUID = -4888502755402060594L;

	/**
	 * The fields from here to lineStatus are written only by the setters below; none of the
	 * getters in this class reads them.
	 */
	private Integer invoiceDetailsId;

	private Integer invoiceHeaderId;

	private String lineNo;

	private String material;

	private String materialDesc;

	private BigDecimal qty;

	private BigDecimal rate;

	private String curr;

	private String glcode;

	private String costcenter;

	private BigDecimal tax;

	private String taxType;

	private Date createdOn;

	private String createdBy;

	private Date modifiedOn;

	private String modifiedBy;

	private String invoiceNo;

	private String invoicePo;

	private String polineNo;

	private String grnNo;

	private Integer requestor;

	private Integer approver;

	private BigDecimal grossAmount;

	private BigDecimal discount;

	private String status;

	private String orderId;

	private String remarks;

	private String uom;

	private String validatorRemarks;

	private String taxJurisdctn;

	private String lineStatus;
	
	private List<ErpPoLine> erpPoLine;

	private List<ErpGoodsReciept> erpGoodsReciept;
	
	private List<ErpPoHeader> erpPoHeader;

	/**
	 * Record that every overriding getter reads from; it is null after the no-argument
	 * constructor.
	 */
	private InvoiceDetails invoiceDetails;
	/**
	 * Leaves invoiceDetails null, so set it through setInvoiceDetails before reading values
	 * through the getters.
	 */
	public InvoiceDetail() {
	}
	/**
	 * Stores the given reference itself, not a copy, so later changes made through that reference
	 * are seen by this wrapper; a null argument is kept as is.
	 */
	public InvoiceDetail(InvoiceDetails invoiceDetails) {
		 this.invoiceDetails=invoiceDetails;
	}

	/**
	 * Static accessor that returns the serialization constant declared above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Setters write only the local field; the wrapped invoiceDetails is left untouched by this and
	 * by each setter below.
	 */
	@Override
	public void setInvoiceDetailsId(Integer invoiceDetailsId) {
		this.invoiceDetailsId = invoiceDetailsId;
	}

	@Override
	public void setInvoiceHeaderId(Integer invoiceHeaderId) {
		this.invoiceHeaderId = invoiceHeaderId;
	}

	/**
	 * Keeps the line number as text in the String field lineNo, while getLineNo returns an Integer
	 * taken from the wrapped record.
	 */
	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	@Override
	public void setMaterial(String material) {
		this.material = material;
	}

	@Override
	public void setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
	}

	@Override
	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	@Override
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	@Override
	public void setCurr(String curr) {
		this.curr = curr;
	}

	@Override
	public void setGlcode(String glcode) {
		this.glcode = glcode;
	}

	@Override
	public void setCostcenter(String costcenter) {
		this.costcenter = costcenter;
	}

	@Override
	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	@Override
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	@Override
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	@Override
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	@Override
	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	@Override
	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	@Override
	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	@Override
	public void setInvoicePo(String invoicePo) {
		this.invoicePo = invoicePo;
	}

	@Override
	public void setPolineNo(String polineNo) {
		this.polineNo = polineNo;
	}

	/**
	 * Keeps the value as text in the String field grnNo, while getGrnNo returns an Integer taken
	 * from the wrapped record.
	 */
	public void setGrnNo(String grnNo) {
		this.grnNo = grnNo;
	}

	@Override
	public void setRequestor(Integer requestor) {
		this.requestor = requestor;
	}

	@Override
	public void setApprover(Integer approver) {
		this.approver = approver;
	}

	@Override
	public void setGrossAmount(BigDecimal grossAmount) {
		this.grossAmount = grossAmount;
	}

	@Override
	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	@Override
	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	@Override
	public void setUom(String uom) {
		this.uom = uom;
	}

	@Override
	public void setValidatorRemarks(String validatorRemarks) {
		this.validatorRemarks = validatorRemarks;
	}

	@Override
	public void setTaxJurisdctn(String taxJurisdctn) {
		this.taxJurisdctn = taxJurisdctn;
	}

	@Override
	public void setLineStatus(String lineStatus) {
		this.lineStatus = lineStatus;
	}
	
	/**
	 * Replaces the wrapped record, so each later getter call reads from the new object; values
	 * already stored in the local fields stay as they were.
	 */
	public void setInvoiceDetails(InvoiceDetails invoiceDetails) {
		this.invoiceDetails = invoiceDetails;
	}
	

}
