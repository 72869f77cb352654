package org.cocos2dx.lua;

import static org.mockito.Mockito.*;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppActivityTest {
	
	@Test
	public void startResumeAndPauseReachTheSdk() {
		try (MockedStatic<MobclickAgent> mobclick = mockStatic(MobclickAgent.class, CALLS_REAL_METHODS);
				MockedStatic<UMGameAgent> game = mockStatic(UMGameAgent.class, CALLS_REAL_METHODS)) {
			ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
			AppActivity activity = controller.get();
			controller.pause();
			mobclick.verify(() -> MobclickAgent.setDebugMode(true));
			game.verify(() -> UMGameAgent.init(activity));
			mobclick.verify(() -> MobclickAgent.onResume(activity));
			mobclick.verify(() -> MobclickAgent.onPause(activity));
		}
	}
}
