/*
 * Serves a vendor's bank details as JSON through one GET endpoint under the shared AP REST path,
 * passing the request's code straight to VendorBankDetailsService.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.VendorBankDetails;
import com.welvaren.extension.bean.muraai.ap.VendorBankDetailsService;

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
@Api(value = "VendorBankDetailsController", description = "Operations pertaining to Vendor Bank Details ", basePath = "/documentation")
public class VendorBankDetailsController {

	@Autowired
	VendorBankDetailsService vendorBankDetailsService;

	/**
	 * The value bound here is the required request parameter named after the Java parameter,
	 * vendorCode. Nothing checks it at this point, so a blank code reaches the service unchanged.
	 */
	@RequestMapping(value = "/services/getVendorBankDetailsbyVendorId", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get Vendor Bank Details By VendorId", response = VendorBankDetails.class)
	public VendorBankDetails getVendorBankDetailsbyVendorId(@RequestParam String vendorCode) {
		return vendorBankDetailsService.getVendorBankDetailsbyVendorId(vendorCode);

	}

}
