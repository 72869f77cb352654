/*
 * Hooks the UMHelper singleton into the activity lifecycle, calling it after each superclass step.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Descripion: 游戏的Activity，启动并驱动统计sdk
 */
public class AppActivity extends Cocos2dxActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hands over this activity, which later SDK calls such as error reports receive.
		UMHelper.getInstance().init(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		UMHelper.getInstance().onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		UMHelper.getInstance().onPause();
	}
}
