/*
 * Declares a lookup returning the ApJoinOperatorMaster records as an iterable.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface ApJoinConditionMasterService {

    public Iterable<ApJoinOperatorMaster> getAllJoinConditionOperator();
}
