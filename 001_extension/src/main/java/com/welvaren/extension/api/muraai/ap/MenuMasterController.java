/*
 * Exposes a read of menu master entries for a user and a bulk save of a menu list. Both are JSON
 * endpoints that pass straight through to the injected service.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.MenuMaster;
import com.welvaren.extension.bean.muraai.ap.MenuMasterService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigInteger;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = { "/enterprise/muraai/ap/rest" })
@Api(value = "MenuMasterController", description = "Operations pertaining to MenuMaster", basePath = "/documentation")
public class MenuMasterController {

	@Autowired
	MenuMasterService menuMasterService;

	// The required query parameter is userId, bound as a BigInteger so that ids larger than a long
	// still parse. The service's Iterable result is returned as a JSON array.
	@RequestMapping(value = { "/services/getMenuMasterByMenuId" }, method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get menu master by menu id", response = MenuMaster.class)
	public Iterable<MenuMaster> getMenuMasterByUserId(@RequestParam(value = "userId") BigInteger userId) {

		return menuMasterService.getMenuMasterByUserId(userId);
	}

	// The request body is a JSON array bound to a List and passed whole to the service in one
	// call. The Iterable the service returns is serialized back as the response.
	@RequestMapping(value = { "/services/saveAllMenuMaster" }, method = RequestMethod.POST, consumes = {
			"application/json" }, produces = { "application/json" })
	@ResponseBody
	@ApiOperation(value = "Save and Update All Menu Master", response = MenuMaster.class)
	public Iterable<MenuMaster> saveAllMenuMaster(@RequestBody List<MenuMaster> menuList) throws Exception {

		return menuMasterService.saveAllMenuMaster(menuList);
	}
}
