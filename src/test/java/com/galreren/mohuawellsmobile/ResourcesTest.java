/*
 * Runs under Robolectric to check that the generated resource ids resolve to the expected app
 * name, launcher icons, theme colors, splash settings, dev-server values and bundled assets. All
 * tests share the application Context and its Resources. eachId walks an R inner class and hands
 * each id to a per-test loader.
 */
package com.galreren.mohuawellsmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import java.util.function.IntConsumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  /**
   * Reads every public field of the given class with getInt(null), so each field must be a static
   * int. It asserts the field name equals the resource entry name before calling load, so a naming
   * mismatch fails before any loading.
   */
  private void eachId(Class<?> type, IntConsumer load) throws Exception {
    for (Field field : type.getFields()) {
      int id = field.getInt(null);
      // Holds only where entry names contain no dots: R.style's Theme_App_SplashScreen maps to
      // entry "Theme.App.SplashScreen", so this sweep suits mipmap, drawable and raw but not
      // style.
      assertEquals(field.getName(), res.getResourceEntryName(id));
      load.accept(id);
    }
  }

  @Test
  public void appIdentity() throws Exception {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals("mohuawellsmobile", context.getString(R.string.app_name));
    assertEquals("app_name", res.getResourceEntryName(R.string.app_name));
    assertEquals("mohuawellsmobile", context.getPackageManager().getApplicationLabel(info));
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    eachId(R.mipmap.class, id -> assertNotNull(res.getDrawable(id, null)));
    assertEquals("ic_launcher_background", res.getResourceEntryName(R.drawable.ic_launcher_background));
    assertEquals("iconBackground", res.getResourceEntryName(R.color.iconBackground));
  }

  @Test
  public void themes() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.AppTheme, true);
    TypedArray colors = theme.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark});
    assertEquals(res.getColor(R.color.colorPrimary, null), colors.getColor(0, 0));
    assertEquals(res.getColor(R.color.colorPrimaryDark, null), colors.getColor(1, 0));
    // Layered onto the same theme with force true, so its windowBackground overrides AppTheme's
    // after the colors above were already read.
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray splash = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    // getResourceId yields the 0 default when windowBackground is not a reference, so a literal
    // color value fails here.
    assertEquals(R.color.splashscreen_background, splash.getResourceId(0, 0));
    assertEquals("Theme.App.SplashScreen", res.getResourceEntryName(R.style.Theme_App_SplashScreen));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
  }

  @Test
  public void devServerSettings() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void bundledImages() throws Exception {
    eachId(R.drawable.class, id -> assertNotNull(res.getDrawable(id, null)));
  }

  @Test
  public void bundledFonts() throws Exception {
    eachId(R.raw.class, id -> assertNotNull(res.openRawResource(id)));
  }
}
