/*
 * Exposes two JSON endpoints for invoice document process-flow records. A POST saves one record
 * from the request body, and a GET lists the records for an inbound invoice id. Both hand off to
 * the injected service, which is the only state the controller holds. A SQLDataException from the
 * service propagates to Spring's error handling.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InboundDocProcessService;
import com.welvaren.extension.bean.muraai.ap.InvoiceDocProcessFlow;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.sql.SQLDataException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = { "/enterprise/muraai/ap/rest"})
@Api(value = "inboundDocProcessFlowController", description = "Operations pertaining to Inbound Doc Process Flow Control", basePath = "/documentation")
public class InboundDocProcessFlowController {

	@Autowired
	private InboundDocProcessService inboundDocProcessService;

	// The request body must be JSON and is bound to an InvoiceDocProcessFlow. The response is the
	// object the service returns, not the posted input.
	@RequestMapping(value = {"/services/saveInboundDocProcessFlow" }, method = RequestMethod.POST, consumes=MediaType.APPLICATION_JSON_VALUE, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@ApiOperation(value = "Save Inbound Doc Process Flow", response = InvoiceDocProcessFlow.class)
	public InvoiceDocProcessFlow saveInboundDocProcessFlow(@RequestBody InvoiceDocProcessFlow inboundDocProcess) throws SQLDataException{

		return inboundDocProcessService.saveInboundDocProcessFlow(inboundDocProcess);
	}

	// invoiceInboundId is a required query parameter. Spring rejects a missing or non-integer
	// value before the service is called. The Iterable result is serialized as a JSON array.
	@RequestMapping(value = { "/services/getInboundDocProcessFlowByInvoiceInboundId" }, method = RequestMethod.GET,produces = "application/json")
	@ApiOperation(value = "Get Inbound Doc Process Flow", response = InvoiceDocProcessFlow.class)
	public Iterable<InvoiceDocProcessFlow> getInboundDocProcessFlowByInvoiceInboundId(@RequestParam(value = "invoiceInboundId") Integer invoiceInboundId) throws SQLDataException {

		return inboundDocProcessService.getInboundDocProcessFlowByInvoiceInboundId(invoiceInboundId);
	}
}
