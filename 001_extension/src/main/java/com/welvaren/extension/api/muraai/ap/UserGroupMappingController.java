/*
 * Provides two GET endpoints over user-group mappings. One triggers the service's
 * saveUserGroupMapping with no input and returns its RestResponse. The other lists UserMaster
 * records for a group id. Both pass straight through to the single injected service.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.RestResponse;
import com.welvaren.extension.bean.muraai.ap.UserGroupMappingService;
import com.welvaren.extension.bean.muraai.ap.UserMaster;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigInteger;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enterprise/muraai/ap/rest")
@Api(value = "UserGroupMappingController", description = "Operations pertaining to UserGroupMapping", basePath = "/documentation")
public class UserGroupMappingController {

	@Autowired
	UserGroupMappingService userGroupMappingService;

	@RequestMapping(value = "/services/saveUserGroupMapping", method = RequestMethod.GET, produces = {
			"application/json" })
	@ApiOperation(value = "saveUserMaster", response = RestResponse.class)
	public RestResponse saveUserGroupMapping() throws Exception {
		// Reads no request data, so the endpoint's only effect is what the service saves, and its
		// outcome is reported through the RestResponse.
		return userGroupMappingService.saveUserGroupMapping();
	}

	@RequestMapping(value = "/services/getUserMasterByGroupId", method = RequestMethod.GET, produces = {
			"application/json" })
	@ApiOperation(value = "getUserMasterByGroupId", response = UserMaster.class)
	public List<UserMaster> getUserMasterByGroupId(@RequestParam("groupId") BigInteger groupId) throws Exception {
		// groupId is a required query parameter converted to BigInteger, so Spring rejects a
		// missing or non-numeric value before the service runs. For example, groupId=5 passes 5.
		return userGroupMappingService.getUserMasterByGroupId(groupId);
	}

}
