/*
 * Declares a single read that returns every ApExceptions row as a list.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.util.List;

public interface ApExceptionsService {

	public List<ApExceptions> getAllExceptions();
	
}
