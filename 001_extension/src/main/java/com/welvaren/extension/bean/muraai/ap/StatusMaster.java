/*
 * Maps a row of status_master to an entity that pairs a generated Integer id with a description
 * string.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * The Class StatusMaster is JPA entity class for status_master
 */
@Entity
@Table(name = "status_master")
public class StatusMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from the ap_sequence row keyed status_master_seq. Because the provider allocates
	 * the value, callers leave statusId null on new rows and read it after persisting.
	 */
	@Id
	@TableGenerator(name = "status_master_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "status_master_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "status_master_gen")
	@Column(name = "status_id")
	private Integer statusId;

	@Column(name = "status_desc")
	private String statusDesc;

	public Integer getStatusId() {
		return statusId;
	}

	public void setStatusId(Integer statusId) {
		this.statusId = statusId;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}
}
