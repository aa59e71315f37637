/*
 * Implements the join operator lookup by handing it straight to the repository's findAll. The call
 * runs inside an apTransactionManager transaction that rolls back on any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ApJoinOperatorMasterRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ApJoinConditionMasterServiceImpl implements ApJoinConditionMasterService {

    @Autowired
    ApJoinOperatorMasterRepository apJoinOperatorMasterRepository;

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public Iterable<ApJoinOperatorMaster> getAllJoinConditionOperator() {
        // Returns whatever findAll yields, with no filter or ordering applied.
        return apJoinOperatorMasterRepository.findAll();
    }

}
