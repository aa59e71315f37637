/*
 * Exposes user master records through GET endpoints under the shared AP REST path. Each endpoint
 * hands straight to the injected UserMasterService and returns its result as JSON. The save
 * endpoint takes no input, so the service decides what is saved. The lookup endpoint rejects a
 * missing user id before it calls the service.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.RestResponse;
import com.welvaren.extension.bean.muraai.ap.UserMaster;
import com.welvaren.extension.bean.muraai.ap.UserMasterService;
import com.welvaren.extension.exception.muraai.ap.PropertiesMissingException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enterprise/muraai/ap/rest")
@Api(value = "UserMasterController", description = "Operations pertaining to Users", basePath = "/documentation")
public class UserMasterController {

	@Autowired
	UserMasterService userMasterService;

	/**
	 * Save runs on a GET with no body or parameters, and the RestResponse is whatever the service
	 * builds; any exception from the service propagates to the caller.
	 */
	@RequestMapping(value = "/services/saveUserMaster", method = RequestMethod.GET, produces = "application/json")
	@ApiOperation(value = "saveUserMaster", response = RestResponse.class)
	public RestResponse saveUserMaster() throws Exception {
		return userMasterService.saveUserMaster();
	}

	@RequestMapping(value = "/services/getAllUserMaster", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get Invoice Header list", response = UserMaster.class)
	public Iterable<UserMaster> getAllUserMaster() {
		return userMasterService.getAllUserMaster();

	}

	@RequestMapping(value = "/services/getUserMasterByUserId", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "getUserMasterByUserId", response = UserMaster.class)
	public UserMaster getUserMasterByUserId(@RequestParam("userId")BigInteger userId) throws Exception {
		// Spring already rejects a request without userId because @RequestParam is required by
		// default, so this check mainly guards direct calls and reports the absence as
		// PropertiesMissingException.
		if (userId == null) {
			throw new PropertiesMissingException("User Id is Missing");
		}
		return userMasterService.getUserMasterByUserId(userId);
	}

}
