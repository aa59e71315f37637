/*
 * Exposes a lookup by id and a save for inbound invoice documents. Each is a thin pass-through to
 * the injected service, and the service's return value is serialized as JSON. Both handlers
 * declare throws Exception and catch nothing, so any service failure propagates unchanged to
 * Spring.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InboundInvoiceDoc;
import com.welvaren.extension.bean.muraai.ap.InboundInvoiceDocService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.log4j.Logger;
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
@Api(value = "inboundInvoiceDocController", description = "Operations pertaining to Inbound Invoice doc", basePath = "/documentation")
public class InboundInvoiceDocController {

	// This is a class-level log4j logger, and because it is public and static, one instance serves
	// the whole class.
	public static Logger log = Logger.getLogger(InboundInvoiceDocController.class);

	@Autowired
	InboundInvoiceDocService inboundInvoiceDocService;

	// inboundInvoiceDocId is required. Spring answers a missing or non-integer value with a client
	// error before the service runs.
	@RequestMapping(value = { "/services/getInboundInvoiceDocByInboundInvoiceDocId" }, method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@ApiOperation(value = "Get Inbound Invoice Doc  by Inbound Invoice Doc id", response = InboundInvoiceDoc.class)
	public InboundInvoiceDoc getInboundInvoiceDocByInvoiceDocId(@RequestParam(value = "inboundInvoiceDocId") Integer inboundInvoiceDocId) throws Exception {

		return inboundInvoiceDocService.getInboundInvoiceDocByInvoiceDocId(inboundInvoiceDocId);

	}

	// The endpoint consumes and produces JSON. The client receives the service's return value
	// rather than the object it posted.
	@RequestMapping(value = { "/services/saveInboundInvoiceDoc" }, method = RequestMethod.POST,consumes = { "application/json" }, produces = { "application/json" })
	@ResponseBody
	@ApiOperation(value = "Save Inbound Invoice Doc", response = InboundInvoiceDoc.class)
	public InboundInvoiceDoc saveInboundInvoiceDoc(@RequestBody InboundInvoiceDoc inboundInvoiceDoc) throws Exception {

		return inboundInvoiceDocService.saveInboundInvoiceDoc(inboundInvoiceDoc);

	}
}
