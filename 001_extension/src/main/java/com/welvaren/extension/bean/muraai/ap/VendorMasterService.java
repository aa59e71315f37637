/*
 * Service contract for reading vendor master rows. A search request is first turned into a JPA
 * Specification, which is then run with a Pageable to get one page of matches. Direct lookups by
 * code, name, or code plus ERP id are also declared.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.VendorMasterSearchRequest;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;

public interface VendorMasterService {

	Iterable<VendorMaster> getAllVendorMasterDetails();
	
	Specification<VendorMaster> searchSpecification(VendorMasterSearchRequest vendorMasterSearchRequest);
	
	Page<VendorMaster> searchVendorMsater(Specification<VendorMaster> specification,Pageable page);
	
	VendorMaster getVendorMasterByVendorCode(String vendorCode);
	
	List<VendorMaster> getVendorMasterByVendorName(String vendorName);
	
	/**
	 * The code and erpId pair matches the table's unique constraint, so at most one row
	 * corresponds.
	 */
	VendorMaster getVendorMasterByVendorCodeErpId(String vendorCode, String erpId);
}
