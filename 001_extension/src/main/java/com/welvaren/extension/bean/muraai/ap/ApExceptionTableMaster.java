/*
 * JPA entity for ap_exception_table_master, pairing a string key with a description; in this
 * package it is read only by ApExceptionTableMasterServiceImpl, which fetches all rows.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ap_exception_table_master")
public class ApExceptionTableMaster implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * No generation strategy is declared, so the caller must set this string key before the row is
	 * saved.
	 */
	@Id
	@Column(name = "ap_exception_table_id")
	private String apExceptionTableId;
	
	@Column(name = "ap_exception_table_desc")
	private String apExceptionTableDesc;

	public String getApExceptionTableId() {
		return apExceptionTableId;
	}

	public void setApExceptionTableId(String apExceptionTableId) {
		this.apExceptionTableId = apExceptionTableId;
	}

	public String getApExceptionTableDesc() {
		return apExceptionTableDesc;
	}

	public void setApExceptionTableDesc(String apExceptionTableDesc) {
		this.apExceptionTableDesc = apExceptionTableDesc;
	}
	
	
	
	
}
