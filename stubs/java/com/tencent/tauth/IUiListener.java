/*
 * Stand-in for the QQ open SDK's login listener (QQ sign-in can't be had here).
 */
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener {
	void onComplete(JSONObject response);

	void onError(UiError error);

	void onCancel();
}
