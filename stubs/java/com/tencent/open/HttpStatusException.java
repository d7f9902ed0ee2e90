/*
 * Stand-in for the QQ open SDK's HTTP status error (QQ sign-in can't be had here).
 */
package com.tencent.open;

public class HttpStatusException extends Exception {
	public HttpStatusException(String message) {
		super(message);
	}
}
