/*
 * Offers vendor master listing and paged search under the shared AP REST path. Listing hands
 * straight to VendorMasterService. Search first has the service turn the posted
 * VendorMasterSearchRequest into a JPA Specification, then runs that specification against one
 * page of results.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.VendorMaster;
import com.welvaren.extension.bean.muraai.ap.VendorMasterService;
import com.welvaren.extension.model.muraai.ap.VendorMasterSearchRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enterprise/muraai/ap/rest")
@Api(value = "Vendor Master  Controller", description = "Operations pertaining Vendor Master", basePath = "/documentation")
public class VendorMasterController {
	@Autowired
	VendorMasterService vendorMasterService;

	@RequestMapping(value = "/services/getAllVendorMasterDetails", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get all Vendor masters", response = VendorMaster.class)
	public Iterable<VendorMaster> getAllVendorMasterDetails() {
		return vendorMasterService.getAllVendorMasterDetails();

	}

	/**
	 * Search runs only when both page and size are supplied; if either is missing, no query is
	 * made and the method returns null instead of a page.
	 */
	@RequestMapping(value = "/services/searchVendorMsater", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Search Vendor masters", response = VendorMaster.class)
	public Page<VendorMaster> searchVendorMsater(@RequestBody VendorMasterSearchRequest vendorMasterSearchRequest,
			@RequestParam(name = "page", required = false) Integer page,
			@RequestParam(name = "size", required = false) Integer size) {

		Page<VendorMaster> vendorMaster = null;
		if (page != null && size != null) {
			// page is zero-based and size is the number of rows per page, so page=2 with size=20
			// asks for matching rows 41 to 60. PageRequest throws on a negative page or on a size
			// below one.
			PageRequest pageReq = new PageRequest(page, size);
			// The specification is built fresh from each request body and then applied with the
			// page request. No sort is set here.
			Specification<VendorMaster> searchSpecification = vendorMasterService
					.searchSpecification(vendorMasterSearchRequest);
			vendorMaster = vendorMasterService.searchVendorMsater(searchSpecification, pageReq);
		}
		return vendorMaster;
	}
}
