/*
 * Unchecked exception whose payload is a RestResponse. ApExceptionControllerAdvice reads that
 * payload's message and other details into a 400 reply. It needs the RestResponse constructor or
 * setMessage, which replaces the RestResponse, not a text.
 */
package com.welvaren.extension.exception.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.RestResponse;

public class ValidatorException extends RuntimeException{

	private static final long serialVersionUID = 1L;
	private RestResponse restResponse;
	
	
	public ValidatorException(){
	}
	
	
    public ValidatorException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public ValidatorException(RestResponse restResponse){
    	this.restResponse =  restResponse;
    }


	public RestResponse getRestResponse() {
		return restResponse;
	}


	public void setMessage(RestResponse restResponse) {
		this.restResponse = restResponse;
	}
    
	
}
