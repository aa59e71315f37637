/*
 * Maps one row of the contractor_master table to a JPA entity holding a contractor's contract
 * period, payment terms, party, currency, document node reference and audit fields. The vendor
 * link lives in the single vendor_code column but appears twice: once as a read-only string and
 * once as an owned one-to-one association to VendorMaster, which is the mapping that writes the
 * column. equals, hashCode and toString all walk every field in the same order, including the
 * associated vendor. Their results therefore also depend on VendorMaster's own implementations.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * The ignored names are extra properties that a Hibernate proxy carries; skipping them lets
 * Jackson serialize a lazily loaded instance without failing on those internals.
 */
@Entity
@Table(name = "contractor_master")
@JsonIgnoreProperties({ "hibernateLazyInitializer", "handler" })
public class ContractorMaster implements Serializable {

    // Fixed serial version, so serialized instances stay readable across builds that leave the
    // fields unchanged.
    private static final long serialVersionUID = -2763544719295718362L;

    // Primitive long, so a new, unsaved instance reports 0 until the database assigns the identity
    // value on insert.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private long id;

    @Column(name = "contractor_name")
    private String contractorName;

    // Only the date part is stored; the pattern controls how Spring binds request text in
    // year-month-day form into this field.
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Temporal(TemporalType.DATE)
    @Column(name = "contract_start_date")
    private Date contractStartDate;

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Temporal(TemporalType.DATE)
    @Column(name = "contract_end_date")
    private Date contractEndDate;

    @Column(name = "payment_terms")
    private String paymentTerms;

    @Column(name = "party")
    private String party;

    @Column(name = "currency")
    private String currency;

    @Column(name = "doc_node_id")
    private String docNodeId;

    // Read-only mirror of the join column. Because insertable and updatable are false, setting
    // this field never changes the row; the column is written through vendorMaster below. Without
    // these flags the same column would be mapped twice for writing, and Hibernate would reject
    // the mapping.
    @Column(name = "vendor_code", insertable = false, updatable = false)
    private String vendorCode;

    // Joins on the vendor_code value rather than the vendor's primary key. CascadeType.ALL carries
    // persist, merge, remove, refresh and detach from the contractor to its vendor, so deleting a
    // contractor also deletes the linked vendor row.
    @OneToOne(targetEntity = VendorMaster.class, cascade = CascadeType.ALL)
    @JoinColumn(name = "vendor_code", referencedColumnName = "vendor_code")
    private VendorMaster vendorMaster;

    @Column(name = "created_by")
    private String createdBy;

    // TemporalType.DATE maps to an SQL DATE, so any time of day set on this value is not kept by
    // the mapping.
    @DateTimeFormat(pattern = "yyyy-MM-dd hh:mm:ss")
    @Temporal(TemporalType.DATE)
    @Column(name = "created_on")
    private Date createdOn;

    @Column(name = "modified_by")
    private String modifiedBy;

    // The column definition is used only when Hibernate generates the schema; it makes the
    // database default the column to the current timestamp and refresh it whenever the row is
    // updated.
    @DateTimeFormat(pattern = "yyyy-MM-dd hh:mm:ss")
    @Temporal(TemporalType.DATE)
    @Column(name = "modified_on", columnDefinition = "timestamp NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP ")
    private Date modifiedOn;

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @return the contractorName
     */
    public String getContractorName() {
        return contractorName;
    }

    /**
     * @return the contractStartDate
     */
    public Date getContractStartDate() {
        return contractStartDate;
    }

    /**
     * @return the contractEndDate
     */
    public Date getContractEndDate() {
        return contractEndDate;
    }

    /**
     * @return the paymentTerms
     */
    public String getPaymentTerms() {
        return paymentTerms;
    }

    /**
     * @return the party
     */
    public String getParty() {
        return party;
    }

    /**
     * @return the currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @return the docNodeId
     */
    public String getDocNodeId() {
        return docNodeId;
    }

    /**
     * @return the vendorCode
     */
    public String getVendorCode() {
        return vendorCode;
    }

    /**
     * @return the vendorMaster
     */
    public VendorMaster getVendorMaster() {
        return vendorMaster;
    }

    /**
     * @return the createdBy
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * @return the createdOn
     */
    public Date getCreatedOn() {
        return createdOn;
    }

    /**
     * @return the modifiedBy
     */
    public String getModifiedBy() {
        return modifiedBy;
    }

    /**
     * @return the modifiedOn
     */
    public Date getModifiedOn() {
        return modifiedOn;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param contractorName the contractorName to set
     */
    public void setContractorName(String contractorName) {
        this.contractorName = contractorName;
    }

    /**
     * @param contractStartDate the contractStartDate to set
     */
    public void setContractStartDate(Date contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    /**
     * @param contractEndDate the contractEndDate to set
     */
    public void setContractEndDate(Date contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    /**
     * @param paymentTerms the paymentTerms to set
     */
    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    /**
     * @param party the party to set
     */
    public void setParty(String party) {
        this.party = party;
    }

    /**
     * @param currency the currency to set
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @param docNodeId the docNodeId to set
     */
    public void setDocNodeId(String docNodeId) {
        this.docNodeId = docNodeId;
    }

    /**
     * @param vendorCode the vendorCode to set
     */
    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    /**
     * @param vendorMaster the vendorMaster to set
     */
    public void setVendorMaster(VendorMaster vendorMaster) {
        this.vendorMaster = vendorMaster;
    }

    /**
     * @param createdBy the createdBy to set
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @param createdOn the createdOn to set
     */
    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * @param modifiedBy the modifiedBy to set
     */
    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * @param modifiedOn the modifiedOn to set
     */
    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    // Field-by-field value equality: the id is compared first, then each column and the vendor in
    // declaration order, and the first mismatch returns false. Two nulls count as equal; a null
    // against a value counts as unequal.
    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ContractorMaster))
            return false;
        final ContractorMaster other = (ContractorMaster) o;
        // Asks the other object whether it accepts this type too, which keeps equals symmetric if
        // a subclass narrows canEqual.
        if (!other.canEqual(this))
            return false;
        if (this.getId() != other.getId())
            return false;
        final Object this$contractorName = this.getContractorName();
        final Object other$contractorName = other.getContractorName();
        if (this$contractorName == null ? other$contractorName != null : !this$contractorName.equals(other$contractorName))
            return false;
        final Object this$contractStartDate = this.getContractStartDate();
        final Object other$contractStartDate = other.getContractStartDate();
        if (this$contractStartDate == null ? other$contractStartDate != null
                : !this$contractStartDate.equals(other$contractStartDate))
            return false;
        final Object this$contractEndDate = this.getContractEndDate();
        final Object other$contractEndDate = other.getContractEndDate();
        if (this$contractEndDate == null ? other$contractEndDate != null
                : !this$contractEndDate.equals(other$contractEndDate))
            return false;
        final Object this$paymentTerms = this.getPaymentTerms();
        final Object other$paymentTerms = other.getPaymentTerms();
        if (this$paymentTerms == null ? other$paymentTerms != null : !this$paymentTerms.equals(other$paymentTerms))
            return false;
        final Object this$party = this.getParty();
        final Object other$party = other.getParty();
        if (this$party == null ? other$party != null : !this$party.equals(other$party))
            return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency))
            return false;
        final Object this$docNodeId = this.getDocNodeId();
        final Object other$docNodeId = other.getDocNodeId();
        if (this$docNodeId == null ? other$docNodeId != null : !this$docNodeId.equals(other$docNodeId))
            return false;
        final Object this$vendorCode = this.getVendorCode();
        final Object other$vendorCode = other.getVendorCode();
        if (this$vendorCode == null ? other$vendorCode != null : !this$vendorCode.equals(other$vendorCode))
            return false;
        // Delegates to VendorMaster.equals, so the result also depends on how that class defines
        // equality.
        final Object this$vendorMaster = this.getVendorMaster();
        final Object other$vendorMaster = other.getVendorMaster();
        if (this$vendorMaster == null ? other$vendorMaster != null : !this$vendorMaster.equals(other$vendorMaster))
            return false;
        final Object this$createdBy = this.getCreatedBy();
        final Object other$createdBy = other.getCreatedBy();
        if (this$createdBy == null ? other$createdBy != null : !this$createdBy.equals(other$createdBy))
            return false;
        final Object this$createdOn = this.getCreatedOn();
        final Object other$createdOn = other.getCreatedOn();
        if (this$createdOn == null ? other$createdOn != null : !this$createdOn.equals(other$createdOn))
            return false;
        final Object this$modifiedBy = this.getModifiedBy();
        final Object other$modifiedBy = other.getModifiedBy();
        if (this$modifiedBy == null ? other$modifiedBy != null : !this$modifiedBy.equals(other$modifiedBy))
            return false;
        final Object this$modifiedOn = this.getModifiedOn();
        final Object other$modifiedOn = other.getModifiedOn();
        if (this$modifiedOn == null ? other$modifiedOn != null : !this$modifiedOn.equals(other$modifiedOn))
            return false;
        return true;
    }

    // A subclass that adds state would override this so that it never equals a plain
    // ContractorMaster.
    protected boolean canEqual(final Object other) {
        return other instanceof ContractorMaster;
    }

    // Combines the same fields that equals compares, so equal objects give equal hashes. Each step
    // multiplies the running result by 59 and adds the field's hash, using 43 for null. Worked
    // example: id 1 folds to (1 >>> 32) ^ 1 = 1, giving 1 * 59 + 1 = 60; a null contractorName
    // then gives 60 * 59 + 43 = 3583.
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The hash covers mutable fields and the generated id. An instance added to a hash set
        // before it is saved or edited will not be found there afterwards.
        int result = 1;
        final long $id = this.getId();
        // Folds the high 32 bits of the id into the low 32 before the int cast, the same reduction
        // Long.hashCode uses.
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        final Object $contractorName = this.getContractorName();
        result = result * PRIME + ($contractorName == null ? 43 : $contractorName.hashCode());
        final Object $contractStartDate = this.getContractStartDate();
        result = result * PRIME + ($contractStartDate == null ? 43 : $contractStartDate.hashCode());
        final Object $contractEndDate = this.getContractEndDate();
        result = result * PRIME + ($contractEndDate == null ? 43 : $contractEndDate.hashCode());
        final Object $paymentTerms = this.getPaymentTerms();
        result = result * PRIME + ($paymentTerms == null ? 43 : $paymentTerms.hashCode());
        final Object $party = this.getParty();
        result = result * PRIME + ($party == null ? 43 : $party.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        final Object $docNodeId = this.getDocNodeId();
        result = result * PRIME + ($docNodeId == null ? 43 : $docNodeId.hashCode());
        final Object $vendorCode = this.getVendorCode();
        result = result * PRIME + ($vendorCode == null ? 43 : $vendorCode.hashCode());
        final Object $vendorMaster = this.getVendorMaster();
        result = result * PRIME + ($vendorMaster == null ? 43 : $vendorMaster.hashCode());
        final Object $createdBy = this.getCreatedBy();
        result = result * PRIME + ($createdBy == null ? 43 : $createdBy.hashCode());
        final Object $createdOn = this.getCreatedOn();
        result = result * PRIME + ($createdOn == null ? 43 : $createdOn.hashCode());
        final Object $modifiedBy = this.getModifiedBy();
        result = result * PRIME + ($modifiedBy == null ? 43 : $modifiedBy.hashCode());
        final Object $modifiedOn = this.getModifiedOn();
        result = result * PRIME + ($modifiedOn == null ? 43 : $modifiedOn.hashCode());
        return result;
    }

    // Lists every field in declaration order; vendorMaster is rendered through its own toString,
    // so the output grows with that class.
    @Override
    public String toString() {
        return "ContractorMaster(id=" + this.getId() + ", contractorName=" + this.getContractorName() + ", contractStartDate="
                + this.getContractStartDate() + ", contractEndDate=" + this.getContractEndDate() + ", paymentTerms="
                + this.getPaymentTerms() + ", party=" + this.getParty() + ", currency=" + this.getCurrency() + ", docNodeId="
                + this.getDocNodeId() + ", vendorCode=" + this.getVendorCode() + ", vendorMaster=" + this.getVendorMaster()
                + ", createdBy=" + this.getCreatedBy() + ", createdOn=" + this.getCreatedOn() + ", modifiedBy="
                + this.getModifiedBy() + ", modifiedOn=" + this.getModifiedOn() + ")";
    }

}
