/*
 * Looks up the exceptions raised against an invoice header, either all of them or only those of
 * one exception id, on top of inherited CRUD.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApInvoiceException;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ApInvoiceExceptionRepository extends CrudRepository<ApInvoiceException, Integer> {
	/**
	 * All exception rows of one invoice header; an empty Iterable when the header has none.
	 */
	@Query("select ie from ApInvoiceException ie where ie.invoiceHeaderId = :invoiceHeaderId")
	Iterable<ApInvoiceException> getAllApInvoiceExceptionByInvoiceHeaderId(
			@Param("invoiceHeaderId") Integer invoiceHeaderId);

	/**
	 * Narrows the previous lookup with exceptionId, bound from the apExceptionId parameter name,
	 * so an invoice raising the same exception several times returns each row.
	 */
	@Query("select ie from ApInvoiceException ie where ie.invoiceHeaderId = :invoiceHeaderId and ie.exceptionId = :apExceptionId")
	Iterable<ApInvoiceException> getAllApInvoiceExceptionByInvoiceHeaderIdAndExceptionId(
			@Param("invoiceHeaderId") Integer invoiceHeaderId, @Param("apExceptionId") Integer apExceptionId);
}
