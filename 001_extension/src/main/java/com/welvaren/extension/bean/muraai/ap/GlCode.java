/*
 * JPA entity for a general ledger code tied to an entity id, with a description and a status
 * string.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "gl_code", uniqueConstraints = @UniqueConstraint(columnNames = {"glcode", "entity_id"}))
public class GlCode implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "gl_code_id")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private BigInteger glCodeId;

	@Column(name = "glcode")
	private String glcode;

	@Column(name = "entity_id")
	private String entityId;

	@Column(name = "gl_code_desc")
	private String glCodeDesc;

	@Column(name = "status")
	private String status;

	public String getGlcode() {
		return glcode;
	}

	public void setGlcode(String glcode) {
		this.glcode = glcode;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getGlCodeDesc() {
		return glCodeDesc;
	}

	public void setGlCodeDesc(String glCodeDesc) {
		this.glCodeDesc = glCodeDesc;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigInteger getGlCodeId() {
		return glCodeId;
	}

	public void setGlCodeId(BigInteger glCodeId) {
		this.glCodeId = glCodeId;
	}

	
}
