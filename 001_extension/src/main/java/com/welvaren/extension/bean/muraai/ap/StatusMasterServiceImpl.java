/*
 * Returns all StatusMaster records from the repository's findAll, run in a transaction managed by
 * apTransactionManager that rolls back on any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.StatusMasterRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class StatusMasterServiceImpl implements StatusMasterService{

	@Autowired
	StatusMasterRepository statusMasterRepository;
	
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	@Override
	public Iterable<StatusMaster> getAllStatusMasters() {
		return statusMasterRepository.findAll();
	}

}
