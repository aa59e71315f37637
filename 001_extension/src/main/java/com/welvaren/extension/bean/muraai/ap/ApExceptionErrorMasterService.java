package com.welvaren.extension.bean.muraai.ap;

/**
 * The Interface ApExceptionErrorMasterService.
 */
public interface ApExceptionErrorMasterService {

	/**
	 * Gets the error desc by error code.
	 *
	 * @param errorCode
	 *            the error code
	 * @return the error desc by error code
	 */
	String getErrorDescByErrorCode(String errorCode);

	/**
	 * Gets the all error code.
	 *
	 * @return the all error code
	 */
	Iterable<ApExceptionErrorMaster> getAllErrorCode();
}
