/*
 * Exposes JSON endpoints for invoice line details: single and bulk save, lookups by detail id and
 * by header id, and three-way matching status per header. It also provides single and bulk update
 * and bulk delete by id list. Each handler passes its input to the injected service and returns
 * the service's result. The two save paths stamp createdOn on every incoming record before
 * delegating, while the update paths pass records through as sent.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InvoiceDetailPoNonPoRequest;
import com.welvaren.extension.bean.muraai.ap.InvoiceDetails;
import com.welvaren.extension.bean.muraai.ap.InvoiceDetailsService;
import com.welvaren.extension.bean.muraai.ap.RestResponse;
import com.welvaren.extension.bean.muraai.ap.ThreeWayMatchingResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;
import java.util.Set;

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
@Api(value = "InvoiceDetailsController", description = "Operations pertaining to Invoice details ", basePath = "/documentation")
public class InvoiceDetailsController {

	@Autowired
	InvoiceDetailsService invoiceDetailsService;

	@RequestMapping(value = { "/services/saveInvoiceDetails" }, method = RequestMethod.POST, consumes=MediaType.APPLICATION_JSON_VALUE, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@ApiOperation(value = "Save Invoice details", response = InvoiceDetails.class)
	public InvoiceDetails saveInvoiceDetails(@RequestBody InvoiceDetails invoiceDetails) {
		// The server-side creation time replaces any value in the body. It must be set before the
		// service call so the stored record carries it.
		invoiceDetails.setCreatedOn(new Date());
		return invoiceDetailsService.saveInvoiceDetails(invoiceDetails);

	}

	// invoiceDetailsId is a required Integer query parameter. This handler declares no checked
	// exception, so the service method it calls cannot throw one either.
	@RequestMapping(value = { "/services/getInvoiceDetasisByInvoiceDetailsId" }, method = RequestMethod.GET,produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get Invoice Details  by Invoice details id", response = InvoiceDetails.class)
	public InvoiceDetails getInvoiceDetailsByInvoiceDetailsId(
			@RequestParam(value = "invoiceDetailsId") Integer invoiceDetailsId) {

		return invoiceDetailsService.getInvoiceDetailsByInvoiceDetailsId(invoiceDetailsId);

	}

	// The endpoint returns every detail row the service yields for the header as a JSON array. An
	// empty Iterable from the service serializes as [].
	@RequestMapping(value = { "/services/getInvoiceDetailsByInvoiceHeaderId" }, method = RequestMethod.GET,produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get Invoice  details  by Invoice header id", response = InvoiceDetails.class)
	public Iterable<InvoiceDetails> getInvoiceDetailsByInvoiceHeaderId(
			@RequestParam(value = "invoiceHeaderId") Integer invoiceHeaderId) throws Exception {

		return invoiceDetailsService.getInvoiceDetailsByInvoiceHeaderId(invoiceHeaderId);

	}

	@RequestMapping(value = { "/services/saveAllInvoiceDetails" }, method = RequestMethod.POST,produces = "application/json",consumes = "application/json")
	@ResponseBody
	@ApiOperation(value = "Save all invoice details", response = InvoiceDetails.class)
	public Iterable<InvoiceDetails> saveAllInvoiceDetails(@RequestBody Iterable<InvoiceDetails> allInvoiceDetails) {

		// Each record gets its own new Date, so timestamps within one batch can differ by
		// milliseconds. An empty array skips the loop, and the service receives the empty
		// collection.
		for (InvoiceDetails i : allInvoiceDetails) {
			i.setCreatedOn(new Date());
		}
		return invoiceDetailsService.saveAllInvoiceDetails(allInvoiceDetails);

	}

	// invoiceHeaderId binds to a primitive int, so a missing parameter is rejected before the
	// call. Results come back as a Set, so entries that are equal under ThreeWayMatchingResponse's
	// equals appear only once.
	@RequestMapping(value = { "/services/getThreeWayMatchingDetailsByInvoiceHeaderId" }, method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get Three Way Matching Status", response = InvoiceDetails.class)
	public Set<ThreeWayMatchingResponse> getThreeWayMatchingDetailsByInvoiceHeaderId(@RequestParam(value = "invoiceHeaderId") int invoiceHeaderId) {
		return invoiceDetailsService.getThreeWayMatchingDetailsByInvoiceHeaderId(invoiceHeaderId);
	}


	// Unlike save, update leaves createdOn exactly as it was sent in the body.
	@RequestMapping(value = { "/services/updateInvoiceDetail" }, method = RequestMethod.POST,consumes=MediaType.APPLICATION_JSON_VALUE, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@ApiOperation(value = "Update Invoice Detail", response = InvoiceDetails.class)
	public InvoiceDetails  updateInvoiceDetails(@RequestBody InvoiceDetails invoiceDetails) throws Exception {

		return invoiceDetailsService.updateInvoiceDetails(invoiceDetails);
	}

	@RequestMapping(value = { "/services/updateAllInvoiceDetails" }, method = RequestMethod.POST,consumes=MediaType.APPLICATION_JSON_VALUE, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@ApiOperation(value = "Update Invoice Detail", response = InvoiceDetailPoNonPoRequest.class)
	public Iterable<InvoiceDetails>  updateAllInvoiceDetails(@RequestBody List<InvoiceDetails> invoiceDetailList) throws Exception {

		return invoiceDetailsService.updateAllInvoiceDetails(invoiceDetailList);
	}
	
	
	// The body is a JSON array of detail ids, not detail objects. The outcome is reported through
	// the service's RestResponse rather than as the affected rows.
	@RequestMapping(value = { "/services/deleteAllInvoiceDetails" }, method = RequestMethod.POST,consumes=MediaType.APPLICATION_JSON_VALUE, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@ApiOperation(value = "Delete  Invoice Details", response = InvoiceDetails.class)
	public RestResponse  deleteAllInvoiceDetails(@RequestBody List<Integer> invoiceDetailIds) throws Exception {

		return invoiceDetailsService.deleteAllInvoiceDetails(invoiceDetailIds);
	}

}
