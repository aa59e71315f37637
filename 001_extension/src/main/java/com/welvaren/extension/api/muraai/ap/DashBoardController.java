/*
 * Serves the read-only dashboard data under the shared AP base path, and forwards each call to
 * DashBoardService. Every endpoint returns an Iterable of DashBoardResponse, so all dashboard
 * views share one response shape. The views narrow step by step: an overall status view, a
 * vendor-wise amount view and an annual view take no input; the monthly amount view adds a vendor
 * code; the monthly status-wise count view adds both a vendor code and a month. Exceptions thrown
 * by the service propagate unchanged to the caller.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.DashBoardService;
import com.welvaren.extension.model.muraai.ap.DashBoardResponse;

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
@Api(value = "dashBoardController", description = "Operations pertaining to Dashboard", basePath = "/documentation")
public class DashBoardController {

	@Autowired
	private DashBoardService dashBoardService;
	
	/**
	 * Takes no parameters and returns the service's status figures as they come.
	 */
	@RequestMapping(value = "/services/getStatus", method = RequestMethod.GET,produces="application/json")
	@ResponseBody
	@ApiOperation(value = "Get DashBoard detail for status dashboard", response = DashBoardResponse.class)
	public Iterable<DashBoardResponse>getStatus()throws Exception
	{
		return dashBoardService.getStatus();
	}
	
	/**
	 * Vendor-wise invoice amounts across all vendors. Nothing is filtered here.
	 */
	@RequestMapping(value = "/services/getVendorInvoiceAmount", method = RequestMethod.GET,produces="application/json")
	@ResponseBody
	@ApiOperation(value = "Get DashBoard detail for vendor wise dashboard", response = DashBoardResponse.class)
	public Iterable<DashBoardResponse>getVendorInvoiceAmount()throws Exception
	{
		return dashBoardService.getVendorInvoiceAmount();
	}
	/**
	 * Annual view. It takes no year parameter, so any period selection happens inside the service.
	 */
	@RequestMapping(value = "/services/getAnnualVendorAndInvoiceAmount", method = RequestMethod.GET,produces="application/json")
	@ResponseBody
	@ApiOperation(value = "Get DashBoard detail for vendor with invoice amount annually for dashboard ", response = DashBoardResponse.class)
	public Iterable<DashBoardResponse>getAnnualVendorAndInvoiceAmount()throws Exception
	{
		return dashBoardService.getAnnualVendorAndInvoiceAmount();
	}
	
	/**
	 * The vendorCode query parameter is required and passed through unchecked.
	 */
	@RequestMapping(value = "/services/getMonthlyVendorAndInvoiceAmount", method = RequestMethod.GET,produces="application/json")
	@ResponseBody
	@ApiOperation(value = "Get DashBoard detail for vendor with invoice amount monthly for dashboard ", response = DashBoardResponse.class)
	public Iterable<DashBoardResponse>getMonthlyVendorAndInvoiceAmount(@RequestParam("vendorCode")String vendorCode)throws Exception
	{
		return dashBoardService.getMonthlyVendorAndInvoiceAmount(vendorCode);
	}

	/**
	 * Both vendorCode and month are required. The month is kept as a string and handed to the
	 * service without parsing, so its format is whatever the service expects.
	 */
	@RequestMapping(value = "/services/getMonthlyVendorAndInvoiceCountStatusWise", method = RequestMethod.GET,produces="application/json")
	@ResponseBody
	@ApiOperation(value = "Get DashBoard detail for vendor with invoice status monthly for dashboard ", response = DashBoardResponse.class)
	public Iterable<DashBoardResponse>getMonthlyVendorAndInvoiceCountStatusWise(@RequestParam("vendorCode")String vendorCode,@RequestParam("month")String month)throws Exception
	{
		return dashBoardService.getMonthlyVendorAndInvoiceCountStatusWise(vendorCode, month);
	}
}
