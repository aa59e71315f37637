/*
 * Passes both calls straight to the repository, each inside an apTransactionManager transaction
 * that rolls back on any exception.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.InboundInvoiceDocRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class InboundInvoiceDocServiceImpl implements InboundInvoiceDocService {
	@Autowired
	InboundInvoiceDocRepository inboundInvoiceDocRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public InboundInvoiceDoc getInboundInvoiceDocByInvoiceDocId(Integer inboundInvoiceDocId) throws Exception {
		// Gives null when no row has this id.
		return inboundInvoiceDocRepository.findOne(inboundInvoiceDocId);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public InboundInvoiceDoc saveInboundInvoiceDoc(InboundInvoiceDoc inboundInvoiceDoc) throws Exception {
		// Returns the saved entity, which carries the generated id after an insert.
		return inboundInvoiceDocRepository.save(inboundInvoiceDoc);
	}

}
