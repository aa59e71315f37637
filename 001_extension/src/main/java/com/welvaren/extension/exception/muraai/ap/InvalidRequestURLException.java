/*
 * Unchecked exception that ApExceptionControllerAdvice maps to 400 with a fixed invalid-request
 * text. The message and cause set here stay server-side.
 */
package com.welvaren.extension.exception.muraai.ap;

public class InvalidRequestURLException extends RuntimeException{

	private static final long serialVersionUID = 1L;
	
	public InvalidRequestURLException(){
	}
	
	public InvalidRequestURLException(String message){
		super(message);
	}
	
	
    public InvalidRequestURLException(Throwable cause) {
        super(cause);
    }

    public InvalidRequestURLException(String message, Throwable cause) {
        super(message, cause);
    }

}
