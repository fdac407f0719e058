/*
 * Carrier-neutral pay contract: a payer answers each pay call through the callback it was given.
 */
package a5game.lib.pay;

import android.app.Activity;

public interface A5PayInterface {
	//支付计费点feeIndex，结果经a5PayCallback返回
	public void pay(int feeIndex, A5PayCallback a5PayCallback);

	public void exit(Activity activity);
}
