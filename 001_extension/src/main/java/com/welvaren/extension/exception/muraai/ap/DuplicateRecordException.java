/*
 * Unchecked exception that wraps a message or cause, or instead carries a RestResponse given to
 * its constructor or setter. ApExceptionControllerAdvice answers it with 409 and a fixed text.
 * When built from a RestResponse, the message and cause stay null.
 */
package com.welvaren.extension.exception.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.RestResponse;

public class DuplicateRecordException extends RuntimeException{

	private static final long serialVersionUID = 1L;
	private RestResponse restResponse;
	
	public DuplicateRecordException(){
	}
	
	public DuplicateRecordException(String message){
		super(message);
	}
	
    public DuplicateRecordException(Throwable cause) {
        super(cause);
    }

	public RestResponse getRestResponse() {
		return restResponse;
	}

	public void setRestResponse(RestResponse restResponse) {
		this.restResponse = restResponse;
	}

	 public DuplicateRecordException(String message, Throwable cause) {
	        super(message, cause);
	    }
	 
	 public DuplicateRecordException(RestResponse restResponse){
		 this.restResponse=restResponse;
	 }
}
