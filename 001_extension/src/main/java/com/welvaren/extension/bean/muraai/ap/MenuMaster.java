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

import org.springframework.data.annotation.Persistent;

/**
 * Menu entry stored in menu_master; Serializable so instances can be stored or passed as
 * serialized objects.
 */
@Entity
@Table(name = "menu_master")
@Persistent
public class MenuMaster implements Serializable{
      
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from the ap_sequence table row whose seq_name is menu_master_seq, with the counter
	 * kept in seq_number. A non-null menuId makes a repository save treat the object as existing
	 * and merge it.
	 */
	@Id
    @TableGenerator(name = "menu_master_gen", table = "ap_sequence", pkColumnName = "seq_name", pkColumnValue = "menu_master_seq", valueColumnName = "seq_number")
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "menu_master_gen")
    @Column(name = "menu_id", nullable = false)
    @ApiModelProperty(notes = "The database generated Menu Master id")
    private BigInteger menuId;
	
	/**
	 * Required by the service validation. Together with status it forms the key used for the
	 * duplicate check.
	 */
	@Column(name="menu_desc")
	@ApiModelProperty(notes = "menu desc")
	private String menuDesc;
	
	@Column(name="app_id")
	@ApiModelProperty(notes = "app id")
	private Integer appId;
	
	/**
	 * The service overwrites this value on every save, for updates as well as inserts.
	 */
	@Column(name="created_on")
	@ApiModelProperty(notes = "created on")
	private Date createdOn;
	
	@Column(name="created_by")
	@ApiModelProperty(notes = "created by")
	private String createdBy;
	
	@Column(name="modified_on")
	@ApiModelProperty(notes = "modified on")
	private Date modifiedOn;
	
	@Column(name="modified_by")
	@ApiModelProperty(notes = "modified by")
	private String modifiedBy;
	
	/**
	 * Must be non-null for a save to pass validation; it is matched together with menuDesc when
	 * looking for duplicates.
	 */
	@Column(name="status")
	@ApiModelProperty(notes = "status")
	private Integer status;
	
	@Column(name="icon")
	@ApiModelProperty(notes = "icon")
	private String icon;
	
	@Column(name="route")
	@ApiModelProperty(notes = "route")
	private String route;
	
	@Column(name="is_default")
	@ApiModelProperty(notes = "is default")
	private Integer isDefault;
	
	@Column(name="order_menu")
	@ApiModelProperty(notes = "order")
	private Integer orderMenu;
	
	/**
	 * Holds a plain integer value; this mapping sets up no relation or join to a parent row.
	 */
	@Column(name="parent_id")
	@ApiModelProperty(notes = "parent Id")
	private Integer parentId;
	
	/**
	 * Inverse side, owned by the menuMaster field of MenuUserGroupEntityMapping, so changes to
	 * this list alone are not persisted. It is lazily loaded, and JsonIgnore keeps JSON
	 * serialization from touching it.
	 */
	@OneToMany(mappedBy = "menuMaster", fetch = FetchType.LAZY)
    @JsonIgnore
    private List<MenuUserGroupEntityMapping> menuGroupEntityMapping;

	
	/**
	 * @return the menuId
	 */
	public BigInteger getMenuId() {
		return menuId;
	}

	/**
	 * @param menuId the menuId to set
	 */
	public void setMenuId(BigInteger menuId) {
		this.menuId = menuId;
	}

	/**
	 * @return the menuDesc
	 */
	public String getMenuDesc() {
		return menuDesc;
	}

	/**
	 * @param menuDesc the menuDesc to set
	 */
	public void setMenuDesc(String menuDesc) {
		this.menuDesc = menuDesc;
	}

	/**
	 * @return the appId
	 */
	public Integer getAppId() {
		return appId;
	}

	/**
	 * @param appId the appId to set
	 */
	public void setAppId(Integer appId) {
		this.appId = appId;
	}

	/**
	 * @return the createdOn
	 */
	public Date getCreatedOn() {
		return createdOn;
	}

	/**
	 * @param createdOn the createdOn to set
	 */
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	/**
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * @param createdBy the createdBy to set
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * @return the modifiedOn
	 */
	public Date getModifiedOn() {
		return modifiedOn;
	}

	/**
	 * @param modifiedOn the modifiedOn to set
	 */
	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	/**
	 * @return the modifiedBy
	 */
	public String getModifiedBy() {
		return modifiedBy;
	}

	/**
	 * @param modifiedBy the modifiedBy to set
	 */
	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	/**
	 * @return the status
	 */
	public Integer getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * @param icon the icon to set
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * @return the route
	 */
	public String getRoute() {
		return route;
	}

	/**
	 * @param route the route to set
	 */
	public void setRoute(String route) {
		this.route = route;
	}

	/**
	 * @return the isDefault
	 */
	public Integer getIsDefault() {
		return isDefault;
	}

	/**
	 * @param isDefault the isDefault to set
	 */
	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * @return the orderMenu
	 */
	public Integer getOrderMenu() {
		return orderMenu;
	}

	/**
	 * @param orderMenu the orderMenu to set
	 */
	public void setOrderMenu(Integer orderMenu) {
		this.orderMenu = orderMenu;
	}

	/**
	 * @return the parentId
	 */
	public Integer getParentId() {
		return parentId;
	}

	/**
	 * @param parentId the parentId to set
	 */
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	/**
	 * @return the menuGroupEntityMapping
	 */
	public List<MenuUserGroupEntityMapping> getMenuGroupEntityMapping() {
		return menuGroupEntityMapping;
	}

	/**
	 * @param menuGroupEntityMapping the menuGroupEntityMapping to set
	 */
	public void setMenuGroupEntityMapping(List<MenuUserGroupEntityMapping> menuGroupEntityMapping) {
		this.menuGroupEntityMapping = menuGroupEntityMapping;
	}
	
}
