/*
 * Serves cost center data under the shared AP base path. It lists all cost centers, or runs a
 * paged search: the service first turns the posted CostCenterSearchRequest into a JPA
 * Specification, and that specification then goes back to the service together with a PageRequest.
 * Both calls go to the same CostCenterService.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.CostCenter;
import com.welvaren.extension.bean.muraai.ap.CostCenterService;
import com.welvaren.extension.model.muraai.ap.CostCenterSearchRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/enterprise/muraai/ap/rest")
@Api(value = "CostCenter  Controller", description = "Operations pertaining Cost Center", basePath = "/documentation")
public class CostCenterController {

	@Autowired
	CostCenterService costCenterService;

	@RequestMapping(value = "/services/getAllCostCenterDetails", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get all Cost Center Details", response = CostCenter.class)
	public Iterable<CostCenter> getAllCostCenterDetails() {
		return costCenterService.getAllCostCenterDetails();
	}

	@RequestMapping(value = "/services/searchCostCenter", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Search Cost Center Details", response = CostCenter.class)
	public Page<CostCenter> searchCostCenter(@RequestBody CostCenterSearchRequest costCenterSearchRequest,
			@RequestParam(name = "page", required = false) Integer page,
			@RequestParam(name = "size", required = false) Integer size) {
		// Paging runs only when both page and size are present. If either query parameter is
		// missing, the search is not run at all.
		if (page != null && size != null) {
			// Spring Data page numbers start at zero, so page=0&size=20 asks for the first 20
			// matches.
			PageRequest pageReq = new PageRequest(page, size);
			// The specification has to be built from the request before the search call, which
			// takes it as its filter.
			Specification<CostCenter> searchSpecification = costCenterService
					.searchSpecification(costCenterSearchRequest);
			return costCenterService.searchCostCenter(searchSpecification, pageReq);
		}
		// Reached when page or size is absent. The endpoint then answers with a null body instead
		// of an empty page.
		return null;
	}
}
