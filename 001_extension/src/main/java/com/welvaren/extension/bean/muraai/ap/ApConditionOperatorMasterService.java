package com.welvaren.extension.bean.muraai.ap;

/**
 * The Interface ApConditionOperatorMasterService.
 */
public interface ApConditionOperatorMasterService {
	
	/**
	 * Gets the all condtion operator.
	 *
	 * @return the all condtion operator
	 */
	Iterable<ApConditionOperatorMaster> getAllCondtionOperator();

}
