/*
 * Manages tax and freight lines of an invoice, identified by invoice number plus batch id. It
 * reads the lines or derived amounts and deletes them either by row number list or by fixed type,
 * GL code and cost center values. Both deletes are bulk statements that bypass loaded entities.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApTaxFreightDetails;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface ApTaxFreightDetailsRepository extends CrudRepository<ApTaxFreightDetails, BigInteger> {

	/**
	 * Removes every line whose slNo is in the list, in one statement within a transaction.
	 */
	@Query("delete from ApTaxFreightDetails aptf where aptf.slNo IN (:taxFreightDetailsId)")
	@Transactional
	@Modifying
	void deleteAllTaxFreightDetails(@Param("taxFreightDetailsId") List<BigInteger> taxFreightDetailsId);

	@Query("select atf from ApTaxFreightDetails atf where atf.invoiceNo = :invoiceNo  and atf.batchId = :batchId")
	List<ApTaxFreightDetails> getTaxFreightDetailsByInvoiceNoAndBatchId(@Param("invoiceNo") String invoiceNo,
			@Param("batchId") String batchId);
	
	/**
	 * Amount of the single line whose remarks start with "Vendor TDS"; null if none, and an
	 * exception if several lines match for the invoice and batch.
	 */
	@Query("select atf.amount from ApTaxFreightDetails atf where atf.invoiceNo = :invoiceNo  and atf.batchId = :batchId and remarks like 'Vendor TDS%'")
	BigInteger getTDSAmount(@Param("invoiceNo") String invoiceNo,
			@Param("batchId") String batchId);
	
	/**
	 * IN with one String acts as equality here; only lines of type Others with the literal GL code
	 * and cost center in the query are deleted, other lines of the invoice remain.
	 */
	@Query("delete from ApTaxFreightDetails aptf where aptf.invoiceNo IN (:invoiceNo) and aptf.batchId IN(:batchId) and aptf.type= 'Others'  and aptf.glCode = '231910' and aptf.costCenter='341175'")
	@Transactional
	@Modifying
	void deleteTaxFreightDetails(@Param("invoiceNo") String invoiceNo,@Param("batchId") String batchId);
	
	/**
	 * Sums Debit lines of type Tax; SUM over no rows yields null, not zero, so callers receive
	 * null when an invoice has no such lines.
	 */
	@Query("select sum(atf.amount) from ApTaxFreightDetails atf where atf.invoiceNo = :invoiceNo  and atf.batchId = :batchId and atf.transType='Debit' and atf.type='Tax'")
	BigDecimal getAllTaxes(@Param("invoiceNo") String invoiceNo, @Param("batchId") String batchId);

}
