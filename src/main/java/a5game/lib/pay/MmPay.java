/*
 * Sells six purchase points through the MM SMS purchase SDK, behind A5PayInterface. The
 * constructor sets the app info and starts smsInit with a bare MmCallBack, whose onInitFinish sets
 * the shared bInitFinished flag. Until that happens, pay reports failure at once. After init, pay
 * posts smsOrder for the PayCodes entry at feeIndex, and an MmCallBack made for each order turns
 * the SDK's finish code into 1 for success or 2 for failure.
 */
package a5game.lib.pay;

import a5game.lib.A5Lib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MmPay implements A5PayInterface{
	private static final String APP_ID ="YOUR_MM_APP_ID";//由mm分配的APPID
	private static final String APP_KEY ="YOUR_MM_APP_KEY";//由mm分配的APPKEY
	
	
	//计费代码，按feeIndex排列
	private static String[] PayCodes =
	{
		"30000759402101","30000759402102","30000759402103",
		"30000759402104","30000759402105","30000759402106"		
	};


	/**
	 * Static, so constructing a new MmPay resets it to false for every instance until the init
	 * callback fires again.
	 */
	private static boolean bInitFinished;  //是否初始化完毕，没有初始化不能支付
    private static SMSPurchase purchase;  //SDK支付类
    
    private ProgressDialog mProgressDialog;
	private Activity activity;
	
    public MmPay(Activity _activity)
    {
        activity=_activity;

        bInitFinished=false;
        purchase = SMSPurchase.getInstance();
        purchase.setAppInfo(APP_ID, APP_KEY);
        purchase.smsInit(activity, new MmCallBack());
    }
    
    /**
     * The no-argument form, used only for smsInit, leaves a5PayCallback null, so that instance
     * must only receive onInitFinish.
     */
    class MmCallBack implements OnSMSPurchaseListener{
		private A5PayCallback a5PayCallback;
		private int feeIndex;
    	/**
    	 * 构造方法
    	 */
    	public MmCallBack(){
    		feeIndex=-1;
    		a5PayCallback=null;
    	}
    	
    	public MmCallBack(int _feeIndex,A5PayCallback _a5PayCallback){
    		feeIndex=_feeIndex;
    		a5PayCallback=_a5PayCallback;
    	}
    	
    	@Override
        public void onInitFinish(int code){
    		Log.e("","初始化这！！！！！！！！！！！！！！！！");
            bInitFinished=true;
        }
        
        /*
        * 计费结束回调函数
        *@ param code 支付状态码，1001或1214视为成功
        */
    	@Override
        public void onBillingFinish(int code, HashMap arg1)
        {
            // Only 1001 and 1214 count as success; any other code, for example 1002, reports
            // failure with the same feeIndex.
            if(code==1001||code==1214)
            	a5PayCallback.onPayResult(1,feeIndex);  //1：成功
            else
            	a5PayCallback.onPayResult(2,feeIndex);  //2：失败
        }
    }
    
    
	@Override
	public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
		// This failure is reported synchronously on the caller's thread, while every other result
		// arrives later through MmCallBack.
		if(!bInitFinished){  //初始化未完成，直接返回失败
			a5PayCallback.onPayResult(2,feeIndex);
			return;
		}
		
		A5Lib.getHandler().post(new Runnable(){			
			public void run() {
    			// A fresh callback for each order carries this order's index, so its result
    			// reaches this caller with that index.
    			purchase.smsOrder(activity, PayCodes[feeIndex], new MmCallBack(feeIndex,a5PayCallback));
			}
		});
	}

	@Override
	public void exit(Activity activity) {
		
	}

}
