/*
 * Returns vendor data from the ERP side as a raw String through one GET endpoint, leaving all of
 * the work to VendorDetailService.getErpVendorData.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.VendorDetailService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enterprise/muraai/ap/rest")
@Api(value = "vendorDetailsController", description = "Operations pertaining to get Vendor Detail from SAP", basePath = "/documentation")
public class VendorDetailsController {

	@Autowired
	private VendorDetailService vendorService;

	/**
	 * companyCode is optional, so a request without it passes null to the service. The returned
	 * String becomes the response body as it stands, and exceptions propagate.
	 */
	@RequestMapping(value = "/services/getVendorDetail", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get Vendor Details by vendorCode using SAP connection")
	public String getVendorDetail(@RequestParam(value = "companyCode", required = false) String companyCode)
			throws Exception {

		return vendorService.getErpVendorData(companyCode);

	}

}
