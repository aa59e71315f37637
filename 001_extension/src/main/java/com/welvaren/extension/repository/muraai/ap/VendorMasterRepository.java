/*
 * Reads VendorMaster rows keyed by String, with specification queries and lookups by code, name,
 * or code and ERP id.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.VendorMaster;

import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface VendorMasterRepository extends CrudRepository<VendorMaster, String>, JpaSpecificationExecutor<VendorMaster> {
	
	/**
	 * The parameter named vendorId binds to vendorCode, because derived queries bind arguments by
	 * position; it returns null when no vendor matches.
	 */
	VendorMaster findByVendorCode(String vendorId);

	
	/**
	 * Returns every vendor with exactly this name, since names can repeat.
	 */
	@Query("select vendr from VendorMaster vendr where vendr.vendorName=:vendorName")
	List<VendorMaster> getVendorMasterByVendorName(@Param("vendorName")String vendorName);
	
	/**
	 * Single result: it returns null when no row matches both values and fails if more than one
	 * does.
	 */
	@Query("select vendr from VendorMaster vendr where vendr.vendorCode=:vendorCode and vendr.erpId=:erpId")
    VendorMaster getVendorMasterByVendorCodeErpId(@Param("vendorCode")String vendorCode,@Param("erpId")String erpId);

}
