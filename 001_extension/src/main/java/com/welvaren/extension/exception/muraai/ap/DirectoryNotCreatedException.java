/*
 * Unchecked exception with message and cause constructors. ApExceptionControllerAdvice has no
 * dedicated handler for it, so the Throwable fallback answers 500 with its message.
 */
package com.welvaren.extension.exception.muraai.ap;

public class DirectoryNotCreatedException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;
	
	public DirectoryNotCreatedException(){
	}
	
	public DirectoryNotCreatedException(String message){
		super(message);
	}
	
	
	public DirectoryNotCreatedException(Throwable cause) {
        super(cause);
    }

    public DirectoryNotCreatedException(String message, Throwable cause) {
        super(message, cause);
    }

}
