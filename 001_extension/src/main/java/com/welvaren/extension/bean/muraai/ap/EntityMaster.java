/*
 * Maps one row of the entity_master table as a JPA entity, and declares entity_code unique in the
 * table mapping. The id is drawn from the ap_sequence table under the key entity_master_seq. Two
 * lazily loaded one-to-many lists link the entity to user mappings and menu-group mappings, whose
 * entityMaster field owns each relation; both lists are hidden from JSON. The remaining fields are
 * plain columns with getters and setters, described for Swagger through ApiModelProperty.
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
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.UniqueConstraint;

import org.springframework.data.annotation.Persistent;

/**
 * @brief This class would be entity for EntityMaster
 *
 */
@Entity
@Table(name="entity_master", uniqueConstraints={@UniqueConstraint(columnNames = {"entity_code"})})
@Persistent
public class EntityMaster implements Serializable{
	// A fixed version is needed because the class is Serializable; copies written under a
	// different value will not deserialise.
	private static final long serialVersionUID = 1L;

	// With the table strategy, the provider reads and advances seq_number in the ap_sequence row
	// whose seq_name is entity_master_seq, and a new entity receives its id when it is persisted.
	@Id
	@TableGenerator(name = "entity_master_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "entity_master_seq", valueColumnName = "seq_number")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "entity_master_gen")
	@Column(name="entity_id",nullable = false)
	@ApiModelProperty(notes="The database generated Entity master id")
	private BigInteger entityId;

	// Declared unique by the table-level constraint above.
	@Column(name="entity_code")
	@ApiModelProperty(notes="entity Code")
	private String entityCode;
	
	@Column(name="entity_name")
	@ApiModelProperty(notes="entity name")
	private String entityName;
	
	// Set only through its setter; nothing in this class fills it on insert.
	@Column(name="created_on")
	@ApiModelProperty(notes="created on")
	private Date createdOn;
	
	@Column(name="created_by")
	@ApiModelProperty(notes="created By")
	private String createdBy;
	
	// Like createdOn, set only by callers; nothing here updates it on save.
	@Column(name="modified_on")
	@ApiModelProperty(notes="modified on")

	private Date modifiedOn;
	@Column(name="modified_by")
	@ApiModelProperty(notes="modified by")
	private String modifiedBy;
	// A wrapper type, so an unset status stays null instead of 0.
	@Column(name="status")
	@ApiModelProperty(notes="status")
	private Integer status;
	@Column(name="ap_unit_id")
	@ApiModelProperty(notes="ap unit id")
	private String apUnitId;
	@Column(name="comp_code")
	@ApiModelProperty(notes="comp code")
	private String compCode;
	@Column(name="currency")
	@ApiModelProperty(notes="currency")
	private String currency;
	@Column(name="country_code")
	@ApiModelProperty(notes="country code")
	private String countryCode;
	@Column(name="erp_id")
	@ApiModelProperty(notes="erp id")
	private String erpId;
	
	// Inverse side of the relation: the link is stored through UserEntityMapping's entityMaster
	// field, so adding to this list alone stores nothing. It loads only when first read inside a
	// session, and JsonIgnore stops serialisation from triggering that load.
	@OneToMany(mappedBy="entityMaster",fetch=FetchType.LAZY)
	@JsonIgnore
	private List<UserEntityMapping> UserEntityMapping;
	// Same inverse, lazy and JSON-hidden setup as the user mappings, owned by
	// MenuUserGroupEntityMapping's entityMaster field.
	@OneToMany(mappedBy="entityMaster",fetch=FetchType.LAZY)
	@JsonIgnore
	private List<MenuUserGroupEntityMapping> menuUserGroupEntityMapping;
	
	
	public List<MenuUserGroupEntityMapping> getMenuUserGroupEntityMapping() {
		return menuUserGroupEntityMapping;
	}
	public void setMenuUserGroupEntityMapping(List<MenuUserGroupEntityMapping> menuUserGroupEntityMapping) {
		this.menuUserGroupEntityMapping = menuUserGroupEntityMapping;
	}
	// Null until the entity has been persisted and the generator has assigned an id.
	public BigInteger getEntityId() {
		return entityId;
	}
	public void setEntityId(BigInteger entityId) {
		this.entityId = entityId;
	}
	public String getEntityCode() {
		return entityCode;
	}
	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}
	public String getEntityName() {
		return entityName;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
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

	// JsonIgnore is repeated on the accessors, so the list stays out of JSON whether Jackson goes
	// through the field or the getter.
	@JsonIgnore
	public List<UserEntityMapping> getUserEntityMapping() {
		return UserEntityMapping;
	}
	// Ignored when reading JSON as well, so a request body cannot fill this list.
	@JsonIgnore
	public void setUserEntityMapping(List<UserEntityMapping> userEntityMapping) {
		UserEntityMapping = userEntityMapping;
	}
	public String getApUnitId() {
		return apUnitId;
	}
	public void setApUnitId(String apUnitId) {
		this.apUnitId = apUnitId;
	}
	public String getCompCode() {
		return compCode;
	}
	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getErpId() {
		return erpId;
	}
	public void setErpId(String erpId) {
		this.erpId = erpId;
	}

}
