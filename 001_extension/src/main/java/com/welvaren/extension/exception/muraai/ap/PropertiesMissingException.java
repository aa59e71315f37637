/*
 * Unchecked exception that ApExceptionControllerAdvice maps to 500 with a fixed missing-properties
 * text. Its own message and cause are not included.
 */
package com.welvaren.extension.exception.muraai.ap;

public class PropertiesMissingException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;
	
	public PropertiesMissingException(){
	}
	
	public PropertiesMissingException(String message){
		super(message);
	}
	
	
    public PropertiesMissingException(Throwable cause) {
        super(cause);
    }

    public PropertiesMissingException(String message, Throwable cause) {
        super(message, cause);
    }

}
