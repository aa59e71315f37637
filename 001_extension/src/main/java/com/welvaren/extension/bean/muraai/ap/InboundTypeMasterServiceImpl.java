/*
 * Saves InboundTypeMaster rows through the repository inside an apTransactionManager transaction
 * that rolls back on any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.InboundTypeMasterRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class InboundTypeMasterServiceImpl implements InboundTypeMasterService {
	
	@Autowired
	InboundTypeMasterRepository inboundTypeMasterRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public InboundTypeMaster saveInboundTypeMaster(InboundTypeMaster inboundTypeMaster) {
		// Callers should keep using the returned instance, since a JPA merge can return a
		// different object than the argument.
		return inboundTypeMasterRepository.save(inboundTypeMaster);
	}

}
