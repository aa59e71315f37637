/*
 * JPA entity for a user group, with audit columns, an active flag, a sync marker and lazy links to
 * its user mappings and menu mappings. Rows are filled from a remote group list by
 * GroupMasterServiceImpl.saveGroupMaster, which sets the id, description, status and sync marker.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.springframework.data.annotation.Persistent;

@Entity
@Table(name = "group_master")
@Persistent
public class GroupMaster implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "group_id")
	@ApiModelProperty(notes = "The database generated Group Master id")
	private BigInteger groupId;

	@Column(name = "group_desc")
	@ApiModelProperty(notes = "group desc")
	private String groupDesc;

	@Column(name = "created_on")
	@ApiModelProperty(notes = "created on")
	private Date createdOn;

	@Column(name = "created_by")
	@ApiModelProperty(notes = "created by")
	private String createdBy;

	@Column(name = "modified_on")
	@ApiModelProperty(notes = "modified on")
	private Date modifiedOn;

	@Column(name = "modified_by")
	@ApiModelProperty(notes = "modified by")
	private String modifiedBy;

	/**
	 * The sync stores 1 when the remote status is "active" in any case, and 0 otherwise.
	 */
	@Column(name = "status")
	@ApiModelProperty(notes = "status")
	private Integer status;
	
	/**
	 * A primitive int, so an unset value is 0. The sync writes 1 for a group just refreshed and
	 * uses 2 to mark rows for deletion.
	 */
	@Column(name = "syn_status")
	@ApiModelProperty(notes = "sync status")
	private int syncStatus;
	
	@OneToMany(mappedBy = "groupMaster", fetch = FetchType.LAZY)
	@JsonIgnore
	private List<UserGroupMapping> userGroupMapping;
	
	/**
	 * Same pattern for menu mappings: owned by the other side, lazy, and left out of JSON.
	 */
	@OneToMany(mappedBy = "groupMaster", fetch = FetchType.LAZY)
	@JsonIgnore
	private List<MenuUserGroupEntityMapping> menuUserGroupEntityMapping;

	
	@JsonIgnore
	public List<MenuUserGroupEntityMapping> getMenuUserGroupEntityMapping() {
		return menuUserGroupEntityMapping;
	}

	public void setMenuUserGroupEntityMapping(List<MenuUserGroupEntityMapping> menuUserGroupEntityMapping) {
		this.menuUserGroupEntityMapping = menuUserGroupEntityMapping;
	}

	public BigInteger getGroupId() {
		return groupId;
	}

	public void setGroupId(BigInteger groupId) {
		this.groupId = groupId;
	}

	public String getGroupDesc() {
		return groupDesc;
	}

	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public int getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(int syncStatus) {
		this.syncStatus = syncStatus;
	}

	public List<UserGroupMapping> getUserGroupMapping() {
		return userGroupMapping;
	}

	public void setUserGroupMapping(List<UserGroupMapping> userGroupMapping) {
		this.userGroupMapping = userGroupMapping;
	}
	
	
	

	
}
