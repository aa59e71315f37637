/*
 * Implements ApExceptionTableMasterService by returning the injected repository's findAll result
 * unchanged, inside a transaction on apTransactionManager that rolls back on any Exception,
 * checked ones included.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ApExceptionTableMasterRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service	
public class ApExceptionTableMasterServiceImpl implements ApExceptionTableMasterService {

	@Autowired
	ApExceptionTableMasterRepository apExceptionTableMasterRepository;
	
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	@Override
	public Iterable<ApExceptionTableMaster> getAllExceptionTable() {
		return apExceptionTableMasterRepository.findAll();
	}

}
