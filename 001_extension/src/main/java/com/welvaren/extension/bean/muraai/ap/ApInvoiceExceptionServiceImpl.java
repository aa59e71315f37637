/*
 * Spring service that implements ApInvoiceExceptionService by passing each call to the injected
 * ApInvoiceExceptionRepository, each inside a transaction on apTransactionManager that rolls back
 * on any Exception. The delete method takes entities rather than a header id, so removing an
 * invoice's rows means first fetching them with getAllApInvoiceExceptionByInvoiceHeaderId and
 * passing that Iterable in.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ApInvoiceExceptionRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ApInvoiceExceptionServiceImpl implements ApInvoiceExceptionService {

	@Autowired
	ApInvoiceExceptionRepository apInvoiceExceptionRepository;

	@Override
	    @Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public ApInvoiceException saveApInvoiceException(ApInvoiceException apInvoiceException) {
		// Returns the value save returns, cast to ApInvoiceException, so a newly persisted row
		// comes back carrying its generated apExceptionId.
		return (ApInvoiceException) apInvoiceExceptionRepository.save(apInvoiceException);
	}
	
	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public Iterable<ApInvoiceException> getAllApInvoiceException() {
		return apInvoiceExceptionRepository.findAll();
	}

	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public Iterable<ApInvoiceException> getAllApInvoiceExceptionByInvoiceHeaderId(Integer invoiceHeaderId) {
		return apInvoiceExceptionRepository.getAllApInvoiceExceptionByInvoiceHeaderId(invoiceHeaderId);
	}
	
	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public void deleteApInvoiceExceptionByInvoiceHeaderId(Iterable<ApInvoiceException> apInvoiceExceptionsList) {		 apInvoiceExceptionRepository.delete(apInvoiceExceptionsList);
	}

	@Override
	@Transactional(value = "apTransactionManager",  rollbackFor = Exception.class)
	public Iterable<ApInvoiceException> getAllApInvoiceExceptionByInvoiceHeaderIdAndExceptionId(Integer invoiceHeaderId,
			Integer apExceptionId) throws Exception {
		return apInvoiceExceptionRepository.getAllApInvoiceExceptionByInvoiceHeaderIdAndExceptionId(invoiceHeaderId, apExceptionId);
	}

}
