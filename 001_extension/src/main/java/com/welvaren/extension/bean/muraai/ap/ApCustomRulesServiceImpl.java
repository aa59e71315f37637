/*
 * Looks up a custom rule's description by its id through a query on ApCustomRulesRepository,
 * inside an apTransactionManager transaction that rolls back on any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ApCustomRulesRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class ApCustomRulesServiceImpl.
 */
@Service
public class ApCustomRulesServiceImpl implements ApCustomRulesService {

	/** The ap custom rules repository. */
	@Autowired
	ApCustomRulesRepository apCustomRulesRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public String getCustomRuleDescById(Integer apCustomRuleID) {
		// The id goes to the repository unchecked, and its String result is returned as is.
		return apCustomRulesRepository.getCustomRuleDescById(apCustomRuleID);
	}
}
