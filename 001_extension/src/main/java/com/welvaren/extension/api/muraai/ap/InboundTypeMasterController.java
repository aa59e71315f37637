/*
 * Exposes a single POST endpoint for inbound type master records. It stamps the record with the
 * current time as its creation date, then passes it to the injected service to save. The service's
 * result is returned as JSON.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.InboundTypeMaster;
import com.welvaren.extension.bean.muraai.ap.InboundTypeMasterService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = { "/enterprise/muraai/ap/rest" })
@Api(value = "InboundTypeMasterController", description = "Operations pertaining to Inbound Type Master Controller", basePath = "/documentation")
public class InboundTypeMasterController {
	
	@Autowired
	InboundTypeMasterService inboundTypeMasterService;

	@RequestMapping(value = { "/services/saveInboundTypeMaster" }, method = RequestMethod.POST, consumes=MediaType.APPLICATION_JSON_VALUE, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@ApiOperation(value = "Save InboundTypeMaster", response = InboundTypeMaster.class)
	public InboundTypeMaster saveInboundTypeMaster(@RequestBody InboundTypeMaster inboundTypeMaster) throws Exception {
		// This trace goes to standard output, not to a logger.
		System.out.println("in saveInboundTypeMaster");
		// The creation timestamp is set on the server and overwrites any createdOn the client
		// sent. It has to happen before the service call so the saved record carries it.
		inboundTypeMaster.setCreatedOn(new Date());
		return inboundTypeMasterService.saveInboundTypeMaster(inboundTypeMaster);

	}

}
