/*
 * Exposes tax and freight detail rows over REST under the shared AP base path, and hands every
 * call straight to ApTaxFreightDetailsService. The save endpoint is the only one with its own
 * logic: it first runs validateTaxFreightDetails over the whole incoming list and throws before
 * the service is reached if any entry fails, so a batch is either passed on whole or not at all.
 * The delete, single lookup, list-all and invoice/batch lookup endpoints forward their request
 * values unchanged and return the service result as the response body.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApTaxFreightDetails;
import com.welvaren.extension.bean.muraai.ap.ApTaxFreightDetailsService;
import com.welvaren.extension.bean.muraai.ap.RestResponse;
import com.welvaren.extension.exception.muraai.ap.ValidatorException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigInteger;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/enterprise/muraai/ap/rest")
@Api(value = "apTaxFreightController", description = "Operations pertaining to Tax & Freight", basePath = "/documentation")
public class ApTaxFreightController {
	
	/**
	 * Service injected by Spring that owns persistence and lookup of tax and freight rows. Every
	 * endpoint below delegates to it.
	 */
	@Autowired
	ApTaxFreightDetailsService apTaxFreightDetailsService;
	
	/**
	 * Save TaxFreightDetails
	 */
	@RequestMapping(value = "/services/saveTaxFreightDetails", method = RequestMethod.POST, consumes = "application/json",produces="application/json")
	@ResponseBody
	@ApiOperation(value = "saveTaxFreightDetails", response = ApTaxFreightDetails.class)
	public List<ApTaxFreightDetails> saveOrUpdateTaxFreightDetails(@RequestBody List<ApTaxFreightDetails> apTaxFreightDetailsList)throws Exception {
		// Validation must run before the service call so that a batch with any bad entry never
		// reaches the save step.
		validateTaxFreightDetails(apTaxFreightDetailsList);
		return apTaxFreightDetailsService.saveOrUpdateTaxFreightDetails(apTaxFreightDetailsList);
	}
	 /**
	  * Checks every non-null entry for amount, type and GL code, and collects all failures into
	  * one message instead of stopping at the first. A null list and null entries are skipped, so
	  * they pass. Example: one entry missing amount and GL code gives "Amount is Mandatory ,  Gl
	  * Code is Mandatory". A second failing entry appends its messages again after the same
	  * separator.
	  */
	 private void validateTaxFreightDetails(List<ApTaxFreightDetails> apTaxFreightDetailsList) {
	        if(apTaxFreightDetailsList!=null)
	        {
	            // Stays empty unless some check fails. Its length is what picks between the first
	            // message and a separated later one.
	            StringBuilder validationMessages=new StringBuilder();
	            for(ApTaxFreightDetails taxDet:apTaxFreightDetailsList)
	            {
	                // A present but blank type or GL code fails through StringUtils.hasText, while
	                // amount fails only when it is null.
	                if(taxDet!=null && taxDet.getAmount()==null)
	                {
	                    // The first message is written bare. Later ones are prefixed with " ,  ",
	                    // so the text never starts with a separator.
	                    if(validationMessages.length()==0)
	                        validationMessages.append("Amount is Mandatory");
	                    else
	                        validationMessages.append(" , "+" ").append("Amount is Mandatory");
	                }
	                if(taxDet!=null && !StringUtils.hasText(taxDet.getType()))
	                {
	                    if(validationMessages.length()==0)
	                        validationMessages.append("Tax Option is Mandatory");
	                    else
	                        validationMessages.append(" , "+" ").append("Tax Option is Mandatory");
	                }
	                if(taxDet!=null && !StringUtils.hasText(taxDet.getGlCode()))
	                {
	                    if(validationMessages.length()==0)
	                        validationMessages.append("Gl Code is Mandatory");
	                    else
	                        validationMessages.append(" , "+" ").append("Gl Code is Mandatory");
	                }
	            }
	            // Throws only when some message was collected. The exception wraps a RestResponse
	            // carrying status code 400 and the joined text.
	            if (StringUtils.hasText(validationMessages.toString()))
	                throw new ValidatorException(
	                        new RestResponse("Validation Failed",HttpStatus.BAD_REQUEST.value(), validationMessages.toString()));
	        }
	    }
	/**
	 * Passes the posted list of ids to the service as is, and returns the service's RestResponse.
	 */
	@RequestMapping(value = "/services/deleteAllTaxFreightDetails", method = RequestMethod.POST, consumes = "application/json",produces="application/json")
	@ApiOperation(value = "Delete All TaxFreightDetails")
	public RestResponse deleteAllTaxFreightDetails(@RequestBody List<BigInteger> taxFreightDetailsId)throws Exception {
		return apTaxFreightDetailsService.deleteAllTaxFreightDetails(taxFreightDetailsId);
	}
	
	/**
	 * Looks up one row by the required slNo query parameter.
	 */
	@RequestMapping(value = "/services/getTaxFreightDetailsByslNo", method = RequestMethod.GET,produces="application/json")
	@ApiOperation(value = "getTaxFreightDetailsByslNo")
	public ApTaxFreightDetails getApTaxFreightDetailBySlNo(@RequestParam("slNo") BigInteger slNo) throws Exception
	{
		return apTaxFreightDetailsService.getApTaxFreightDetailBySlNo(slNo);
	}
	@RequestMapping(value = "/services/getAllTaxFreightDetails", method = RequestMethod.GET,produces="application/json")
	@ApiOperation(value = "getAllTaxFreightDetails")
	public List<ApTaxFreightDetails> getAllTaxFreightDetails() throws Exception
	{
		return apTaxFreightDetailsService.getAllTaxFreightDetails();
	}
	
	/**
	 * Both invoiceNo and batchId are required query parameters and are passed to the service as
	 * plain strings.
	 */
	@RequestMapping(value = "/services/getTaxFreightDetailsByInvoiceNoAndBatchId", method = RequestMethod.GET,produces="application/json")
	@ApiOperation(value = "getTaxFreightDetailsByInvoiceNoAndBatchId")
	public List<ApTaxFreightDetails> getTaxFreightDetailsByInvoiceNoAndBatchId(@RequestParam("invoiceNo") String invoiceNo,@RequestParam("batchId") String batchId) throws Exception
	{
		return apTaxFreightDetailsService.getTaxFreightDetailsByInvoiceNoAndBatchId(invoiceNo,batchId);
	}
	
}
