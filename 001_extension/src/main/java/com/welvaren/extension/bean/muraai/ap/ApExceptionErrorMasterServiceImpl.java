/*
 * Serves exception error master data from ApExceptionErrorMasterRepository: either a description
 * looked up by error code, or every row. Each method runs in its own apTransactionManager
 * transaction that rolls back on any exception, and passes its input and the repository's result
 * through unchanged.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ApExceptionErrorMasterRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class ApExceptionErrorMasterServiceImpl.
 */
@Service
public class ApExceptionErrorMasterServiceImpl implements ApExceptionErrorMasterService {

	/** The ap exception error master repository. */
	@Autowired
	ApExceptionErrorMasterRepository apExceptionErrorMasterRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public String getErrorDescByErrorCode(String errorCode) {
		return apExceptionErrorMasterRepository.getErrorDescByErrorCode(errorCode);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public Iterable<ApExceptionErrorMaster> getAllErrorCode() {
		return apExceptionErrorMasterRepository.findAll();
	}

}
