package com.welvaren.service.exception;

/**
 * Stand-in for the host process server's exception for a request it refuses (the host is not
 * served by any registry).
 */
public class BadRequestException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BadRequestException(String message) {
		super(message);
	}
}
