/*
 * Runs AppActivity under Robolectric with MobclickAgent and UMGameAgent statically mocked but
 * still calling their real methods. It then checks that each UMHelper method reaches the matching
 * SDK call with converted arguments.
 */
package org.cocos2dx.lua;

import static org.mockito.Mockito.*;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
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
	
	private MockedStatic<MobclickAgent> mobclick;
	private MockedStatic<UMGameAgent> game;
	private ActivityController<AppActivity> controller;
	private AppActivity activity;
	/**
	 * UMHelper is a singleton, so this is the same instance the activity initialises during setup;
	 * the tests that call its methods rely on that init having stored the activity.
	 */
	private UMHelper helper = UMHelper.getInstance();
	
	@Before
	public void start() {
		// The static mocks must be opened before setup so that the onCreate and onResume calls are
		// recorded; CALLS_REAL_METHODS still lets the SDK code run.
		mobclick = mockStatic(MobclickAgent.class, CALLS_REAL_METHODS);
		game = mockStatic(UMGameAgent.class, CALLS_REAL_METHODS);
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}
	
	@After
	public void close() {
		// Closing releases this thread's static mocks; a leftover one would make the next test's
		// mockStatic fail.
		game.close();
		mobclick.close();
	}
	
	@Test
	public void startResumeAndPauseReachTheSdk() {
		// Only pause is driven here; init, debug mode and resume were already recorded by setup().
		controller.pause();
		mobclick.verify(() -> MobclickAgent.setDebugMode(true));
		game.verify(() -> UMGameAgent.init(activity));
		mobclick.verify(() -> MobclickAgent.onResume(activity));
		mobclick.verify(() -> MobclickAgent.onPause(activity));
	}
	
	@Test
	public void pay() {
		helper.pay(6.5f, 60, 2);
		// Float arguments arrive widened to double, and the int 60 arrives as 60.0.
		game.verify(() -> UMGameAgent.pay(6.5, 60.0, 2));
	}
	
	@Test
	public void buy() {
		helper.buy("sword", 3, 1.5f);
		game.verify(() -> UMGameAgent.buy("sword", 3, 1.5));
	}
	
	@Test
	public void use() {
		helper.use("potion", 2, 0.5f);
		game.verify(() -> UMGameAgent.use("potion", 2, 0.5));
	}
	
	@Test
	public void bonusGold() {
		helper.bonus_gold(100, 3);
		game.verify(() -> UMGameAgent.bonus(100.0, 3));
	}
	
	@Test
	public void bonus() {
		helper.bonus("gem", 4, 2.5f, 1);
		game.verify(() -> UMGameAgent.bonus("gem", 4, 2.5, 1));
	}
	
	@Test
	public void signIn() {
		helper.onProfileSignIn("qq", "player7");
		mobclick.verify(() -> MobclickAgent.onProfileSignIn("qq", "player7"));
	}
	
	@Test
	public void signOff() {
		helper.onProfileSignOff();
		mobclick.verify(() -> MobclickAgent.onProfileSignOff());
	}
	
	@Test
	public void levels() {
		helper.startLevel("1-1");
		helper.finishLevel("1-2");
		helper.failLevel("1-3");
		game.verify(() -> UMGameAgent.startLevel("1-1"));
		game.verify(() -> UMGameAgent.finishLevel("1-2"));
		game.verify(() -> UMGameAgent.failLevel("1-3"));
	}
	
	@Test
	public void playerLevel() {
		helper.setPlayerLevel(12);
		game.verify(() -> UMGameAgent.setPlayerLevel(12));
	}
	
	@Test
	public void reportError() {
		helper.reportError("boom");
		mobclick.verify(() -> MobclickAgent.reportError(activity, "boom"));
	}
	
	@Test
	public void eventWithAndWithoutParameters() {
		// Parameters are comma-separated key/value pairs joined by pipes; the text "null" selects
		// the overload without a map.
		helper.setEvent("win", "key1,value1|key2,value2");
		helper.setEvent("lose", "null");
		mobclick.verify(() -> MobclickAgent.onEvent(activity, "win", Map.of("key1", "value1", "key2", "value2")));
		mobclick.verify(() -> MobclickAgent.onEvent(activity, "lose"));
	}
}
