/*
 * Serves the full list of AP company codes as JSON at
 * /enterprise/muraai/ap/rest/services/getAllCompanyCode. It delegates to ApCompanyCodeService, and
 * any exception the service throws is left to Spring's error handling.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApCompanyCode;
import com.welvaren.extension.bean.muraai.ap.ApCompanyCodeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({ "/enterprise/muraai/ap/rest" })
public class ApCompanyCodeController {

	@Autowired
	ApCompanyCodeService companyCodeService;

	@RequestMapping(value = { "/services/getAllCompanyCode" }, method = { RequestMethod.GET }, produces = {
			"application/json" })
	public List<ApCompanyCode> getAllCompanyCode() throws Exception {

		return companyCodeService.getAllCompanyCode();
	}

}
