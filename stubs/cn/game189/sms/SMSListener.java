/*
 * Stand-in for China Telecom's 189 SMS billing SDK, which no registry serves: the listener that
 * CtPay hands to SMS.checkFee, with only the members CtPay implements.
 */
package cn.game189.sms;

public interface SMSListener {
	public void smsOK(String feeName);

	public void smsFail(String feeName, int payType);

	public void smsCancel(String feeName, int payType);
}
