/*
 * Unchecked exception answered by ApExceptionControllerAdvice with 400 and a fixed text, so the
 * message passed to these constructors never reaches the client.
 */
package com.welvaren.extension.exception.muraai.ap;

public class InvalidRequestPraramException extends RuntimeException{

	private static final long serialVersionUID = 1L;
	
	public InvalidRequestPraramException(){
	}
	
	public InvalidRequestPraramException(String message){
		super(message);
	}
	
	
    public InvalidRequestPraramException(Throwable cause) {
        super(cause);
    }

    public InvalidRequestPraramException(String message, Throwable cause) {
        super(message, cause);
    }

}
