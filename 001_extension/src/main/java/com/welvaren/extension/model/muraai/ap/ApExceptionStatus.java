package com.welvaren.extension.model.muraai.ap;

import java.util.List;

/**
 * Pairs a status string with its list of entries. The list is stored as passed, not copied.
 */
public class ApExceptionStatus {

	String status;
	List<ApExceptionResponse> apExceptionDetails;

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public ApExceptionStatus(String status, List<ApExceptionResponse> apExceptionDetails) {
		this.status = status;
		this.apExceptionDetails = apExceptionDetails;
	}

	/**
	 * Leaves both status and the list null until the setters run.
	 */
	public ApExceptionStatus() {
		/**
		 * default constructor
		 */
	}

	/**
	 * @return the apExceptionDetails
	 */
	public List<ApExceptionResponse> getApExceptionDetails() {
		return apExceptionDetails;
	}

	/**
	 * @param exceptionDetails the apExceptionDetails to set
	 */
	public void setApExceptionDetails(List<ApExceptionResponse> exceptionDetails) {
		this.apExceptionDetails = exceptionDetails;
	}

}
