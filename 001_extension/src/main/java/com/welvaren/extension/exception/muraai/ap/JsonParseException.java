package com.welvaren.extension.exception.muraai.ap;

/**
 * Unchecked. The advice maps it to 400 and returns its message in the details.
 */
public class JsonParseException extends RuntimeException{

	private static final long serialVersionUID = 1L;

	public JsonParseException(String message){
		super(message);
	}
}
