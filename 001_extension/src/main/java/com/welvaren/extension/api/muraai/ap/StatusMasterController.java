/*
 * Offers one read-only GET endpoint that returns every status master record from the injected
 * service as a JSON array. It takes no parameters, applies no filtering and keeps no state.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.StatusMaster;
import com.welvaren.extension.bean.muraai.ap.StatusMasterService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enterprise/muraai/ap/rest")
@Api(value = "status master controller", description = "Operations pertaining to Status master", basePath = "/documentation")
public class StatusMasterController {

	@Autowired
	StatusMasterService statusMasterService;
	
	
	@RequestMapping(value = "/services/getAllStatusMasters", method = RequestMethod.GET, produces = {
			"application/json" })
	@ApiOperation(value = "Get Status Master Details", response = StatusMaster.class)
	public Iterable<StatusMaster> getAllStatusMasters() {
		// Records are passed back unchanged, in the order the service yields them.
		return statusMasterService.getAllStatusMasters();
	}
	
}
