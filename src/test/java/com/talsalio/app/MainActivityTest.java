/*
 * Runs MainActivity through its full lifecycle under Robolectric, then checks the declared theme,
 * the theme it switches to, and its title.
 */
package com.talsalio.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startsUnderAppThemeAfterTheSplashTheme() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Flags 0 returns the manifest entry, whose theme is the declared splash theme.
    ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
    assertEquals(R.style.Theme_App_SplashScreen, info.theme);
    // Reports the theme last set on the activity, so this proves that onCreate replaced the
    // declared one.
    assertEquals(R.style.AppTheme, (int) shadowOf(activity).callGetThemeResId());
    assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
  }
}
