/*
 * Spring service that reads and writes invoice headers through InvoiceHeaderRepository inside
 * apTransactionManager transactions. Each read that returns whole headers passes them through
 * init, which forces loading of the inbound document, vendor and ERP PO header links while the
 * transaction is still open, so callers can read those links afterwards. updateInvoiceHeader also
 * pushes the saved header to ElasticSearchService, while the other writes touch only the
 * repository. Two methods run in a new transaction of their own, suspending any transaction the
 * caller has open.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.InvalidRequestPraramException;
import com.welvaren.extension.repository.muraai.ap.InboundInvoiceDocRepository;
import com.welvaren.extension.repository.muraai.ap.InvoiceHeaderRepository;
import com.google.common.collect.Lists;

import java.util.List;

import org.hibernate.Hibernate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class InvoiceHeaderServiceImpl implements InvoiceHeaderService {
	
	@Autowired
	InvoiceHeaderRepository invoiceHeaderRepository;
	
	@Autowired
	InboundInvoiceDocRepository inboundInvoiceDocRepository;
	
	@Autowired
	ElasticSearchService elasticSearchService;

	/**
	 * Runs in its own new transaction, copies every row the repository returns into a list and
	 * initializes the links of each one; an empty table gives an empty list.
	 */
	@Override
	@Transactional(value="apTransactionManager",rollbackFor = Exception.class,propagation=Propagation.REQUIRES_NEW)
	public List<InvoiceHeader> getAllInvoiceHeaders() {
		
		List<InvoiceHeader> invoiceHeaderList = Lists.newArrayList(invoiceHeaderRepository.findAll());
		
		for(InvoiceHeader invoiceHeader:invoiceHeaderList){
			init(invoiceHeader);
		}
		
		return invoiceHeaderList;
	}

	@Override
	@Transactional(value="apTransactionManager",rollbackFor = Exception.class)
	public InvoiceHeader getInvoiceHeaderByInvoiceHeaderId(Integer invoiceHeaderId) {
		
		// An unknown id yields null here; init skips null, so null is what the caller gets back.
		InvoiceHeader invoiceHeader = invoiceHeaderRepository.getInvoiceHeaderByInvoiceHeaderId(invoiceHeaderId);
		init(invoiceHeader);
		return invoiceHeader;
	}

	@Override
	@Transactional(value="apTransactionManager",rollbackFor = Exception.class)
	public InvoiceHeader saveInvoiceHeader(InvoiceHeader invoiceHeader) {
		return invoiceHeaderRepository.save(invoiceHeader);
	}

	@Override
	@Transactional(value="apTransactionManager",rollbackFor = Exception.class)
	public InvoiceHeader getInvoiceHeaderByInboundInvoiceDocId(
			Integer inboundInvoiceDocId) {
		
		InvoiceHeader invoiceHeader = invoiceHeaderRepository.getInvoiceHeaderByInboundInvoiceDocId(inboundInvoiceDocId);
		init(invoiceHeader);
		return invoiceHeader;
	}

	@Override
	@Transactional(value="apTransactionManager",rollbackFor = Exception.class)
	public InvoiceHeader updateInvoiceHeader(InvoiceHeader invoiceHeader) throws Exception {
		if(invoiceHeader == null){
			throw new InvalidRequestPraramException();
		}
		// The database save comes first; if the search-index save then throws, rollbackFor =
		// Exception rolls the whole transaction back, this save included. The header returned is
		// the one from the search service, not the repository.
		invoiceHeaderRepository.save(invoiceHeader);
		return elasticSearchService.save(invoiceHeader);
	}
	
	@Override
	@Transactional(value="apTransactionManager",rollbackFor = Exception.class)
	public InvoiceHeader updateInvoiceHeaderByVendorDetails(InvoiceHeader invoiceHeader){
		// StringUtils.isEmpty on an Integer is true only for null, so any id, even 0, passes,
		// while a header with no id is rejected with InvalidRequestPraramException.
		if(StringUtils.isEmpty(invoiceHeader.getInvoiceHeaderId())){
			throw new InvalidRequestPraramException();
		}
		InvoiceHeader inv = invoiceHeaderRepository.save(invoiceHeader);
		init(inv);
		return inv;
	}

	@Override
	@Transactional(value="apTransactionManager",propagation=Propagation.REQUIRES_NEW,rollbackFor = Exception.class)
	public Integer getInvoiceHeaderByVendorCodeInvoiceNo(String vendorCode,String invoiceNo) {
		
		return invoiceHeaderRepository.getInvoiceHeaderByVendorCodeInvoiceNo(vendorCode,invoiceNo);
	}
	
	/**
	 * Hibernate.initialize loads the lazy links in place; a null header is skipped, so a lookup
	 * result can be passed straight in.
	 */
	@Transactional(value="apTransactionManager",rollbackFor = Exception.class)
	public void init(InvoiceHeader invoiceHeader){
		if(invoiceHeader!=null){
			Hibernate.initialize(invoiceHeader.getInboundInvoiceDoc());
			Hibernate.initialize(invoiceHeader.getVendorMaster());
			Hibernate.initialize(invoiceHeader.getErpPoHeader());
		}
	}


	@Override
	@Transactional(value="apTransactionManager",rollbackFor = Exception.class)
	public List<InvoiceHeader> getInvoiceHeaderByInvoiceNo(InvoiceHeader invoiceHeader) {
		List<InvoiceHeader> invoiceHeaders  = invoiceHeaderRepository.findByInvoiceNoAndInvoiceDateAndVendorCode(invoiceHeader.getInvoiceNo(), invoiceHeader.getInvoiceDate(), invoiceHeader.getVendorCode());	
		// Falls back to matching on the invoice number alone only when the repository returns
		// null; an empty list from the three-field match is returned as it is.
		if(invoiceHeaders==null) {
			return invoiceHeaderRepository.findByInvoiceNo(invoiceHeader.getInvoiceNo());
		}
		return invoiceHeaders;
	}


	@Override
	@Transactional(value="apTransactionManager",rollbackFor = Exception.class)
	public void updateInvoiceStatusByHeaderId(Integer invoiceHeaderId, String status) throws Exception {
		InvoiceHeader header = invoiceHeaderRepository.getInvoiceHeaderByHeaderId(invoiceHeaderId);
		// An unknown id is a silent no-op: nothing is saved and no exception is raised.
		if(header!=null) {
			header.setInvoiceStatus(status);
			invoiceHeaderRepository.save(header);
		}
	
		
	}
	
	@Override
	public List<InvoiceHeader> getPotentialDuplicate(InvoiceHeader invoiceHeader) {
		return invoiceHeaderRepository.getPotentialDuplicate(invoiceHeader.getInvoiceNo(), invoiceHeader.getInvoiceDate(), invoiceHeader.getVendorCode(),invoiceHeader.getInvoiceValue());
	}

}
