package com.welvaren.extension.bean.muraai.ap;

import java.sql.SQLDataException;

/**
 * The Interface ActivityMasterService.
 */
public interface ActivityMasterService {
	
	/**
	 * Gets the all activity master detail.
	 *
	 * @return the all activity master detail
	 * @throws SQLDataException the SQL data exception
	 */
	Iterable<ActivityMaster> getAllActivityMasterDetail() throws SQLDataException;
	
	/**
	 * Save activity master detail.
	 *
	 * @param activityMaster the activity master
	 * @return the activity master
	 * @throws SQLDataException the SQL data exception
	 */
	ActivityMaster saveActivityMasterDetail(ActivityMaster activityMaster) throws SQLDataException;

}
