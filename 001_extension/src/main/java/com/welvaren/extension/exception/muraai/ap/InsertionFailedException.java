/*
 * Unchecked exception that ApExceptionControllerAdvice turns into a 500 with a fixed
 * persistence-failure text. Any message or cause given here is not sent to the client.
 */
package com.welvaren.extension.exception.muraai.ap;

public class InsertionFailedException extends RuntimeException{

	private static final long serialVersionUID = 1L;
	
	public InsertionFailedException(){
	}
	
	public InsertionFailedException(String message){
		super(message);
	}
	
    public InsertionFailedException(Throwable cause) {
        super(cause);
    }

    public InsertionFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
