/*
 * Stand-in for China Mobile's MM SMS purchase SDK, which no registry serves. It sends no SMS:
 * smsInit reports onInitFinish later through the main looper, and smsOrder logs the pay code it
 * was asked for and answers onBillingFinish with a code that is not a success. Only a test's own
 * call to setBillingCode changes that code.
 */
package mm.sms.purchasesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class SMSPurchase {
	public static final String TAG = "SMSPurchase";
	public static final int NOT_PAID = 0;

	private static SMSPurchase instance;
	private int billingCode = NOT_PAID;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	/** For tests only: the code that smsOrder answers from now on. */
	public void setBillingCode(int code) {
		billingCode = code;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Activity activity, final OnSMSPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onInitFinish(0);
			}
		});
	}

	public void smsOrder(Activity activity, String payCode, OnSMSPurchaseListener listener) {
		Log.i(TAG, "smsOrder " + payCode);
		listener.onBillingFinish(billingCode, new HashMap());
	}
}
