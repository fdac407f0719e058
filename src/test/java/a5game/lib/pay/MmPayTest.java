/*
 * Checks MmPay against the MM stub. A pay made before the stub's posted onInitFinish runs fails at
 * once and orders nothing. After init, each pay orders one pay code and reports 1 only for billing
 * codes 1001 and 1214, and 2 for any other code.
 */
package a5game.lib.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MmPayTest {
	private final List<int[]> results = new ArrayList<>();
	private final A5PayCallback callback = (result, feeIndex) -> results.add(new int[] {result, feeIndex});
	private final MmPay mmPay = new MmPay(Robolectric.buildActivity(Activity.class).setup().get());

	@After
	public void tearDown() {
		// SMSPurchase is a process-wide singleton, so a billing code set here would carry into the
		// next test.
		SMSPurchase.getInstance().setBillingCode(SMSPurchase.NOT_PAID);
	}

	private int[] payAndIdle(int feeIndex) {
		results.clear();
		mmPay.pay(feeIndex, callback);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, results.size());
		return results.get(0);
	}

	@Test
	public void payBeforeInitFailsAtOnce() {
		// The looper has not run, so init is still pending: the answer is [2, 2] on the spot and
		// no smsOrder is logged.
		mmPay.pay(2, callback);
		assertEquals(1, results.size());
		assertArrayEquals(new int[] {2, 2}, results.get(0));
		assertEquals(0, ShadowLog.getLogsForTag(SMSPurchase.TAG).size());
	}

	@Test
	public void payAfterInitOrdersThePayCodeAndTakesOnly1001And1214AsSuccess() {
		// Delivers the init result the stub posted, so later pays reach smsOrder.
		shadowOf(Looper.getMainLooper()).idle();
		SMSPurchase.getInstance().setBillingCode(1001);
		assertArrayEquals(new int[] {1, 1}, payAndIdle(1));
		// Fee index 1 was sent to the stub as this pay code.
		assertEquals("smsOrder 30000759402102", ShadowLog.getLogsForTag(SMSPurchase.TAG).get(0).msg);
		SMSPurchase.getInstance().setBillingCode(1214);
		assertArrayEquals(new int[] {1, 4}, payAndIdle(4));
		// 1002 is not on the success list, so fee index 0 reports 2.
		SMSPurchase.getInstance().setBillingCode(1002);
		assertArrayEquals(new int[] {2, 0}, payAndIdle(0));
	}
}
