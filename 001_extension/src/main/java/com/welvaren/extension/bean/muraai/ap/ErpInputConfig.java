/*
 * JPA entity for one erp_input_config row holding the date-window settings for one RFC name.
 * ErpConfigUtil starts a window at lastInvokedOn, or at inceptionDate while lastInvokedOn is null.
 * The window ends durationInDays later, e.g. 7 days after its start. updateLastInvokedOnDate then
 * saves that end, so the next window starts where this one stopped.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "erp_input_config")
public class ErpInputConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "erp_input_config_id")
	private BigInteger erpInputConfigId;
	
	@Column(name = "rfc_name")
	private String rfcName;
	
	@Column(name = "inception_date")
	private Date inceptionDate;
	
	/**
	 * Boxed, and unboxed by Calendar.add in ErpConfigUtil, so a null here makes that call throw a
	 * NullPointerException.
	 */
	@Column(name = "duration_in_days")
	private Integer durationInDays;
	
	@Column(name = "last_invoked_on")
	private Date lastInvokedOn;

	public BigInteger getErpInputConfigId() {
		return erpInputConfigId;
	}

	public void setErpInputConfigId(BigInteger erpInputConfigId) {
		this.erpInputConfigId = erpInputConfigId;
	}

	public String getRfcName() {
		return rfcName;
	}

	public void setRfcName(String rfcName) {
		this.rfcName = rfcName;
	}

	public Date getInceptionDate() {
		return inceptionDate;
	}

	public void setInceptionDate(Date inceptionDate) {
		this.inceptionDate = inceptionDate;
	}

	public Integer getDurationInDays() {
		return durationInDays;
	}

	public void setDurationInDays(Integer durationInDays) {
		this.durationInDays = durationInDays;
	}

	public Date getLastInvokedOn() {
		return lastInvokedOn;
	}

	public void setLastInvokedOn(Date lastInvokedOn) {
		this.lastInvokedOn = lastInvokedOn;
	}
	
	

}
