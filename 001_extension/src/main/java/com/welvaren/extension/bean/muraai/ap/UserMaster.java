/*
 * Maps a row of user_master to a user entity with names, email, status, sync status and audit
 * fields. Unlike the other entities here, its key is not generated, so the caller must set userId
 * before persisting. UserGroupMapping joins to it through that key, and QUserMaster mirrors its
 * fields for Querydsl queries.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Class UserMaster is JPA entity class for user_master
 */
@Entity
@Table(name = "user_master")
public class UserMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * BigInteger key assigned by the caller. Persisting a new instance with an id already in the
	 * table fails on the primary key, while merge with that id updates the stored row.
	 */
	@Id
	@Column(name = "user_id")
	private BigInteger userId;

	@Column(name = "first_name")
	private String firstName;

	@Column(name = "last_name")
	private String lastName;

	@Column(name = "email")
	private String email;

	/**
	 * status and syncStatus are plain Integers with no range set in this mapping. QUserMaster
	 * exposes them as numeric paths for filtering.
	 */
	@Column(name = "status")
	private Integer status;

	@Column(name = "sync_status")
	private Integer syncStatus;

	@Column(name = "created_by")
	private String createdBy;

	@Column(name = "created_on")
	private Date createdOn;

	@Column(name = "modified_by")
	private String modifiedBy;

	@Column(name = "modified_on")
	private Date modifiedOn;

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(Integer syncStatus) {
		this.syncStatus = syncStatus;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}
}
