/*
 * Checks CtPay against the SMS stub. Each pay is held until the main looper runs and then reports
 * exactly once with its own fee index. The stub's unpaid, paid and cancelled answers become 2, 1
 * and 4. The fee code carries the static channelID in place of a default channel.
 */
package a5game.lib.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.game189.sms.SMS;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CtPayTest {
	private final List<int[]> results = new ArrayList<>();
	private final A5PayCallback callback = (result, feeIndex) -> results.add(new int[] {result, feeIndex});
	private final CtPay ctPay = new CtPay(Robolectric.buildActivity(Activity.class).setup().get());

	@After
	public void tearDown() {
		// The SMS answer and channelID are static and outlive this instance, so each test restores
		// them for the next one.
		SMS.setAnswer(SMS.UNPAID);
		CtPay.channelID = null;
	}

	private int[] payAndIdle(int feeIndex) {
		results.clear();
		ctPay.pay(feeIndex, callback);
		// CtPay must post the order, not call checkFee inline; only idling the main looper lets
		// the callback fire.
		assertTrue("answered before the main looper ran", results.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, results.size());
		return results.get(0);
	}

	@Test
	public void payAnswersWithItsFeeIndexOnceTheMainLooperRuns() {
		assertArrayEquals(new int[] {2, 0}, payAndIdle(0));
		SMS.setAnswer(SMS.PAID);
		assertArrayEquals(new int[] {1, 3}, payAndIdle(3));
		SMS.setAnswer(SMS.CANCELLED);
		assertArrayEquals(new int[] {4, 5}, payAndIdle(5));
	}

	@Test
	public void channelIdReplacesTheDefaultChannelInTheFeeCode() {
		// The first pay logs the default channel MC099846 and the second the one set below, in
		// call order.
		payAndIdle(1);
		CtPay.channelID = "MC123456";
		payAndIdle(1);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(SMS.TAG);
		assertEquals("checkFee 海底霸王 0211C1114911022200970111022200900201MC099846000000000000000000000000", logs.get(0).msg);
		assertEquals("checkFee 海底霸王 0211C1114911022200970111022200900201MC123456000000000000000000000000", logs.get(1).msg);
	}
}
