/*
 * Stand-in for the QQ open SDK's login error (QQ sign-in can't be had here).
 */
package com.tencent.tauth;

public class UiError {
}
