package com.welvaren.extension.bean.muraai.ap;

import java.util.List;

/**
 * The Interface ApExceptionColumnMasterService.
 */
public interface ApExceptionColumnMasterService {

	/**
	 * Gets the all column by table name.
	 *
	 * @param tableName
	 *            the table name
	 * @return the all column by table name
	 */
	List<String> getAllColumnByTableName(String tableName);
}
