/*
 * Unchecked exception not named by any handler in ApExceptionControllerAdvice. It falls to the
 * Throwable fallback, which returns 500 and passes along its message.
 */
package com.welvaren.extension.exception.muraai.ap;

public class ProcessInvicationException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	public ProcessInvicationException(){
	}
	
	public ProcessInvicationException(String message){
		super(message);
	}
	
	
    public ProcessInvicationException(Throwable cause) {
        super(cause);
    }

    public ProcessInvicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
