/*
 * JPA entity for one row of menu_user_group_entity_mapping, which ties a menu to a user, a group
 * and an entity, with a status, an effective date and audit fields. The link is written through
 * the four plain BigInteger id fields. The four lazy associations read the same join columns but
 * cannot insert or update them, so they are read-only views loaded on access. All four
 * associations are left out of JSON, so serialized output carries only the raw ids.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

import org.springframework.data.annotation.Persistent;

@Entity
@Table(name = "menu_user_group_entity_mapping")
@Persistent
public class MenuUserGroupEntityMapping implements Serializable {
	
	/**
	 * Fixed serial version id; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -5020929318447932476L;

	/**
	 * The key comes from a shared counter table: the row of ap_sequence whose seq_name is
	 * menu_user_group_entity_mapping_seq, with the counter in seq_number. The persistence provider
	 * fills this field when the entity is persisted.
	 */
	@Id
	@TableGenerator(name = "menu_user_group_entity_mapping_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "menu_user_group_entity_mapping_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "menu_user_group_entity_mapping_gen")
	@Column(name = "menu_user_group_entity_id")
	@ApiModelProperty(notes = "The database generated  id")
	private BigInteger menuUserGroupEntityId;

	/**
	 * menuId is the only writable copy of menu_id; menuMaster maps the same column read-only, so
	 * re-pointing the menu means setting this field.
	 */
	@Column(name = "menu_id")
	@ApiModelProperty(notes = "Menu id")
	private BigInteger menuId;
	
	@Column(name = "user_id")
	@ApiModelProperty(notes = "user id")
	private BigInteger userId;
	
	@Column(name = "group_id")
	@ApiModelProperty(notes = "group id")
	private BigInteger groupId;
	
	@Column(name = "entity_id")
	@ApiModelProperty(notes = "entity id")
	private BigInteger entityId;
	
	/**
	 * Stored as a nullable Integer; no set of allowed values is enforced in this class.
	 */
	@Column(name = "status")
	@ApiModelProperty(notes = "status")
	private Integer status;
	
	@Column(name = "effective_from")
	@ApiModelProperty(notes = "effective from")
	private Date effectiveFrom;
	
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
	 * Lazy read-only view of menu_id: assigning menuMaster leaves the column unchanged, and after
	 * menuId changes, this reference can stay stale until the entity is reloaded. JsonIgnore keeps
	 * it out of JSON, so serializing never triggers the lazy load.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name =  "menu_id", insertable = false, updatable = false)
	@JsonIgnore
	private MenuMaster menuMaster;

	/**
	 * Same pattern as menuMaster, over user_id; write userId to change the stored user.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name =  "user_id", insertable = false, updatable = false)
	@JsonIgnore
	private UserMaster userMaster;
	
	

	/**
	 * Same pattern over entity_id; entityId is the writable field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnore
	@JoinColumn(name =  "entity_id", insertable = false, updatable = false)
	private EntityMaster entityMaster;
	
	/**
	 * Same pattern over group_id; groupId is the writable field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnore
	@JoinColumn(name =  "group_id", insertable = false, updatable = false)
	private GroupMaster groupMaster;
	
	
	public BigInteger getMenuUserGroupEntityId() {
		return menuUserGroupEntityId;
	}

	public void setMenuUserGroupEntityId(BigInteger menuUserGroupEntityId) {
		this.menuUserGroupEntityId = menuUserGroupEntityId;
	}

	public BigInteger getMenuId() {
		return menuId;
	}

	public void setMenuId(BigInteger menuId) {
		this.menuId = menuId;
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

	public BigInteger getEntityId() {
		return entityId;
	}

	public void setEntityId(BigInteger entityId) {
		this.entityId = entityId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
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

	/**
	 * May return an uninitialized lazy proxy; touching its data after the persistence context is
	 * closed can fail.
	 */
	public MenuMaster getMenuMaster() {
		return menuMaster;
	}

	/**
	 * Changes only the in-memory reference; the persisted menu_id follows menuId, not this object.
	 */
	public void setMenuMaster(MenuMaster menuMaster) {
		this.menuMaster = menuMaster;
	}

	public UserMaster getUserMaster() {
		return userMaster;
	}

	public void setUserMaster(UserMaster userMaster) {
		this.userMaster = userMaster;
	}

	public EntityMaster getEntityMaster() {
		return entityMaster;
	}

	public void setEntityMaster(EntityMaster entityMaster) {
		this.entityMaster = entityMaster;
	}

	public GroupMaster getGroupMaster() {
		return groupMaster;
	}

	public void setGroupMaster(GroupMaster groupMaster) {
		this.groupMaster = groupMaster;
	}
}
