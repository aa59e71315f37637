/*
 * Maps a row of user_group_mapping, which links a user_master user id to a group id and carries
 * status, sync status and audit fields. The plain userId and groupId fields write the ids. The
 * userMaster and groupMaster associations read the same two columns back as lazily loaded
 * entities. A mapping is therefore linked by setting the ids; setting only the associations writes
 * nothing to those columns.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.ConstraintMode;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * The Class UserGroupMapping is JPA entity class for user_group_mapping
 */
@Entity
@Table(name = "user_group_mapping")
public class UserGroupMapping implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from the ap_sequence row keyed user_group_mapping_seq.
	 */
	@Id
	@TableGenerator(name = "user_group_mapping_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "user_group_mapping_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "user_group_mapping_gen")
	@Column(name = "user_group_mapping_id")
	private Integer userGroupMappingId;

	/**
	 * BigInteger, to match the type of UserMaster's key, which the userMaster association joins
	 * on.
	 */
	@Column(name = "user_id")
	private BigInteger userId;

	@Column(name = "group_id")
	private BigInteger groupId;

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

	/**
	 * insertable and updatable are false because userId already writes user_id, and the provider
	 * needs a single writable mapping per column. NO_CONSTRAINT tells schema generation to create
	 * no foreign key for user_id, whereas group_id keeps the default. JsonIgnore keeps Jackson
	 * from serializing the lazy association, and so from loading it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_id", insertable = false, updatable = false, foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
	@JsonIgnore
	private UserMaster userMaster;

	/**
	 * Loaded on first access, which needs an open persistence context. Jackson skips it, so
	 * serializing a mapping does not trigger that load.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "group_id", insertable = false, updatable = false)
	@JsonIgnore
	private GroupMaster groupMaster;

	public Integer getUserGroupMappingId() {
		return userGroupMappingId;
	}

	public void setUserGroupMappingId(Integer userGroupMappingId) {
		this.userGroupMappingId = userGroupMappingId;
	}

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public BigInteger getGroupId() {
		return groupId;
	}

	public void setGroupId(BigInteger groupId) {
		this.groupId = groupId;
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

	public UserMaster getUserMaster() {
		return userMaster;
	}

	public void setUserMaster(UserMaster userMaster) {
		this.userMaster = userMaster;
	}

	public GroupMaster getGroupMaster() {
		return groupMaster;
	}

	public void setGroupMaster(GroupMaster groupMaster) {
		this.groupMaster = groupMaster;
	}
}
