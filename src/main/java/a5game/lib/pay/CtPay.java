/*
 * Sells six in-game purchase points through the cn.game189 SMS billing library, behind
 * A5PayInterface. Parallel static arrays indexed by feeIndex hold each point's code, name, prompt
 * text, success text and repeat flag. pay posts a job to A5Lib's handler that takes the entries at
 * that index, optionally rewrites the channel id, and calls SMS.checkFee with a CtCallBack. The
 * callback turns cancel, fail and ok into result codes 4, 2 and 1 for the caller's A5PayCallback.
 * The constructor calls SMS.gameStart before any pay, and exit calls SMS.gameExit.
 */
package a5game.lib.pay;

import a5game.lib.A5Lib;

import android.app.Activity;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

public class CtPay implements A5PayInterface{
	/**
	 * Null keeps the default channel; if set before pay, its value replaces the default id in the
	 * chosen fee code. Static, so it is shared by all instances.
	 */
	public static String channelID = null;		     //渠道号
	private static final	String		DEFAULT_CHANNEL_ID	= "MC099846";  //默认渠道号

	//计费代码，顺序对应FeeTips、FeeOkInfos
	
	private static String[] FeeCodes ={
		"0411C1114911022200970111022200900601MC099846000000000000000000000000",
		"0211C1114911022200970111022200900201MC099846000000000000000000000000",
		"0211C1114911022200970111022200900101MC099846000000000000000000000000",
		"0211C1114911022200970111022200900301MC099846000000000000000000000000",
		"0211C1114911022200970111022200900401MC099846000000000000000000000000",
		"0211C1114911022200970111022200900501MC099846000000000000000000000000"
	};	
	//每条计费是否重复
	private static boolean[] IsRepeateds={false,true,false,false,false,false};
	
	//计费点名称
	private static String[] FeeNames={"正版激活","海底霸王","超级进化1","超级进化2","体型锁定","超级礼包"};	
	//点击提示信息对应
	private static String[] FeeTips={
		"我有个小小的梦想，那就是-称霸全海洋。你能帮我吗？开启全部30个精彩关卡，送海底霸王道具x2！4元/条，需发一条短信。",
		"立即获得10个变身道具！无伤三星过关必备！2元/条，需发一条短信。",
		"每关开始直接以大鱼形态进入游戏，游戏初始阶段即可大展拳脚！附送海底霸王x2。2元/条，需发一条短信。",
		"每关开始直接以巨型鱼形态进入游戏，游戏初始阶段即可大展拳脚！附送海底霸王x2。2元/条，需发一条短信。",
		"被攻击时只损失成长度，体型不会被缩小！2元/条，需发一条短信。",
		"同时获得【双倍成长】+【双倍积分】+【海底霸王x3】！！2元/条，需发一条短信。"
	};
	//计费点成功后，显示信息
	private static String[] FeeOkInfos={"游戏激活成功！","购买“海底霸王”成功！",
			"购买“超级进化1”成功！","购买“超级进化2”成功！","购买“体型锁定”成功！",
			"购买“超级礼包”成功"};
	private Activity activity;

	public CtPay(Activity _activity)
    {
        activity=_activity;
		SMS.gameStart(activity);
    }

	/**
	 * Binds one purchase's index and caller callback, so the library's listener calls can report
	 * which fee point finished; pay makes a new instance for each call.
	 */
	class CtCallBack implements SMSListener{
		private int feeIndex;
		private A5PayCallback a5PayCallback;
		
		public CtCallBack(int feeIndex,A5PayCallback a5PayCallback) {
			super();
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}
		public void smsCancel(String feeDescription, int payType){
			a5PayCallback.onPayResult(4,feeIndex);  //4：取消
		}
		
		/*
		* 计费失败回调函数
		*@ param feeDescription 计费点名称
		*/
		public void smsFail(String feeDescription, int payType){
			a5PayCallback.onPayResult(2,feeIndex);  //2：失败
		}
		/*
		* 计费成功回调函数
		*@ param feeDescription 计费点名称
		*/
		public void smsOK(String feeDescription){
			a5PayCallback.onPayResult(1,feeIndex);  //1：成功
		}
	}
	
	@Override
	public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
		// Posting to the shared handler runs checkFee on that handler's thread whatever thread pay
		// is called from; a feeIndex outside 0 to 5 throws inside the posted job, not in pay.
		A5Lib.getHandler().post(new Runnable(){			
			public void run() {
				String feeCode=FeeCodes[feeIndex];
				if(channelID!=null){
					// String.replace swaps every occurrence, so with channelID "MC000001" each
					// "MC099846" in the code becomes "MC000001"; a code without it is left
					// unchanged.
					feeCode=feeCode.replace(DEFAULT_CHANNEL_ID, channelID);  //把默认渠道号替换成用户的渠道号
				}
				// The last argument is the repeat flag for this index, which is true only for
				// index 1.
				SMS.checkFee(FeeNames[feeIndex],activity,
					new CtCallBack(feeIndex,a5PayCallback),
					feeCode,
					FeeTips[feeIndex],
					FeeOkInfos[feeIndex],
					IsRepeateds[feeIndex]);
			}
		});
	}
	
	@Override
	public void exit(Activity activity) {
		SMS.gameExit(activity);
		
	}


}
