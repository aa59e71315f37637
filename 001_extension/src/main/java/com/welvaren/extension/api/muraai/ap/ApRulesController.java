/*
 * Runs invoice checks and records their outcome through four endpoints, each keyed by ids passed
 * as request parameters. Invoice validation goes to ApValidations, while exception evaluation and
 * status updates go to ApValidateExceptions. The controller adds no logic beyond passing
 * parameters through, except that one endpoint discards both the result and any failure.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApValidateExceptions;
import com.welvaren.extension.bean.muraai.ap.ApValidations;
import com.welvaren.extension.model.muraai.ap.ApExceptionResponse;
import com.welvaren.extension.model.muraai.ap.ApExceptionStatus;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({ "/enterprise/muraai/ap/rest" })
@Api(value = "Ap rules controller", description = "Operations pertaining to Invoices", basePath = "/documentation")
public class ApRulesController {

	@Autowired
	ApValidations apValidations;

	@Autowired
	ApValidateExceptions apValidateExceptions;

	// Returns the validation results, grouped by key, for the given inbound document id. The path
	// is spelled exceuteApRules, and clients must call it exactly so.
	@RequestMapping(value = "/services/exceuteApRules", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "execute ap rules", response = ApExceptionStatus.class)
	public Map<String, List<?>> exceuteApRules(@RequestParam(value = "invoiceInboundDocId") Integer invoiceInboundDocId)
			throws Exception {

		return apValidations.validateInvoice(invoiceInboundDocId);
	}

	// Returns the exceptions found for the given inbound document id, grouped by key.
	@RequestMapping(value = "/services/exceuteExceptionRules", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "execute ap rules", response = ApExceptionStatus.class)
	public Map<String, List<ApExceptionResponse>> exceuteExceptions(
			@RequestParam(value = "invoiceInboundDocId") Integer invoiceInboundDocId) throws Exception {
		return apValidateExceptions.getAllExceptions(invoiceInboundDocId);
	}
	
	// Takes a grouped exception map in the body, plus header id, group name and task id as
	// required parameters, and hands all four to the service. Nothing is returned, so the caller
	// sees only the HTTP status.
	@RequestMapping(value = "/services/updateStatus", method = RequestMethod.POST, consumes = {
			MediaType.APPLICATION_JSON_VALUE }, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiOperation(value = "updateStatus", response = ApExceptionStatus.class)
	@ResponseBody
	public void updateStatus(@RequestBody Map<String, List<ApExceptionResponse>> exceptionResponse,
			@RequestParam(value = "headerId") Integer headerId,
			@RequestParam(value = "groupName") String groupName,
			@RequestParam(value = "taskId") Integer taskId) throws Exception {
		apValidateExceptions.updateStatus(exceptionResponse,headerId,groupName,taskId);
	}
	
	// Runs the exception evaluation only for its effect. The service result is not kept, any
	// Exception it throws is caught and dropped, and the endpoint returns null in both cases.
	@RequestMapping(value = "/services/exceuteExceptionRulesWithoutException", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "execute ap rules", response = ApExceptionStatus.class)
	public Map<String, List<ApExceptionResponse>> exceuteExceptionsWithoutException(
			@RequestParam(value = "invoiceInboundDocId") Integer invoiceInboundDocId) throws Exception {
		try{
			apValidateExceptions.exceuteExceptionsWithoutException(invoiceInboundDocId);
		}catch(Exception e){
			return null;
		}
		return null;
	}
}
