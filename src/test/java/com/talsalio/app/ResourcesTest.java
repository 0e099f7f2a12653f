/*
 * Checks that every generated resource ID resolves to its own resource name, and that a bundled
 * font and icon load.
 */
package com.talsalio.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

  private final Resources resources = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        String name = field.getName();
        // Style fields use underscores where style names use dots, so Theme_App_SplashScreen must
        // resolve to style/Theme.App.SplashScreen.
        if (type == R.style.class) name = name.replace('_', '.');
        // The nested class's simple name is the resource type, such as string or raw.
        String expected = "com.talsalio.app:" + type.getSimpleName() + "/" + name;
        // Each field is a static int ID, so it is read with a null instance.
        assertEquals(expected, resources.getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void fontAndIconLoad() throws Exception {
    try (InputStream font = resources.openRawResource(
        R.raw.node_modules_expogooglefonts_bebasneue_400regular_bebasneue_400regular)) {
      // A TrueType font begins with the sfnt version bytes 00 01 00 00.
      assertArrayEquals(new byte[] {0, 1, 0, 0}, font.readNBytes(4));
    }
    assertNotNull(resources.getDrawable(
        R.drawable.node_modules_reactnavigation_elements_lib_module_assets_backicon, null));
  }
}
