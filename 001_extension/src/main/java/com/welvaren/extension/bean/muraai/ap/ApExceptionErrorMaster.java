/*
 * Maps ap_exception_error_master, a lookup of error descriptions keyed by error code.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Class ApExceptionErrorMaster is JPA entity class for ap_exception_error_master
 */
@Entity
@Table(name = "ap_exception_error_master")
public class ApExceptionErrorMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The caller assigns this key because no generator is declared. The code is the primary key,
	 * so it must be set before persist and identifies one row.
	 */
	@Id
	@Column(name = "error_code")
	private String errorCode;

	@Column(name = "error_desc")
	private String errorDesc;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}
}
