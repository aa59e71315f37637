/*
 * Declares the single read of all exception-table master rows.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface ApExceptionTableMasterService {
	public Iterable<ApExceptionTableMaster> getAllExceptionTable();
}
