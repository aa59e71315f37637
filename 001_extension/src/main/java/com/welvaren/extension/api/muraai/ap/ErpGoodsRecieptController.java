/*
 * Looks up one goods receipt by purchase order number and line number through
 * ErpGoodsRecieptService.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ErpGoodsReciept;
import com.welvaren.extension.bean.muraai.ap.ErpGoodsRecieptService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/enterprise/muraai/ap/rest")
@Api(value = "ErpGoodsRecieptController", description = "Operations pertaining to Erp Goods Reciept ", basePath = "/documentation")
public class ErpGoodsRecieptController {

	@Autowired
	ErpGoodsRecieptService erpGoodsRecieptService;

	@RequestMapping(value = "/services/getGrnByLineAndPo", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	@ApiOperation(value = "Get Invoice Header list", response = ErpGoodsReciept.class)
	public ErpGoodsReciept getGrnByLineAndPo(@RequestParam("grnPoNo") String grnPoNo,
			@RequestParam("grnPoLineNo") Integer grnPoLineNo) {
		// Forwards both values as given and returns the single receipt the service finds.
		return erpGoodsRecieptService.getDetailGrnPoNoAndGrnPoLineNo(grnPoNo, grnPoLineNo);
	}
}
