package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceHeader;
import com.welvaren.extension.model.muraai.ap.InvoiceSummarySearchResponse;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * CRUD works on InvoiceHeader, while predicate queries are typed to InvoiceSummarySearchResponse.
 */
public interface InvoiceSummarySearchRepository extends JpaRepository<InvoiceHeader, Integer>, QueryDslPredicateExecutor<InvoiceSummarySearchResponse>{

}
