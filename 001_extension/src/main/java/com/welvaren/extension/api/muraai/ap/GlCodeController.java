/*
 * Serves GL codes under the shared AP base path. It lists all codes, or runs a paged search: the
 * service first turns the posted GlCodeSearchRequest into a JPA Specification, and that
 * specification then goes back to the service together with a PageRequest.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.GlCode;
import com.welvaren.extension.bean.muraai.ap.GlCodeService;
import com.welvaren.extension.model.muraai.ap.GlCodeSearchRequest;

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
@Api(value = "GlCode  Controller", description = "Operations pertaining GlCode", basePath = "/documentation")
public class GlCodeController {

    @Autowired
    GlCodeService glCodeService;

    @RequestMapping(value = "/services/getAllGlCodeDetails", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    @ApiOperation(value = "Get all GlCodeDetails", response = GlCode.class)
    public Iterable<GlCode> getAllGlCodeDetails() {
	return glCodeService.getAllGlCodeDetails();
    }

    /**
     * Page and size are optional query parameters, but a search runs only when both are given.
     */
    @RequestMapping(value = "/services/searchGlCode", method = RequestMethod.POST,
            produces = "application/json")
    @ResponseBody
    @ApiOperation(value = "Search Gl Code Details", response = GlCode.class)
    public Page<GlCode> searchGlCode(@RequestBody GlCodeSearchRequest glCodeSearchRequest,
                                     @RequestParam(name = "page", required = false) Integer page,
                                     @RequestParam(name = "size", required = false) Integer size) {
        // Spring Data pages start at zero, so page=1&size=10 returns matches 11 to 20.
        if (page != null && size != null) {
            PageRequest pageReq = new PageRequest(page, size);
            Specification<GlCode> searchSpecification = glCodeService.searchSpecification(glCodeSearchRequest);
            return glCodeService.searchGlCode(searchSpecification, pageReq);
        }
        // Reached when page or size is missing. The response body is then null rather than an
        // empty page.
        return null;
    }
}
