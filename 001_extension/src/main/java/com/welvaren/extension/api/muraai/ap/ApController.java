/*
 * Handles invoice header reads and writes, plus one contractor lookup, by forwarding each request
 * to InvoiceHeaderService or ContractorMasterService. The single-id lookup, the list-all read and
 * the save run in a transaction on the apTransactionManager bean with rollbackFor=Exception. As a
 * result, a checked exception thrown during those calls rolls the work back instead of committing.
 * The two id lookups and the save reject null input with PropertiesMissingException before calling
 * a service. The update, status and contractor handlers pass their input through without that
 * check.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ContractorMaster;
import com.welvaren.extension.bean.muraai.ap.ContractorMasterService;
import com.welvaren.extension.bean.muraai.ap.InvoiceHeader;
import com.welvaren.extension.bean.muraai.ap.InvoiceHeaderService;
import com.welvaren.extension.exception.muraai.ap.PropertiesMissingException;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({ "/enterprise/muraai/ap/rest" })
public class ApController {
	@Autowired
	InvoiceHeaderService invoiceHeaderService;

	@Autowired
	ContractorMasterService contractorMasterService;

	@RequestMapping(value = { "/services/getInvoiceHeaderByInvoiceHeaderId" }, method = { RequestMethod.GET }, produces = { "application/json" })
	@ResponseBody
	@ApiOperation(value = "Get Invoice Header  by Invoice header id", response = InvoiceHeader.class)
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class) 
	public InvoiceHeader getInvoiceHeaderByInvoiceHeaderId(@RequestParam(value = "invoiceHeaderId") Integer invoiceHeaderId) throws Exception {
		// A missing id is reported as PropertiesMissingException before the service is called, so
		// no lookup runs for a null id.
		if (invoiceHeaderId == null) {
			throw new PropertiesMissingException("Invoice Header Id is Missing");
		}
		if (!(invoiceHeaderId instanceof Integer)) {
			throw new NumberFormatException();
		}
		return this.invoiceHeaderService.getInvoiceHeaderByInvoiceHeaderId(invoiceHeaderId);
	}

	@RequestMapping(value = { "/services/getInvoiceHeaders" }, method = { RequestMethod.GET }, produces = {"application/json" })
	@ResponseBody
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	public List<InvoiceHeader> getInvoiceHeader() throws Exception {
		return this.invoiceHeaderService.getAllInvoiceHeaders();
	}

	@RequestMapping(value = { "/services/saveInvoiceHeaders" }, method = { RequestMethod.POST }, consumes = {
			"application/json" }, produces = { "application/json" })
	@ResponseBody
	@ApiOperation(value = "Save Invoice Header", response = InvoiceHeader.class)
	@Transactional(value="apTransactionManager", rollbackFor=Exception.class)
	public InvoiceHeader saveInvoiceHeader(@RequestBody InvoiceHeader invoiceHeader) throws Exception {
		// A null body stops here with PropertiesMissingException, so the service never receives a
		// null header to save.
		if (invoiceHeader == null) {
			throw new PropertiesMissingException("Invoice Header is Missing");
		}
		return this.invoiceHeaderService.saveInvoiceHeader(invoiceHeader);
	}

	// Unlike the id lookup above, this handler has no @Transactional annotation, so no transaction
	// is opened at the controller level for this call.
	@RequestMapping(value = { "/services/getInvoiceHeaderByInboundInvoiceDocId" }, method = { RequestMethod.GET }, produces = { "application/json" })
	@ResponseBody
	@ApiOperation(value = "Save Invoice Header", response = InvoiceHeader.class)
	public InvoiceHeader getInvoiceHeaderByInboundInvoiceDocId(@RequestParam(value = "inboundInvoiceDocId") Integer inboundInvoiceDocId) throws Exception {
		if (inboundInvoiceDocId == null) {
			throw new PropertiesMissingException("Inbound Invoice Doc Id is Missing");
		}
		return this.invoiceHeaderService.getInvoiceHeaderByInboundInvoiceDocId(inboundInvoiceDocId);
	}

	// Passes the posted JSON to updateInvoiceHeader as received. Unlike the save handler, it makes
	// no null check before delegating.
	@RequestMapping(value = { "/services/updateInvoiceHeaders" }, method = { RequestMethod.POST }, consumes = {
			"application/json" }, produces = { "application/json" })
	@ResponseBody
	@ApiOperation(value = "Update Invoice Header", response = InvoiceHeader.class)
	public InvoiceHeader updateInvoiceHeader(@RequestBody InvoiceHeader invoiceHeader) throws Exception {
		return this.invoiceHeaderService.updateInvoiceHeader(invoiceHeader);
	}

	// A separate endpoint that routes the posted header to updateInvoiceHeaderByVendorDetails,
	// which decides which vendor fields are applied.
	@RequestMapping(value = { "/services/updateInvoiceHeadersByVendorDetails" }, method = { RequestMethod.POST }, consumes = {
			"application/json" }, produces = { "application/json" })
	@ResponseBody
	@ApiOperation(value = "Update Invoice Header By Vendor Details", response = InvoiceHeader.class)
	public InvoiceHeader updateInvoiceHeadersByVendorDetails(@RequestBody InvoiceHeader invoiceHeader)
			throws Exception {
		return this.invoiceHeaderService.updateInvoiceHeaderByVendorDetails(invoiceHeader);
	}

	// Both values come from the query string, for example invoiceHeaderId=42 plus a status text,
	// and are handed to the service unchanged. The void return gives the caller an empty response
	// body when no exception is thrown.
	@RequestMapping(value = { "/services/updateInvoiceStatusByHeaderId" }, method = { RequestMethod.GET })
	public void updateInvoiceStatusByHeaderId(@RequestParam(value = "invoiceHeaderId") Integer invoiceHeaderId,
			@RequestParam(value = "status") String status) throws Exception {
		this.invoiceHeaderService.updateInvoiceStatusByHeaderId(invoiceHeaderId, status);
	}

	// The query parameter is named VendorCode with a capital V. Request parameter names are
	// case-sensitive, so vendorCode would not bind and the required-parameter check would reject
	// the request.
	@RequestMapping(value = { "/services/getContractorMasterByVendorCode" }, method = { RequestMethod.GET })
	public ContractorMaster getContractorMasterByVendorCode(@RequestParam(value = "VendorCode") String VendorCode) {
		return this.contractorMasterService.getContractorMasterByVendorCode(VendorCode);
	}
}
