/*
 * Looks up ERP purchase order headers either by vendor code or by PO number, and delegates each
 * lookup to ErpPoHeaderService. Both endpoints return a list, so one key may match several
 * headers. Exceptions from the service propagate.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ErpPoHeader;
import com.welvaren.extension.bean.muraai.ap.ErpPoHeaderService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/enterprise/muraai/ap/rest")
@Api(value = "erpPoHeaderController", description = "Operations pertaining ErpPoHeader", basePath = "/documentation")
public class ErpPoHeaderController {

    @Autowired
    private ErpPoHeaderService erpPoHeaderService;

    /**
     * The vendorCode query parameter is required and passed through unchanged. All headers the
     * service finds for that vendor are returned.
     */
    @RequestMapping(value = "/services/getErpPoHeaderDetailByVendorCode", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    @ApiOperation(value = "getErpPoHeaderDetailByVendorCode", response = ErpPoHeader.class)
    public List<ErpPoHeader> getErpPoHeaderDetailByVendorCode(@RequestParam("vendorCode") String vendorCode) throws Exception {

        return erpPoHeaderService.getErpPoHeaderDetailByVendorCode(vendorCode);

    }

    /**
     * Looks up by PO number, yet still returns a list. The service result is returned without
     * further filtering.
     */
    @RequestMapping(value = "/services/getErpPoHeaderDetailByPoNumber", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    @ApiOperation(value = "getErpPoHeaderDetailByPoNumber", response = ErpPoHeader.class)
    public List<ErpPoHeader> getErpPoHeaderDetailByPoNumber(@RequestParam("poNumber") String poNumber) throws Exception {

        return erpPoHeaderService.getErpPoHeaderDetailByPoNumber(poNumber);

    }

}
