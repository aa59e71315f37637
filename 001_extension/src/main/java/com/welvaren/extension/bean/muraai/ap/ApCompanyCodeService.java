package com.welvaren.extension.bean.muraai.ap;

import java.util.List;

/**
 * The Interface ApCompanyCodeService.
 */
public interface ApCompanyCodeService {

	/**
	 * Gets the all company code.
	 *
	 * @return the all company code
	 * @throws Exception the exception
	 */
	public List<ApCompanyCode> getAllCompanyCode() throws Exception;

}
