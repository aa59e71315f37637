/*
 * Looks up an invoice status description through InvoiceStatusRulesRepository.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.InvoiceStatusRulesRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceStatusRulesServiceImpl implements InvoiceStatusRulesService {
	
	@Autowired
	InvoiceStatusRulesRepository invoiceStatusRulesRepository;

	@Override
	public String getInvoiceStatusDescById(Integer invoiceStatusId) {
		InvoiceStatusRules invoiceStatusRules = invoiceStatusRulesRepository.findByInvoiceStatusId(invoiceStatusId);
		// An id with no row gives null rather than an exception, so callers must handle a null
		// description.
		if(invoiceStatusRules!=null)
		return invoiceStatusRules.getInvoiceStatusDesc();
		return null;
		
	}

}
