/*
 * Finds a contractor master by vendor code on top of inherited CRUD.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ContractorMaster;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface ContractorMasterRepository extends CrudRepository<ContractorMaster, Integer> {

	/**
	 * Single result: null when no contractor has the vendor code, an exception if several do.
	 */
	@Query("select cm from ContractorMaster cm where cm.vendorCode=:vendorCode")
	ContractorMaster getContractorMasterByVendorCode(@Param("vendorCode") String vendorCode);

}
