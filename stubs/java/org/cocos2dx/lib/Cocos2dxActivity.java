/*
 * Stand-in for the Cocos2d-x engine's activity: a plain Activity. The engine's GL view and
 * renderer are not rebuilt here; the game's own activity only needs this base class.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
