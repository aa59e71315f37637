/*
 * Reads InvoiceHeader rows by Integer id, with lookups by inbound document, header id, invoice
 * number, date and vendor. It also counts vendor and number pairs and finds potential duplicates.
 * Several queries differ only in the joins they use, and those joins decide which headers can be
 * returned.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceHeader;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface InvoiceHeaderRepository extends CrudRepository<InvoiceHeader, Integer>{
	
	/**
	 * Single-result query: it returns null when no header references the document and fails if
	 * more than one does.
	 */
	@Query("select ih from InvoiceHeader ih where ih.inboundInvoiceDocId = :inboundInvoiceDocId")
	InvoiceHeader getInvoiceHeaderByInboundInvoiceDocId(@Param("inboundInvoiceDocId")Integer inboundInvoiceDocId);
	

	 /**
	  * Counts headers with this vendor and invoice number; a result above zero means the pair is
	  * already stored.
	  */
	 @Query("select count(*) from InvoiceHeader ih  where ih.vendorCode = :vendorCode and ih.invoiceNo = :invoiceNo")
	 Integer getInvoiceHeaderByVendorCodeInvoiceNo(@Param("vendorCode")String vendorCode,@Param("invoiceNo")String invoiceNo);
	
	 
	 /**
	  * The inner join drops headers with no inbound document, so such a header is not found here.
	  */
	 @Query("select ih,iid from InvoiceHeader ih  inner join ih.inboundInvoiceDoc iid where ih.invoiceHeaderId = :invoiceHeaderId")
	 InvoiceHeader getInvoiceHeaderByInvoiceHeaderId(@Param("invoiceHeaderId")Integer invoiceHeaderId );

	/**
	 * The left join keeps headers that have no vendor master, unlike the inner join above.
	 */
	@Query("select ih from InvoiceHeader ih left join ih.vendorMaster where ih.invoiceHeaderId = :invoiceHeaderId")
	InvoiceHeader getInvoiceHeaderByHeaderId(@Param("invoiceHeaderId")Integer invoiceHeaderId);
	
	InvoiceHeader findByInvoiceHeaderId(Integer invoiceHeaderId);
	
	/**
	 * All three values must match exactly, including the full Date value.
	 */
	List<InvoiceHeader> findByInvoiceNoAndInvoiceDateAndVendorCode(String invoiceNo, Date invoiceDate, String vendorCode);
	
	List<InvoiceHeader> findByInvoiceNo(String invoiceNo);
	
	/**
	 * Requires the invoice number plus any one of date, vendor code or value. For example, a
	 * header with the same number and vendor but a different date and amount is returned. The 0=0
	 * term has no effect.
	 */
	@Query("select ih from InvoiceHeader ih where 0=0 and (ih.invoiceNo = :invoiceNo and (ih.invoiceDate=:invoiceDate or ih.vendorCode=:vendorCode or ih.invoiceValue=:invoiceValue))")
	List<InvoiceHeader> getPotentialDuplicate(@Param("invoiceNo")String invoiceNo, @Param("invoiceDate")Date invoiceDate, @Param("vendorCode")String vendorCode, @Param("invoiceValue")BigDecimal invoiceValue);

}
