/*
 * Maps one row of activity_master to a plain bean that JPA loads and saves through its field
 * annotations, and the getters and setters only copy values in and out. The key comes from a row
 * in the shared ap_sequence table, so an id is assigned when the object is persisted, not when it
 * is constructed.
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
 * The Class ActivityMaster is JPA entity class for activity_master
 */
@Entity
@Table(name = "activity_master")
public class ActivityMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Left null until persist. The provider then reads and advances seq_number in the
	 * activity_master_seq row of ap_sequence and reserves ids in blocks, so gaps between ids are
	 * normal.
	 */
	@Id
	@TableGenerator(name = "activity_master_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "activity_master_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "activity_master_gen")
	@Column(name = "activity_id")
	private Integer activityId;

	@Column(name = "activity_name")
	private String activityName;

	@Column(name = "activity_desc")
	private String activityDesc;

	@Column(name = "status")
	private Integer status;

	public Integer getActivityId() {
		return activityId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityDesc() {
		return activityDesc;
	}

	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
