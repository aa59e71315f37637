/*
 * Maps one row of user_entity_mapping, linking a user id to an entity id with a status and audit
 * fields. The scalar userId and entityId fields are the ones JPA writes. The two lazy relations
 * reuse the same columns as read-only joins, so assigning the related objects changes nothing in
 * the row.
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
@Table(name = "user_entity_mapping")
@Persistent
public class UserEntityMapping implements Serializable {
	/**
	 * Fixed value keeps Java serialization of this entity stable across recompiles.
	 */
	private static final long serialVersionUID = 4833905730316146227L;
	/**
	 * The provider fills this on persist from the seq_number column of the ap_sequence row whose
	 * seq_name is user_entity_mapping_seq.
	 */
	@Id

	@TableGenerator(name = "user_entity_mapping_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "user_entity_mapping_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "user_entity_mapping_gen")
	@Column(name = "user_entity_mapping_id")
	private java.math.BigInteger userEntityMappingId;

	/**
	 * Writable entity_id column; the entityMaster relation only reads this same column.
	 */
	@Column(name = "entity_id")
	@ApiModelProperty(notes = "The database generated User Entity id")
	private java.math.BigInteger entityId;

	/**
	 * Writable user_id column; the userMaster relation only reads this same column.
	 */
	@Column(name = "user_id")
	@ApiModelProperty(notes = "user id")
	private java.math.BigInteger userId;

	/**
	 * Boxed Integer, so a row may hold a null status.
	 */
	@Column(name = "status")
	@ApiModelProperty(notes = "status")
	private Integer status;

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
	 * Not insertable or updatable, so it is loaded from user_id and never written back; JsonIgnore
	 * keeps the lazy proxy out of JSON output.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_id", insertable = false, updatable = false)
	@JsonIgnore
	private UserMaster userMaster;

	/**
	 * Read-only join on entity_id, loaded lazily and excluded from JSON like userMaster.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "entity_id", insertable = false, updatable = false)
	@JsonIgnore
	private EntityMaster entityMaster;

	public BigInteger getUserEntityMappingId() {
		return userEntityMappingId;
	}

	public void setUserEntityMappingId(BigInteger userEntityMappingId) {
		this.userEntityMappingId = userEntityMappingId;
	}

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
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

	public BigInteger getEntityId() {
		return entityId;
	}

	public void setEntityId(BigInteger entityId) {
		this.entityId = entityId;
	}

	public UserMaster getUserMaster() {
		return userMaster;
	}

	/**
	 * Does not change the stored user_id; call setUserId for that.
	 */
	public void setUserMaster(UserMaster userMaster) {
		this.userMaster = userMaster;
	}

	public EntityMaster getEntityMaster() {
		return entityMaster;
	}

	/**
	 * Does not change the stored entity_id; call setEntityId for that.
	 */
	public void setEntityMaster(EntityMaster entityMaster) {
		this.entityMaster = entityMaster;
	}

}
