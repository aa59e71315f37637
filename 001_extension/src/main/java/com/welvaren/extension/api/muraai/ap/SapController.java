/*
 * Exposes ERP integration calls. Three GET endpoints pull GR data by PO number, PO data by invoice
 * PO number, and GL codes, each returned as a string. One endpoint posts an invoice document, and
 * one fetches order details for a company code. Each handler delegates to one injected service.
 * The document post also reads mu.ap.erp.type from the Spring Environment to choose between two
 * posting routines.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.NonPoAndPoDocumentPostService;
import com.welvaren.extension.bean.muraai.ap.OrderDetailsService;
import com.welvaren.extension.bean.muraai.ap.PoService;
import com.welvaren.extension.bean.muraai.ap.SapGlCodeService;
import com.welvaren.extension.bean.muraai.ap.SapGrnService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.net.ConnectException;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enterprise/muraai/ap/rest")
@Api(value = "SAP controller", description = "Operations pertaining SAP", basePath = "/documentation")
public class SapController {

	@Autowired
	SapGrnService grnService;
	
	@Autowired
	PoService poService;
	
	@Autowired
	SapGlCodeService glCodeService;
	
	@Autowired	
	private NonPoAndPoDocumentPostService nonPoService;

	@Autowired
	OrderDetailsService orderDetailsService;
	
	/**
	 * Consulted on each document post to pick the posting routine.
	 */
	@Autowired
	private Environment env;
	
	@RequestMapping(value = "/sap/pullGrByPoNo", method = RequestMethod.GET)
	@ResponseBody
	@ApiOperation(value = "Pull Gr", response = String.class)
	public String pullGrn(String poNo) throws ConnectException, ParserConfigurationException, TransformerException {

		
		// poNo has no annotation, so Spring binds it as an optional query parameter of the same
		// name. When it is absent, null is passed to the service.
		return grnService.pullGrn(poNo);
	}
	
	@RequestMapping(value = "/sap/pullPoByInvoicePoNo", method = RequestMethod.GET)
	@ResponseBody
	@ApiOperation(value = "Pull Po", response = String.class)
	public String pullPo(String invoicePoNo) throws ConnectException, ParserConfigurationException, TransformerException {

		
		// invoicePoNo is bound the same way: optional, and null when missing.
		return poService.pullPo(invoicePoNo);
	}
	
	@RequestMapping(value = "/sap/pullGlCode", method = RequestMethod.GET)
	@ResponseBody
	@ApiOperation(value = "Pull glCode", response = String.class)
	public String pullGlCode() throws Exception {

		
		// Takes no input. The service's string result becomes the response body.
		return glCodeService.pullGlCode();
	}
	
	@RequestMapping(value = "/services/nonPoAndPoDocumentPost", method = RequestMethod.GET, produces = {
			"application/json" })
	@ResponseBody
	@ApiOperation("Create Document for Non Po")
	public Map<String, ?> nonPoAndPoDocumentPost(@RequestParam(value = "invoiceHeaderId") Integer invoiceHeaderId) throws Exception {
		
			// invoiceHeaderId is a required query parameter, so Spring rejects a request without
			// it before this method runs.
			Map<String, ?> message = null;
			// The comparison is exact and case-sensitive. Only the literal value selects the first
			// routine; any other value, including a different letter case, goes to the second.
			if(env.getProperty("mu.ap.erp.type").equals("milacron"))
			{
				 message = nonPoService.milacronNonPoAndPoDocumentPost(invoiceHeaderId);
			}
			else 
			{
				 message = nonPoService.alghanimNonPoAndPoDocumentPost(invoiceHeaderId);
			}
		
		return message;

	}
	
	@RequestMapping(value = "/services/getOrderDetailsByCompanyCode", method = RequestMethod.GET, produces = {
	"application/json" })
	@ApiOperation("getOrderDetails")
	public void getOrderDetails(@RequestParam(value = "companyCode") String companyCode) throws Exception{
		
		// The method returns nothing, so callers get an empty body and the service call is the
		// only effect.
		orderDetailsService.getOrderDetails(companyCode);
		
		
	}
	
}
