/*
 * Gives library code one shared Handler bound to the main looper, so posted work runs on the UI
 * thread.
 */
package a5game.lib;

import android.os.Handler;
import android.os.Looper;

public class A5Lib {
	//所有支付请求都投递到这个主线程Handler
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static Handler getHandler() {
		return handler;
	}
}
