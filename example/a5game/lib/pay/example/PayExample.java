/*
 * Runs both carriers once outside a test suite. It builds a real Robolectric Activity and
 * constructs both payers on it. It drains the main looper so MM's deferred init lands before any
 * order, queues four payments, drains the looper again, then exits both. Nothing is asserted:
 * results only go to stdout.
 */
package a5game.lib.pay.example;

import static org.robolectric.Shadows.shadowOf;

import a5game.lib.pay.A5PayCallback;
import a5game.lib.pay.CtPay;
import a5game.lib.pay.MmPay;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays a game's part: hands the library an Activity, pays two fee points through each carrier
 * and prints each result (1 success, 2 failure, 4 cancelled). Robolectric is the Android host.
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample {
	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		A5PayCallback callback = new A5PayCallback() {
			public void onPayResult(int result, int feeIndex) {
				System.out.println("onPayResult result=" + result + " feeIndex=" + feeIndex);
			}
		};

		// channelID is static, and CtPayTest shows it is read when pay runs, so it shapes every
		// CtPay's fee code.
		CtPay.channelID = "MC000001";
		CtPay ctPay = new CtPay(activity);
		MmPay mmPay = new MmPay(activity);
		shadowOf(Looper.getMainLooper()).idle();  // MM's init finishes on the main looper

		// The stubs keep their default answers here, which CtPayTest and MmPayTest show come back
		// as result 2 (failure).
		ctPay.pay(0, callback);
		ctPay.pay(1, callback);
		mmPay.pay(2, callback);
		mmPay.pay(3, callback);
		shadowOf(Looper.getMainLooper()).idle();  // the orders run on the main looper

		ctPay.exit(activity);
		mmPay.exit(activity);
	}
}
