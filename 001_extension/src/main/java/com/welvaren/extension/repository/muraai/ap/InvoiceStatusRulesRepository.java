/*
 * Reads InvoiceStatusRules by Integer id, with one derived lookup by status id.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceStatusRules;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface InvoiceStatusRulesRepository extends CrudRepository<InvoiceStatusRules, Integer> {

	/**
	 * Returns null when no rule has that status id.
	 */
	InvoiceStatusRules findByInvoiceStatusId(Integer invoiceStatusId);


}
