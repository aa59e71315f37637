/*
 * Exposes JSON endpoints to read invoice bank details by invoice number and to save them. Each
 * endpoint hands off to the injected service without extra checks. The read is keyed by the
 * invoice number string rather than a numeric id, and both endpoints return the service's result
 * as the response.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceBankDetails;
import com.welvaren.extension.bean.muraai.ap.InvoiceBankDetailsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = { "/enterprise/muraai/ap/rest" })
@Api(value = "Invoice Bank Details  Controller", description = "Operations pertaining Vendor Master", basePath = "/documentation")
public class InvoiceBankDetailsController {
	
	@Autowired
	InvoiceBankDetailsService invoiceBankDetailsService;
	// invoiceNo is a required query parameter and is passed as-is. The service therefore receives
	// the exact string, including any surrounding whitespace or letter case.
	@RequestMapping(value = { "/services/getInvoiceBankDetailsForInvoiceNo" }, method = RequestMethod.GET,produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get invoice bank details", response = InvoiceBankDetails.class)
	public InvoiceBankDetails getInvoiceBankDetailsForInvoiceNo(@RequestParam(value = "invoiceNo") String invoiceNo) throws Exception {

		return invoiceBankDetailsService.getInvoiceBankDetailsByInvoiceNo(invoiceNo);

	}

		// The body must be JSON matching InvoiceBankDetails. The declared throws Exception lets
		// service failures surface through Spring's default error handling.
		@RequestMapping(value = { "/services/saveInvoiceBankDetails" }, method = RequestMethod.POST,produces = MediaType.APPLICATION_JSON_VALUE, consumes=MediaType.APPLICATION_JSON_VALUE)
		@ResponseBody
		@ApiOperation(value = "Save invoice bank details", response = InvoiceBankDetails.class)
		public InvoiceBankDetails saveInvoiceBankDetails(@RequestBody InvoiceBankDetails invoiceBankDetails) throws Exception {

			return invoiceBankDetailsService.saveInvoiceBankDetails(invoiceBankDetails);

}
}
