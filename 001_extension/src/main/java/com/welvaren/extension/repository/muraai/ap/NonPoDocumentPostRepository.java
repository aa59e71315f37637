/*
 * Reads InvoiceHeader rows for non-PO posting, fetching a header through its detail lines or the
 * reference of its inbound document.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceHeader;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface NonPoDocumentPostRepository extends CrudRepository<InvoiceHeader, Integer> {
	
	/**
	 * The inner join to details means a header with no detail lines is not found.
	 */
	@Query("select invohed from InvoiceHeader invohed join invohed.invoiceDetails details where  invohed.invoiceHeaderId=:invoiceHeaderId")
	InvoiceHeader  getNonPoPostingDocument(@Param("invoiceHeaderId")Integer invoiceHeaderId);

	/**
	 * Returns null when the header is absent or has no linked inbound document.
	 */
	@Query("select inboundDoc.docRef from InvoiceHeader invHead join invHead.inboundInvoiceDoc inboundDoc where invHead.invoiceHeaderId=:invoiceHeaderId")
	String  getDocRefIdByInvoiceHeaderId(@Param("invoiceHeaderId")Integer invoiceHeaderId);
}
