/*
 * Stand-in for the QQ open SDK's no-network error (QQ sign-in can't be had here).
 */
package com.tencent.open;

public class NetworkUnavailableException extends Exception {
}
