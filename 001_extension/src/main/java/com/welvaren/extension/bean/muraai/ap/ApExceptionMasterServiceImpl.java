/*
 * Serves exception master data from ApExceptionMasterRepository: either a description looked up by
 * exception id, or every row. Each call runs in an apTransactionManager transaction that is rolled
 * back on any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ApExceptionMasterRepository;
import com.welvaren.extension.repository.muraai.ap.InvoiceDetailsRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class ApExceptionMasterServiceImpl.
 */
@Service
public class ApExceptionMasterServiceImpl implements ApExceptionMasterService {

	/** The ap exception master repository. */
	@Autowired
	ApExceptionMasterRepository apExceptionMasterRepository;

	/** The invoice details repository. */
	@Autowired
	InvoiceDetailsRepository invoiceDetailsRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public String getExceptionDescByExceptionId(Integer exceptionId) {
		// The exception id goes to the repository's query unchecked, and the description it yields
		// is returned as is.
		return apExceptionMasterRepository.getExceptionDescByExceptionId(exceptionId);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<ApExceptionMaster> getAllExceptionMaster() {
		// The repository's Iterable is returned without copying or sorting.
		return apExceptionMasterRepository.findAll();
	}

}
