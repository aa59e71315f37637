package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceHeader;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * CRUD and predicate queries both work on InvoiceHeader.
 */
public interface InvoiceSummarySearchRepository extends JpaRepository<InvoiceHeader, Integer>, QueryDslPredicateExecutor<InvoiceHeader>{

}
