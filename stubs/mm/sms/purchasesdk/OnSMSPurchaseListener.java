/*
 * Stand-in for China Mobile's MM SMS purchase SDK, which no registry serves: the listener that
 * MmPay hands to SMSPurchase, with only the members MmPay implements.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	public void onInitFinish(int code);

	public void onBillingFinish(int code, HashMap info);
}
