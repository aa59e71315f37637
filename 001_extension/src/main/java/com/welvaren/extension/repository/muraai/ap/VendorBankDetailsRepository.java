/*
 * Reads VendorBankDetails by Long id, listing a vendor's bank records with or without a batch
 * filter.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.VendorBankDetails;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface VendorBankDetailsRepository extends CrudRepository<VendorBankDetails, Long>{

	/**
	 * Returns the same rows as findByVendorCode, matching on vendorCode despite the method name.
	 */
	@Query("select v from VendorBankDetails v where v.vendorCode = :vendorCode")
	List<VendorBankDetails> getVendorBankDetailsbyVendorId(@Param("vendorCode") String vendorCode);
	

	
	/**
	 * Every bank record of the vendor in that batch.
	 */
	List<VendorBankDetails> findByVendorCodeAndBatchId(String vendorCode, String batchId);

	/**
	 * Derived query; an empty list means the vendor has no bank records.
	 */
	List<VendorBankDetails> findByVendorCode(String vendorCode);
}
