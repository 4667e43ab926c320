/*
 * Robolectric tests check that every generated R id maps back to its own resource type and entry
 * name, that a few resource values load as expected, and that the manifest sets the app label,
 * launcher icon and theme. Both tests read from the same Application and Resources fields.
 */
package com.dalbetec.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdResolvesToItsOwnResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // getInt(null) reads a static field, which every field of the R inner classes must be.
        int id = field.getInt(null);
        // Dots in entry names become underscores in field names, so the style
        // Theme.App.SplashScreen is compared against Theme_App_SplashScreen.
        assertEquals(type.getSimpleName() + "/" + field.getName(),
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
      }
    }
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    // 0xff000000 is opaque black as an ARGB int.
    assertEquals(0xff000000, res.getColor(R.color.colorPrimary, null));
    assertEquals(1, res.getDrawable(R.drawable.splashscreen_logo, null).getIntrinsicWidth());
    assertEquals("<resources/>\n", new String(res.openRawResource(R.raw.keep).readAllBytes()));
  }

  @Test
  public void manifestStartsTheAppWithItsLabelIconAndTheme() {
    assertEquals("Dalbetec", app.getApplicationInfo().loadLabel(app.getPackageManager()));
    assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    Resources.Theme splash = res.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray a = splash.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    // getResourceId returns 0 if windowBackground is unset, so that case fails the assertion.
    assertEquals(R.color.splashscreen_background, a.getResourceId(0, 0));
  }
}
