/*
 * Maps inbound_type_master, a list of inbound types, each with a description and a creation date,
 * keyed by a generated Long id.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * The Class InboundTypeMaster is JPA entity class for inbound_type_master
 */
@Entity
@Table(name = "inbound_type_master")
public class InboundTypeMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A Long key drawn on persist from the inbound_type_master_seq row of ap_sequence. The other
	 * entities here use Integer or BigInteger for the same kind of key.
	 */
	@Id
	@TableGenerator(name = "inbound_type_master_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "inbound_type_master_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "inbound_type_master_gen")
	@Column(name = "inbound_type_id")
	private Long inboundTypeId;

	/**
	 * Not filled automatically. With no listener or timestamp annotation, it remains null unless
	 * set before saving.
	 */
	@Column(name = "created_on")
	private Date createdOn;

	@Column(name = "inbound_type_desc")
	private String inboundTypeDesc;

	public Long getInboundTypeId() {
		return inboundTypeId;
	}

	public void setInboundTypeId(Long inboundTypeId) {
		this.inboundTypeId = inboundTypeId;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getInboundTypeDesc() {
		return inboundTypeDesc;
	}

	public void setInboundTypeDesc(String inboundTypeDesc) {
		this.inboundTypeDesc = inboundTypeDesc;
	}
}
