package com.welvaren.extension.bean.muraai.ap;

/**
 * The Interface ApExceptionMasterService.
 */
public interface ApExceptionMasterService {

	/**
	 * Gets the exception desc by exception id.
	 *
	 * @param exceptionId
	 *            the exception id
	 * @return the exception desc by exception id
	 */
	String getExceptionDescByExceptionId(Integer exceptionId);

	/**
	 * Gets the all exception master.
	 *
	 * @return the all exception master
	 */
	Iterable<ApExceptionMaster> getAllExceptionMaster();
}
