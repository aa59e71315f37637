/*
 * Unchecked exception with no dedicated handler in ApExceptionControllerAdvice, so it ends in the
 * Throwable fallback as a 500 carrying its message.
 */
package com.welvaren.extension.exception.muraai.ap;

public class FileNotSaveException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;
	
	public FileNotSaveException(){
	}
	
	public FileNotSaveException(String message){
		super(message);
	}
	
	
	public FileNotSaveException(Throwable cause) {
        super(cause);
    }

    public FileNotSaveException(String message, Throwable cause) {
        super(message, cause);
    }

}
