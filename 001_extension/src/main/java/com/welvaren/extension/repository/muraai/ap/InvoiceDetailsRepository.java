/*
 * Reads and deletes InvoiceDetails line items, mostly scoped by invoice number or header id.
 * Beyond CRUD it lists invoices whose lines lack a GRN or PO value, sums gross amounts and counts
 * taxed lines for one invoice and document id.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceDetails;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface InvoiceDetailsRepository extends CrudRepository<InvoiceDetails, Integer>{

	List<InvoiceDetails> findByInvoiceHeaderId(Integer invoiceHeaderId);
	
	/**
	 * Derived single-result lookup that returns null when no line has that id.
	 */
	InvoiceDetails findByInvoiceDetailsId(Integer invoiceDetailsId);
	

	/**
	 * Returns one line number per matching line, in no declared order.
	 */
	@Query("select i.lineNo from InvoiceDetails i where i.invoiceNo = :invoiceNo")
	List<String> getLineNoByInvoiceNo( @Param("invoiceNo") String invoiceNo);
	
	/**
	 * A bulk JPQL delete skips the persistence context, so InvoiceDetails objects loaded earlier
	 * in the same context stay in memory after their rows are gone.
	 */
	@Transactional
	@Modifying
	@Query("delete from InvoiceDetails invDetail where invDetail.invoiceDetailsId IN (:invoiceDetailIds)")
	void deleteAllInvoiceDetails(@Param("invoiceDetailIds")List<Integer> invoiceDetailIds);
	
	/**
	 * A line lacks a GRN when the value is null or an empty string; distinct returns each such
	 * invoice number once.
	 */
	@Query("select distinct i.invoiceNo from InvoiceDetails i where i.grnNo is null or i.grnNo=''")
	List<String> getInvoiceNoIfGrNull();
	
	@Query("select distinct i.invoiceNo from InvoiceDetails i where i.invoicePo is null or i.invoicePo=''")
	List<String> getInvoiceNoIfPoNull();
	
	/**
	 * Returns null, not zero, when no line matches, because SQL SUM over no rows is null.
	 */
	@Query("select sum(i.grossAmount)  from InvoiceDetails i where i.invoiceNo = :invoiceNo and i.externalEPEID=:externalEPEID")
	BigDecimal getAllLinesTotal( @Param("invoiceNo") String invoiceNo,@Param("externalEPEID") String externalEPEID);
	
	/**
	 * The parameter named internalDocId is compared with externalEPEID; only lines with tax above
	 * zero are counted.
	 */
	@Query("select count(i)  from InvoiceDetails i where i.invoiceNo = :invoiceNo and i.externalEPEID=:internalDocId and i.tax>0")
	Integer checkLineLevelTax( @Param("invoiceNo") String invoiceNo,@Param("internalDocId") String internalDocId);
}
