/*
 * Forwards game analytics calls from the Lua side to the Umeng game SDK through one shared
 * UMHelper instance. init must run first: it stores the activity that onResume, onPause,
 * reportError and setEvent pass to the SDK, and it starts the agent. The payment, item, account,
 * level and player-level methods pass their arguments straight through to UMGameAgent. setEvent
 * also parses a flat key/value string into a map before sending it to MobclickAgent.
 */
package org.cocos2dx.lua;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Descripion: 用于统计报表的sdk工具
 */
public class UMHelper {
	
	
	/**
	 * This field is static and is set only by init, so every caller shares the activity from the
	 * last init call.
	 */
	private static Cocos2dxActivity _activity=null;
	
	/*
	 * 单例
	 */
	private static class UMHelperHolder { 
		/**
		 * The holder class is loaded only on the first getInstance call, and JVM class
		 * initialization creates INSTANCE exactly once.
		 */
		public static final UMHelper INSTANCE = new UMHelper(); 
	} 
	public static UMHelper getInstance() { 
		return UMHelperHolder.INSTANCE; 
	}
	
	/*
	 * 初始化成员变量
	 */
	public void init(Cocos2dxActivity activity){
		_activity=activity;
		
		// Debug mode is turned on for every init call; it is not tied to a build flag.
		UMGameAgent.setDebugMode(true);//打开调试开关
		UMGameAgent.init(_activity);
	}
	
	
	/*
	 * 统计消费金额 PAY FUCTION Begin.
	 */
	
	//-------------------------------------------
	//1.玩家的充值金额统计
	public void pay(float realPrice, int gameCoin, int payChannel) {
		// 参数1：人民币（单位：元）
		// 参数2：游戏币
		// 参数3：支付渠道
		UMGameAgent.pay(realPrice, gameCoin, payChannel);
	}
	
	//-------------------------------------------
	//2.玩家在游戏内购买道具
	public void buy(String itemName, int amount, float perPrice) {
		// 参数1：道具名称
		// 参数2：道具购买数量
		// 参数3：道具购买单价
		UMGameAgent.buy(itemName, amount, perPrice);
	}
	
	
	//-------------------------------------------
	//3.玩家购买消耗道具
	public void use(String itemName, int amount, float perPrice) {
		// 参数1：道具名称
		// 参数2：道具使用数量
		// 参数3：道具单价
		UMGameAgent.use(itemName, amount, perPrice);
	}
	
	
	//-------------------------------------------
	//4.奖励玩家元宝
	public void bonus_gold(int coin, int trigger) {
		// 参数1：元宝数量
		// 参数2：元宝获取原因
		UMGameAgent.bonus(coin, trigger);
	}
	
	
	//-------------------------------------------
	//5.游戏奖励
	public void bonus(String itemName, int amount, float perPrice, int trigger) {
		// 参数1：道具名称
		// 参数2：道具数量
		// 参数3：道具单价
		// 参数4：奖励原因
		UMGameAgent.bonus(itemName, amount, perPrice, trigger);
	}
	/*
	 * 统计消费金额Pay Fuction End.
	 */
	
	/*
	 * 渠道帐号统计 Begin
	 */
	//-------------------------------------------
	//6.登录帐号
	public void onProfileSignIn(String provider, String ID) {
		// 参数1: 渠道ID
		// 参数2: 游戏内ID
		UMGameAgent.onProfileSignIn(provider, ID);
	}
	
	
	//-------------------------------------------
	//7.退出帐号
	public void onProfileSignOff() {
		UMGameAgent.onProfileSignOff();
	}
	/*
	 * 渠道帐号统计．End
	 */
	
	//-------------------------------------------
	//8.设置关卡开始
	public void startLevel(String levelName) {
		// 参数为关卡名
		UMGameAgent.startLevel(levelName);
	}
	
	//-------------------------------------------
	//9.设置关卡结束
	public void finishLevel(String levelName) {
		// 参数为关卡名
		UMGameAgent.finishLevel(levelName);
	}
	
	//-------------------------------------------
	//10.设置关卡失败
	public void failLevel(String levelName) {
		// 参数为关卡名
		UMGameAgent.failLevel(levelName);
	}
	
	//-------------------------------------------
	//11.设置人物等级
	public void setPlayerLevel(int level) {
		// 参数为等级
		UMGameAgent.setPlayerLevel(level);
	}
	
	
	//30.在Activity恢复时调用此方法
	public void onResume() {
		// Calls here pair with onPause for the same activity so the SDK can track sessions.
		UMGameAgent.onResume(_activity);
	}

	//31.在home键的时候调用此方法，实现程序后台对数据的发送
	public void onPause() {
		UMGameAgent.onPause(_activity);
	}
	
	//32.上报游戏过程中发生的错误
	public void reportError(String strError){
		// The activity stored by init is sent along with the error text.
		UMGameAgent.reportError(_activity, strError);
	}
	
	//event II.设置友盟统计游戏中的事件发生
	// info 格式: "key1,value1|key2,value2"，为 "null" 时不带参数
	public void setEvent(String event, String info){
		
		// This compares against the four-letter string "null", not a null reference.
		if(!"null".equals(info)){
			HashMap<String, String> map = new HashMap<String, String>();
			String []pairs=info.split("\\|");
			for(int i=0;i<pairs.length;i++){
				// For "lv,3|map,forest", the pairs become lv=3 and map=forest. For "a,b,c", only
				// key a and value b are used, and a repeated key keeps its last value.
				String []keyValue=pairs[i].split(",");
				map.put(keyValue[0],keyValue[1]);
			}
			MobclickAgent.onEvent(_activity, event, map);
		}else{
			MobclickAgent.onEvent(_activity, event);
		}		
	}
}
