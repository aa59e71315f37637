/*
 * Saves bank details for an invoice and finds them by invoice number, each call in an
 * apTransactionManager transaction that rolls back on any exception. Both methods reject missing
 * input with InvalidRequestPraramException before touching the repository.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.InvalidRequestPraramException;
import com.welvaren.extension.repository.muraai.ap.InvoiceBankDetailsRepository;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class InvoiceBankDetailsServiceImpl implements InvoiceBankDetailsService {

	@Autowired
	InvoiceBankDetailsRepository invoiceBankDetailsRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public InvoiceBankDetails saveInvoiceBankDetails(InvoiceBankDetails invoiceBankDetails) {
		if (invoiceBankDetails == null)
			throw new InvalidRequestPraramException();
		// An id that is set marks an update, so only updates get a fresh modifiedOn; a new record
		// keeps its modifiedOn as given.
		if (!StringUtils.isEmpty(invoiceBankDetails.getInvoiceBankDetailsId())) {
			invoiceBankDetails.setModifiedOn(new Date());
		}
		return invoiceBankDetailsRepository.save(invoiceBankDetails);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public InvoiceBankDetails getInvoiceBankDetailsByInvoiceNo(String invoiceNo) {
		// Null and empty invoice numbers are both rejected.
		if (StringUtils.isEmpty(invoiceNo))
			throw new InvalidRequestPraramException();
		List<InvoiceBankDetails> invoiceBankDetailsList = invoiceBankDetailsRepository.findByInvoiceNo(invoiceNo);
		if (!CollectionUtils.isEmpty(invoiceBankDetailsList)) {
			// With several matches the last list element wins, e.g. three rows return index 2; one
			// row returns index 0.
			if (invoiceBankDetailsList.size() == 1) {
				return invoiceBankDetailsList.get(0);
			} else {
				return invoiceBankDetailsList.get((invoiceBankDetailsList.size() - 1));
			}
		}
		// No match gives null rather than an exception.
		return null;
	}

}
