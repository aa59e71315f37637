package com.welvaren.extension.bean.muraai.ap;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Class ApExceptionMaster is JPA entity class for ap_exception_master
 */
@Entity
@Table(name = "ap_exception_master")
public class ApExceptionMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The exception id. */
	@Id
	@Column(name = "exception_id")
	private Integer exceptionId;

	/** The exception desc. */
	@Column(name = "exception_desc")
	private String exceptionDesc;

	/** The status id. */
	@Column(name = "status_id")
	private Integer statusId;

	/**
	 * Gets the exception id.
	 *
	 * @return the exception id
	 */
	public Integer getExceptionId() {
		return exceptionId;
	}

	/**
	 * Sets the exception id.
	 *
	 * @param exceptionId the new exception id
	 */
	public void setExceptionId(Integer exceptionId) {
		this.exceptionId = exceptionId;
	}

	/**
	 * Gets the exception desc.
	 *
	 * @return the exception desc
	 */
	public String getExceptionDesc() {
		return exceptionDesc;
	}

	/**
	 * Sets the exception desc.
	 *
	 * @param exceptionDesc the new exception desc
	 */
	public void setExceptionDesc(String exceptionDesc) {
		this.exceptionDesc = exceptionDesc;
	}

	/**
	 * Gets the status id.
	 *
	 * @return the status id
	 */
	public Integer getStatusId() {
		return statusId;
	}

	/**
	 * Sets the status id.
	 *
	 * @param statusId the new status id
	 */
	public void setStatusId(Integer statusId) {
		this.statusId = statusId;
	}

}
