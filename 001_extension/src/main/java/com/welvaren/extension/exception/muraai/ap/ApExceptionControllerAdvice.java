/*
 * Turns exceptions thrown from Spring MVC controllers into RestResponse bodies with matching HTTP
 * status codes, with one handler method per exception type. Spring picks the handler whose
 * declared type is closest to the thrown class. The Throwable handler therefore answers only for
 * types no other method here matches, such as FileNotSaveException. Highest-precedence ordering
 * puts this advice ahead of other controller advice for the same types. Each @ResponseStatus sets
 * the reply status, and the same numeric code is repeated inside the body.
 */
package com.welvaren.extension.exception.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.RestResponse;

import javax.servlet.http.HttpServletResponse;

import org.aspectj.lang.annotation.Aspect;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.context.request.WebRequest;

@ControllerAdvice
@Aspect
@Order(Ordered.HIGHEST_PRECEDENCE)
public class ApExceptionControllerAdvice {

	/**
	 * Returns a fixed 400 text; the exception's own message is not copied into the body.
	 */
	@ExceptionHandler(InvalidRequestPraramException.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	@ResponseBody
	public RestResponse handleInvalidRequestPraramException(Throwable t, WebRequest request, HttpServletResponse response) {
		return new RestResponse("Invalid Request Param",HttpStatus.BAD_REQUEST.value());
	}
	
	@ExceptionHandler(InvalidRequestURLException.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	@ResponseBody
	public RestResponse handleInvalidRequestURLException(Throwable t, WebRequest request, HttpServletResponse response) {
		return new RestResponse("Invalid request or URL",HttpStatus.BAD_REQUEST.value());
	}
	
	/**
	 * Unlike the request-parameter and URL handlers, passes the exception message as the third
	 * RestResponse argument, so the parser's detail reaches the client.
	 */
	@ExceptionHandler(JsonParseException.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	@ResponseBody
	public RestResponse handleJsonParseException(Throwable t, WebRequest request, HttpServletResponse response) {
		return new RestResponse("Exception while parsing  JSON",HttpStatus.BAD_REQUEST.value(),t.getMessage());
	}
	
	/**
	 * Spring's RestTemplate raises ResourceAccessException on I/O failures such as a refused
	 * connection; this maps it to 500 and includes the exception message.
	 */
	@ExceptionHandler(ResourceAccessException.class)
	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	@ResponseBody
	public RestResponse handleConnectionException(Throwable t, WebRequest request, HttpServletResponse response) {
		return new RestResponse("SAP Server not reachable",HttpStatus.INTERNAL_SERVER_ERROR.value(),t.getMessage());
	}
	
	/**
	 * Fallback for anything not matched more closely. An exception built with a no-arg constructor
	 * has a null message, so the third argument is then null.
	 */
	@ExceptionHandler(Throwable.class)
	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	@ResponseBody
	public RestResponse handleOtherException(Throwable t, WebRequest request, HttpServletResponse response) {
		return new RestResponse("Server error", HttpStatus.INTERNAL_SERVER_ERROR.value(),t.getMessage());
	}
	
	/**
	 * Needs the exception to carry a RestResponse, set by its RestResponse constructor or
	 * setMessage. Message and other details are copied from it, while the status is forced to 400.
	 */
	@ExceptionHandler(ValidatorException.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	@ResponseBody
	public RestResponse handleValidatorException(ValidatorException val) {
		return new RestResponse(val.getRestResponse().getMessage(),HttpStatus.BAD_REQUEST.value(),val.getRestResponse().getOtherDetails());
	}
	
	@ExceptionHandler(NoRecordFoundException.class)
	@ResponseStatus(HttpStatus.NOT_FOUND)
	@ResponseBody
	public RestResponse handleNoAssociationFoundException(Throwable t, WebRequest request, HttpServletResponse response) {
		return new RestResponse("No record was found", HttpStatus.NOT_FOUND.value());
	}
	
	/**
	 * Answers 409 with a fixed text and never reads the RestResponse a DuplicateRecordException
	 * can hold.
	 */
	@ExceptionHandler(DuplicateRecordException.class)
	@ResponseStatus(HttpStatus.CONFLICT)
	@ResponseBody
	public RestResponse handleDuplicateAssociationException(Throwable t, WebRequest request, HttpServletResponse response) {
		return new RestResponse("Record already exists", HttpStatus.CONFLICT.value());
	}
	
	 
	@ExceptionHandler(InsertionFailedException.class)
	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	@ResponseBody
	public RestResponse handleInsertionFailedException(Throwable t, WebRequest request, HttpServletResponse response) {
		return new RestResponse("Server failed to persist data",HttpStatus.INTERNAL_SERVER_ERROR.value());
	}
	
	@ExceptionHandler(PropertiesMissingException.class)
	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	@ResponseBody
	public RestResponse handlePropertiesMissingException(Throwable t, WebRequest request, HttpServletResponse response) {
		return new RestResponse("Properties values are missing",HttpStatus.INTERNAL_SERVER_ERROR.value());
	}

}
