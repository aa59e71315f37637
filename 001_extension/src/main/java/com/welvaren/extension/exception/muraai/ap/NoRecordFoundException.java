package com.welvaren.extension.exception.muraai.ap;

/**
 * Unchecked. The advice maps it to 404 with fixed text.
 */
public class NoRecordFoundException extends RuntimeException{

	private static final long serialVersionUID = 1L;

	public NoRecordFoundException(String message){
		super(message);
	}
}
