/*
 * Static helpers that read device, network, package and preference state and launch system
 * intents, all through the one Activity stored by init. init must run before any other method,
 * because every other method uses mActivity as its context. Each preference method reopens the
 * same shared-preferences file and caches it in the static preferences field. writeIsRead and
 * IsRead form a set-and-check pair on the IS_READ key.
 */
package com.callevik.lib.jni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.callevik.lib.R;

public class NativeCallJni {
	
    public static String TAG="NativeCallJni";
    static SharedPreferences preferences;
    static SharedPreferences.Editor editor ;
    /**
     * Name of the preferences file that every preference method opens; IS_READ is the only key
     * this class writes.
     */
    static String NEW_FILE_NAME = "newUserData";
    static String IS_READ = "isRead";
    /**
     * Value that writeIsRead stores; because it is a constant true, this class can set the flag
     * but never clear it.
     */
    static final boolean isRead=true;
	static Activity mActivity = null;
    /**
     * The activity is held in a static field and serves as the context for every other method, so
     * this call must come first.
     */
    public static void init(Activity activity) 
    {
    	mActivity=activity;
    }
    	
    public static boolean isConnected()
    {
    	ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo info = cm.getActiveNetworkInfo();
    	// With no active network, such as in airplane mode, getActiveNetworkInfo returns null, so
    	// report not connected instead of dereferencing it.
    	if (info == null)
    		return false;
    	return info.isConnected();
    }
    
    public static String getVersionName()
    {
    	PackageManager manager = mActivity.getPackageManager();
    	// Stays empty if the package lookup throws, so that path returns an empty string rather
    	// than null.
    	String versionName = "";
		try {
			PackageInfo info = manager.getPackageInfo(mActivity.getPackageName(), 0);
			versionName = info.versionName;
		} catch (NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		}

    	return versionName;
    }
    
    public static int getVersionCode()
    {
    	PackageManager manager = mActivity.getPackageManager();
    	// Zero is what callers get when the lookup throws.
    	int versionCode = 0;
    	try {
			PackageInfo info = manager.getPackageInfo(mActivity.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		}

    	return versionCode;
    }
    
    public static String getIMEI() {
		return ((TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}	
    
    public static void addShortCut() {
    	// Broadcasts the launcher install-shortcut action with the app name, the icon resource and
    	// an intent that relaunches the current activity class.
    	Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
    	shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, mActivity.getString(R.string.app_name));
    	shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(mActivity, R.drawable.icon));
    	shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(mActivity, mActivity.getClass()));
    	mActivity.sendBroadcast(shortcut);
    }
  
    
    public static String getCarrier() {
    	// The result stays empty only when getSimOperator returns null; any operator code not
    	// listed below yields UNKNOWN.
    	String carrier="";
    	TelephonyManager telManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
    	String operator = telManager.getSimOperator();
    	if (operator != null) {
    		if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
    			carrier="中国移动";
    		} else if (operator.equals("46001")) {
    			carrier="中国联通";
    		} else if (operator.equals("46003")) {
    			carrier="中国电信";
    		} else {
    			carrier="UNKNOWN";
    		}
    	}
		return carrier;
	}
    
    public static String getPreferenceStrValue(String key) {
    	// A missing key reads as an empty string here and as false in the boolean getter.
    	preferences =mActivity.getSharedPreferences(NEW_FILE_NAME, Context.MODE_APPEND);
    	return preferences.getString(key, "");
    }
    public static boolean getPreferenceBoolValue(String key) {
    	preferences =mActivity.getSharedPreferences(NEW_FILE_NAME, Context.MODE_APPEND);
    	return preferences.getBoolean(key, false);
    }
    
    public static void writeIsRead () {
    	preferences=mActivity.getSharedPreferences(NEW_FILE_NAME, Context.MODE_APPEND);     
        try {  
            // commit writes synchronously; any exception while editing is caught and ignored, so
            // IsRead keeps returning its earlier value.
            editor = preferences.edit();
            editor.putBoolean(IS_READ, isRead);
            editor.commit();  
        } catch (Exception e) {  
        }
    }
    
    public static boolean IsRead() {
    	preferences=mActivity.getSharedPreferences(NEW_FILE_NAME, Context.MODE_APPEND);
    	// Returns false until writeIsRead has committed the flag.
    	return preferences.getBoolean(IS_READ, false);
    }

    public static void callNativeBrowser(String urlString)
    {
    	// Uri.parse accepts any string; the scheme decides which viewer opens, and startActivity
    	// throws if no activity handles the intent.
    	Intent httpIntent = new Intent(Intent.ACTION_VIEW);
    	httpIntent.setData(Uri.parse(urlString));
    	mActivity.startActivity(httpIntent);
    }
}
