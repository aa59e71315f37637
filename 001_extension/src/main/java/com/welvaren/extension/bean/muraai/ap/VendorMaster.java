/*
 * JPA entity for one row of the vendor_master table, holding a vendor's identity, address and
 * contact fields, audit dates and auditors, status, update stamp, payment terms and a decimal TDS
 * value. Lombok's @Data generates the accessors, equals, hashCode and toString. Jackson skips the
 * Hibernate proxy properties, so a lazily loaded instance can be serialized directly.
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
import javax.persistence.UniqueConstraint;

import lombok.Data;

/**
 * The unique constraint covers the pair (vendor_code, erp_id), so a code may repeat across ERP
 * ids. For example, "V1" under erp "A" and "V1" under erp "B" can both exist, but a second
 * "V1"/"A" row may not.
 */
@Entity
@Table(name = "vendor_master", uniqueConstraints = @UniqueConstraint(columnNames = { "vendor_code", "erp_id" }))
@Data
@JsonIgnoreProperties(value = { "hibernateLazyInitializer", "handler" })
public class VendorMaster implements Serializable {
	// A fixed serialVersionUID keeps earlier serialized instances readable; changing it makes them
	// fail to deserialize.
	private static final long serialVersionUID = 6740938967726173488L;

	// IDENTITY leaves key assignment to the database on insert, so this stays null on a new
	// instance until it is persisted.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "vendor_master_id")
	private BigInteger vendorMasterId;

	// Together with erpId this forms the unique natural key of a vendor.
	@Column(name = "vendor_code")
	private String vendorCode;

	@Column(name = "erp_id")
	private String erpId;

	@Column(name = "vendor_name")
	private String vendorName;

	@Column(name = "addr_house_number")
	private String addrHouseNumber;

	@Column(name = "addr_street_name")
	private String addrStreetName;

	@Column(name = "vendor_location")
	private String vendorLocation;

	@Column(name = "postal_code")
	private String postalCode;

	@Column(name = "fax")
	private String fax;

	@Column(name = "telephone")
	private String telephone;

	@Column(name = "vendor_audit_frequency_id")
	private Integer vendorAuditFrequencyId;

	@Column(name = "vendor_last_audit_date")
	private Date vendorLastAuditDate;

	@Column(name = "vendor_auditor_sourcing_user_id")
	private String vendorAuditorSourcingUserId;

	@Column(name = "vendor_auditor_sourcing_quality_user_id")
	private String vendorAuditorSourcingQualityUserId;

	@Column(name = "vendor_audit_startdate")
	private Date vendorAuditStartdate;

	@Column(name = "vendor_po_startdate")
	private Date vendorPoStartdate;

	@Column(name = "vendor_flex_three")
	private String vendorFlexThree;

	@Column(name = "vendor_status")
	private String vendorStatus;

	@Column(name = "vendor_lastupdatedby")
	private String vendorLastupdatedby;

	@Column(name = "vendor_lastupdateddate")
	private Date vendorLastupdateddate;

	@Column(name = "vendor_temp1")
	private String vendorTemp1;

	@Column(name = "vendor_temp2")
	private String vendorTemp2;

	@Column(name = "vendor_temp3")
	private String vendorTemp3;

	@Column(name = "vendor_temp4")
	private String vendorTemp4;

	@Column(name = "pay_terms_desc")
	private String payTermsDesc;

	@Column(name = "pay_terms_value")
	private String payTermsValue;

	// BigDecimal keeps the TDS value as an exact decimal rather than a rounded binary double.
	@Column(name = "vendor_tds")
	private BigDecimal vendorTds;

}
