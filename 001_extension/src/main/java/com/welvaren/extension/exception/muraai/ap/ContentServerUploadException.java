/*
 * Unchecked exception with the four usual RuntimeException constructors. No handler in
 * ApExceptionControllerAdvice names it, so it reaches the Throwable fallback as a 500 "Server
 * error".
 */
package com.welvaren.extension.exception.muraai.ap;

public class ContentServerUploadException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;
	
	public ContentServerUploadException(){
	}
	
	public ContentServerUploadException(String message){
		super(message);
	}
	
	
	public ContentServerUploadException(Throwable cause) {
        super(cause);
    }

    public ContentServerUploadException(String message, Throwable cause) {
        super(message, cause);
    }

}
