/*
 * Provides REST endpoints to read, save and delete the validations defined for an exception, and
 * each endpoint delegates to ApExceptionValidationsService. Reads and deletes pass straight
 * through. A save first runs validateExceptionValidation, which gathers every missing field across
 * the posted list into one message. On any failure it throws a ValidatorException with status 400
 * before the service is called.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptionValidations;
import com.welvaren.extension.bean.muraai.ap.ApExceptionValidationsService;
import com.welvaren.extension.bean.muraai.ap.RestResponse;
import com.welvaren.extension.exception.muraai.ap.ValidatorException;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({ "/enterprise/muraai/ap/rest" })
public class ApExceptionValidationController {

	@Autowired
	ApExceptionValidationsService apExceptionValidationsService;

	// Looks up validations by the required exceptionId query parameter and returns the service
	// result unchanged.
	@RequestMapping(value = "/services/getExceptionValidationByExceptionId", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public Iterable<ApExceptionValidations> getExceptionValidationByExceptionId(
			@RequestParam(value = "exceptionId") Integer exceptionId) {

		return apExceptionValidationsService.getApExceptionValidationByExceptionId(exceptionId);
	}

	@RequestMapping(value = "/services/saveApExceptionValidation", method = RequestMethod.POST, consumes = {
			MediaType.APPLICATION_JSON_VALUE }, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiOperation(value = "Save Exceptions Validations in exception validations", response = ApExceptionValidations.class)
	public Iterable<ApExceptionValidations> saveApExceptionValidation(
			@RequestBody List<ApExceptionValidations> validationList) throws Exception {
		// Validation must come first: a failure throws, so the list never reaches the service.
		validateExceptionValidation(validationList);
		return apExceptionValidationsService.saveApExceptionValidation(validationList);
	}

	// Checks five required fields on each validation (table, column, mono operator, non-PO flag
	// and error code) and collects every failure rather than stopping at the first. There are no
	// ordering rules between items. Each message carries the item's 1-based position from indexOf,
	// and every message after the first is preceded by " ,  ". Example: item 1 lacking a column
	// and item 3 lacking an error code yields "Column is not selected 1 ,  Error Code is not
	// selected 3".
	private void validateExceptionValidation(List<ApExceptionValidations> validationList) {
		StringBuilder validationMessages = new StringBuilder();
		for (ApExceptionValidations ev : validationList) {
			if (ev.getTable() == null) {
				if (validationMessages.length() == 0) {
					validationMessages.append("Table is not selected " + (validationList.indexOf(ev) + 1));
				} else {
					validationMessages.append(" ,  ").append(
							"Table is not selected " + (validationList.indexOf(ev) + 1));
				}
			}
			if (ev.getColumn() == null) {
				if (validationMessages.length() == 0) {
					validationMessages.append("Column is not selected " + (validationList.indexOf(ev) + 1));
				} else {
					validationMessages.append(" ,  ").append(
							"Column is not selected " + (validationList.indexOf(ev) + 1));
				}
			}
			if (ev.getMonoOpreratorId() == null) {
				if (validationMessages.length() == 0) {
					validationMessages.append("Mono Operator is not selected " + (validationList.indexOf(ev) + 1));
				} else {
					validationMessages.append(" ,  ").append("Mono Operator is not selected " + (validationList.indexOf(ev) + 1));
				}
			}
			if (ev.getIsNonPo() == null) {
				if (validationMessages.length() == 0) {
					validationMessages.append("Is Non PO is not selected " + (validationList.indexOf(ev) + 1));
				} else {
					validationMessages.append(" ,  ").append(
							"Is Non PO is not selected " + (validationList.indexOf(ev) + 1));
				}
			}
			if (ev.getErrorCode() == null) {
				if (validationMessages.length() == 0) {
					validationMessages.append("Error Code is not selected " + (validationList.indexOf(ev) + 1));
				} else {
					validationMessages.append(" ,  ").append(
							"Error Code is not selected " + (validationList.indexOf(ev) + 1));
				}
			}
		}
		// An empty builder means no failures, so an empty list passes. Otherwise the combined text
		// goes into a RestResponse with status 400.
		if (StringUtils.hasText(validationMessages.toString())) {
			throw new ValidatorException(new RestResponse("Validation Failed",
					HttpStatus.BAD_REQUEST.value(), validationMessages.toString()));
		}
	}

	// Deletes by a posted JSON array of validation ids, with no check in this controller; the
	// service's RestResponse is returned as is.
	@RequestMapping(value = "/services/deleteExceptionValidation", method = RequestMethod.POST, consumes = {
			MediaType.APPLICATION_JSON_VALUE }, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	@ApiOperation(value = "Delete Exceptions Validations from exception validations", response = ApExceptionValidations.class)
	public RestResponse deleteApExceptionValidation(@RequestBody List<Integer> validationIdList) throws Exception {

		return apExceptionValidationsService.deleteApExceptionValidation(validationIdList);
	}
}
