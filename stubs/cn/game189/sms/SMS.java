/*
 * Stand-in for China Telecom's 189 SMS billing SDK, which no registry serves. It sends no SMS:
 * checkFee logs the fee name and fee code it was asked for and answers unpaid (smsFail). Only a
 * test's own call to setAnswer makes it answer paid or cancelled.
 */
package cn.game189.sms;

import android.app.Activity;
import android.util.Log;

public class SMS {
	public static final String TAG = "SMS";
	public static final int UNPAID = 0;
	public static final int PAID = 1;
	public static final int CANCELLED = 2;

	private static int answer = UNPAID;

	/** For tests only: how checkFee answers from now on. */
	public static void setAnswer(int _answer) {
		answer = _answer;
	}

	public static void gameStart(Activity activity) {
	}

	public static void checkFee(String feeName, Activity activity, SMSListener listener,
			String feeCode, String tip, String okInfo, boolean isRepeated) {
		Log.i(TAG, "checkFee " + feeName + " " + feeCode);
		if (answer == PAID) {
			listener.smsOK(feeName);
		} else if (answer == CANCELLED) {
			listener.smsCancel(feeName, 0);
		} else {
			listener.smsFail(feeName, 0);
		}
	}

	public static void gameExit(Activity activity) {
	}
}
