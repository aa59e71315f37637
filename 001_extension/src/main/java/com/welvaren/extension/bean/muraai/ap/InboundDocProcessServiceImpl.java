/*
 * Stores and lists the processing history entries of inbound invoice documents through
 * InboundDocProcessFlowRepository, each in a transaction on apTransactionManager.
 * FileSystemToAcsUpload writes through it after a process start attempt.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.InboundDocProcessFlowRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class InboundDocProcessServiceImpl implements InboundDocProcessService {

	@Autowired
	InboundDocProcessFlowRepository inboundProcessFlowRepository;

	@Autowired
	InvoiceHeaderService invoiceHeaderService;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = { Exception.class })
	public InvoiceDocProcessFlow saveInboundDocProcessFlow(InvoiceDocProcessFlow invoiceProcessFlow) {
		// The returned instance is the one to keep, as the repository may return a different
		// object from the one passed in.
		return inboundProcessFlowRepository.save(invoiceProcessFlow);
	}
	
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = { Exception.class })
	public List<InvoiceDocProcessFlow> getInboundDocProcessFlowByInvoiceInboundId(Integer id)
	{
		// The id matches the inbound invoice document id that each entry is created with.
		return inboundProcessFlowRepository.getInboundDocProcessFlowByInvoiceInboundId(id);
	}

}
