/*
 * Lists every company code row from ApCompanyCodeRepository inside an apTransactionManager
 * transaction that rolls back on any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ApCompanyCodeRepository;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class ApCompanyCodeServiceImpl.
 */
@Service
public class ApCompanyCodeServiceImpl implements ApCompanyCodeService {
	
	/** The company code repository. */
	@Autowired
	ApCompanyCodeRepository companyCodeRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public List<ApCompanyCode> getAllCompanyCode() throws Exception {
		// Guava's Lists.newArrayList copies the repository's Iterable into a new ArrayList, giving
		// callers an indexable list. An empty table yields an empty list.
		return Lists.newArrayList(companyCodeRepository.findAll());
	}

}
