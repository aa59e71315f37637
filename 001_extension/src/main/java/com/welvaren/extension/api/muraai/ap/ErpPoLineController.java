/*
 * Returns the ERP purchase order lines for one PO number through ErpPoLineService.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ErpPoLine;
import com.welvaren.extension.bean.muraai.ap.ErpPoLineService;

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
@Api(value = "ErpPoLine  Controller", description = "Operations pertaining Erp PoLine", basePath = "/documentation")
public class ErpPoLineController {

	@Autowired
	ErpPoLineService erpPoLineService;

	/**
	 * The linePoNo query parameter is required and forwarded as is. Every line the service returns
	 * for that PO comes back in one list.
	 */
	@RequestMapping(value = "/services/getErpPoLineDetailByPoNo", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get Erp Po LineD etail By Po No", response = ErpPoLine.class)
	public List<ErpPoLine> getErpPoLineDetailByPoNo(@RequestParam("linePoNo") String linePoNo) {
		return erpPoLineService.getErpPoLineDetailByPoNo(linePoNo);
	}
}
