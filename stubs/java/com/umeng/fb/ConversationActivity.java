/*
 * Stand-in for the Umeng feedback SDK's feedback screen (no Umeng server can be had here): a plain
 * activity, declared in the app's manifest.
 */
package com.umeng.fb;

import android.app.Activity;

public class ConversationActivity extends Activity {
}
