/*
 * Exposes one REST endpoint under the shared base path. The endpoint passes group-master saving
 * straight to the injected service and returns its RestResponse as JSON. The controller keeps no
 * state beyond the service reference and adds no logic around the call.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.GroupMasterService;
import com.welvaren.extension.bean.muraai.ap.RestResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = { "/enterprise/muraai/ap/rest" })
@Api(value = "GroupMasterController", description = "Operations pertaining to Groups", basePath = "/documentation")
public class GroupMasterController {



	@Autowired
	GroupMasterService  groupMasterService;


	// The endpoint is mapped to GET and takes no parameters, so the service call receives no
	// arguments from the request.
	@RequestMapping(value = { "/services/saveGroupMaster" }, method = RequestMethod.GET,produces = "application/json")
	@ApiOperation(value = "saveGroupMaster", response = RestResponse.class)
	public RestResponse saveGroupMaster() throws Exception {

		return groupMasterService.saveGroupMaster();
	}



}
