/*
 * Builds a signed payment order and passes it, with a result handler, to MobileSecurePayer on the
 * UI thread, then shows a "paying" progress dialog. The result comes back to PayHandler, which
 * reads the resultStatus code. On "9000" it shows a success dialog and calls the native
 * onPayDoneCallBack. The activity, handler, progress dialog and detection flag are all static, so
 * the constructor must run before payment or detectMobile_sp.
 */
package com.callevik.lib.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.callevik.lib.R;

import java.net.URLEncoder;

public class AlipayInterface {
	/**
	 * Implemented in native code and called only after a result status of "9000".
	 */
	public static native void onPayDoneCallBack() ;
    protected static final String TAG = "AlipayInterface";
    
    static Activity mActivity = null; 
    static PayHandler mHandler = null;
    private static ProgressDialog mProgress = null;
    private static String paySuccessNotice = "购买成功。银子到账可能延迟,请稍候查询";
    
    private static boolean result=false;
    public AlipayInterface(Activity activity)
    {
    	mActivity=activity;
    	mHandler = new PayHandler();
    }

    //生成签名URL
    public static void payment(String productSrcString, String strSign) {

        Log.i(TAG, "start to payment " +  productSrcString + "\r\n" + strSign);
        try {
            //仅需对sign 做URL编码
            String sign = URLEncoder.encode(strSign);
            // For an order string P and signature S, info becomes P&sign="<URL-encoded
            // S>"&sign_type="RSA". Only the signature is URL-encoded.
            final String info = productSrcString + "&sign=" + "\"" + sign + "\"" + "&" + getSignType();
            final MobileSecurePayer msp = new MobileSecurePayer();
            mActivity.runOnUiThread(new Runnable() {
            public void run() {
                Log.i(TAG, "start to pay");
            if (detectMobile_sp())
            {

                    // PayHandler only acts on messages whose what is 1, the same value passed
                    // here.
                    boolean bRet = msp.pay(info, mHandler,
	                        1, mActivity);
                        
                        if(bRet)
                        {
                            //此处进行显示progressdialog
                            closeProgress();
                            // Any earlier dialog is closed first, so its reference is not lost
                            // without being dismissed.
                            mProgress = BaseHelper.showProgress(mActivity, null, "正在支付", false, true);            
	                    }
            }
            }
            });
        } catch (Exception e) {
        	// Any exception while encoding or building the order string ends here as a short
        	// failure toast.
        	Toast.makeText(mActivity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
        }

    }
    //监测支付组件是否存在
    public static boolean detectMobile_sp(){
        Log.i(TAG, "ready to detectMobile_sp()");
        // The check runs on the UI thread and stores its outcome in the static result field, whose
        // value is what this method returns.
        mActivity.runOnUiThread(new Runnable() {
        public void run() {
        MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(mActivity);            
        //检测安全支付服务是否安装
        boolean isMobile_spExist = mspHelper.detectMobile_sp();
        if (!isMobile_spExist){
            closeProgress();
        	result=false;
        }
        else{
        	closeProgress();
        	result=true;
        }
        }
        });
        return result;
    }
    static String getSignType() {
        return "sign_type=" + "\"" + "RSA" + "\"";
    }
    //关闭 进度条
    static void closeProgress() {
        try {
            if (mProgress != null) {
            	mProgress.dismiss();
            	mProgress = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
    //处理 msp返回 状态码相关信息    
    class PayHandler extends Handler{
        public void handleMessage(Message msg) {
    	try{
            String strRet = (String) msg.obj;
            Log.e(TAG,strRet);
            switch (msg.what){
	        case 1: {
	            closeProgress();
	            BaseHelper.log(TAG, strRet);
	            //解析 结果
	            try{
	            	
	            	// "resultStatus={" is 14 characters, so for "resultStatus={9000};memo={...}"
	            	// the substring between that prefix and "};memo=" is "9000".
	            	String tradeStatus ="resultStatus={";
	            	int statusStart = strRet.indexOf("resultStatus=");
	            	statusStart+=tradeStatus.length();
	            	// If "};memo=" is absent, statusEnd is -1 and substring throws, so the catch
	            	// below shows the raw result text in a dialog.
	            	int statusEnd = strRet.indexOf("};memo=");
	            	tradeStatus =strRet.substring(statusStart,statusEnd);
	            		
	            	// Only "9000" counts as success, and any other code is just logged.
	            	if (tradeStatus.equals("9000"))
		            {
		                BaseHelper.showDialog(mActivity, "系统提示", paySuccessNotice, R.drawable.infoicon);
		                Log.i(TAG,"支付成功");
		                onPayDoneCallBack();
                    }
		            else
		            {
		                //判断resultStatus 为非“9000”则代表可能支付失败
		                Log.i(TAG,"支付失败。交易状态码:"+tradeStatus);
		            }	
	            }catch(Exception e){
	            e.printStackTrace();
	            BaseHelper.showDialog(mActivity,"提示",strRet,R.drawable.infoicon);
	            }      
	            break;
	        }
	        default:
	            break;
            }
            super.handleMessage(msg);
        }
		catch(Exception e)
		{
			e.printStackTrace();
		}
        }
        
    }
    
    static class AlixOnCancelListener implements DialogInterface.OnCancelListener {
        Activity mcontext;
        AlixOnCancelListener(Activity context) {
            mcontext = context;
        }

        public void onCancel(DialogInterface dialog) {
            // Cancelling a dialog is turned into a synthetic back-key press on the stored
            // activity.
            mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }
}
