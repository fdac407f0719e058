/*
 * Receives one outcome per pay request, tagged with the fee index that was asked for.
 */
package a5game.lib.pay;

public interface A5PayCallback {
	/**
	 * @param result 1：成功，2：失败，4：取消
	 * @param feeIndex 计费点序号
	 */
	public void onPayResult(int result, int feeIndex);
}
