/*
 * Returns all condition operator master rows from ApConditionOperatorMasterRepository, inside an
 * apTransactionManager transaction that rolls back on any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ApConditionOperatorMasterRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class ApConditionOperatorMasterServiceImpl.
 */
@Service
public class ApConditionOperatorMasterServiceImpl implements ApConditionOperatorMasterService {

	/** The ap condition operator master repository. */
	@Autowired
	private ApConditionOperatorMasterRepository apConditionOperatorMasterRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<ApConditionOperatorMaster> getAllCondtionOperator() {
		// The repository's Iterable is returned as it stands, with no copy or ordering applied
		// here.
		return apConditionOperatorMasterRepository.findAll();
	}

}
