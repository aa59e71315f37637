/*
 * Stores InvoiceBankDetails by Integer id and looks them up by invoice number.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceBankDetails;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface InvoiceBankDetailsRepository extends CrudRepository<InvoiceBankDetails, Integer> {

	
	/**
	 * The query is derived from the method name and returns all matching rows, or an empty list.
	 */
	List<InvoiceBankDetails> findByInvoiceNo(String invoiceNo);


}
