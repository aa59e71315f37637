/*
 * Serves tax codes a page at a time through one GET endpoint. It passes the requested page number
 * and size to ApTaxCodeService and returns the Spring Data Page that the service builds, which
 * carries the codes along with paging details such as totals.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApTaxCode;
import com.welvaren.extension.bean.muraai.ap.ApTaxCodeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({ "/enterprise/muraai/ap/rest" })
@Api(value = "apTaxCodeController", description = "Operations pertaining to tax codes", basePath = "/documentation")
public class ApTaxCodeController {

	@Autowired
	private ApTaxCodeService taxCodeService;

	// Both page and size are optional query parameters, so either one may be passed to the service
	// as null when the client leaves it out.
	@RequestMapping(value = "/services/getAllTaxCodes", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@ApiOperation(value = "getAllTaxCodes", response = ApTaxCode.class)
	public Page<ApTaxCode> getAllTaxCodes(@RequestParam(value = "page", required = false) Integer page,
			@RequestParam(value = "size", required = false) Integer size) throws Exception {
		return taxCodeService.getAllTaxCodes(page, size);
	}

}
