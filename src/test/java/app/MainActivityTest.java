/*
 * Robolectric tests that open MainActivity through Launch and check four things: the root screen's
 * Build values and tap-to-copy, the menu's route to each fragment, the Info screen's two banners,
 * and the night mode switch restarting the app in the stored theme.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Build;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.root_checker.manager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import app.fragments.BusyBoxFragment;
import app.fragments.InfoFragment;
import app.fragments.RootFragment;
import app.fragments.TrebleFragment;
import app.settings.ThemePreferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rootScreenShowsEachBuildValueAndCopiesOnlyATappedOne() {
        // fields and ids are parallel, so the value of fields[i] must appear in the view ids[i],
        // and both arrays must change together.
        String[] fields = {"BOARD", "BRAND", "CPU_ABI", "DEVICE", "DISPLAY", "FINGERPRINT", "HARDWARE", "HOST", "ID",
                "MANUFACTURER", "MODEL", "PRODUCT", "SERIAL", "TAGS", "TYPE", "USER", "CPU_ABI2", "BOOTLOADER"};
        int[] ids = {R.id.board, R.id.brand, R.id.cpuabi, R.id.device, R.id.display, R.id.fingerprint, R.id.hardware,
                R.id.host, R.id.id, R.id.manufacturer, R.id.model, R.id.product, R.id.serial, R.id.tags, R.id.type,
                R.id.user, R.id.cpuabitwo, R.id.bootloader};
        for (String field : fields) {
            // Each Build field is set to its own name, so, for example, R.id.serial must show
            // SERIAL.
            ReflectionHelpers.setStaticField(Build.class, field, field);
        }
        ShadowBuild.setRadioVersion("RADIO");

        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // Presetting the clipboard lets the later check prove that opening the screen copies
        // nothing and that only taps do.
        clipboard.setText("mine");
        Activity activity = Launch.open("root");
        for (int i = 0; i < ids.length; i++) {
            assertEquals(fields[i], text(activity, ids[i]));
        }
        // The VERSION values keep the runtime's own values, so they are compared with
        // Build.VERSION rather than with fixed text, and SDK_INT as its decimal string.
        assertEquals(Build.VERSION.CODENAME, text(activity, R.id.codename));
        assertEquals(Build.VERSION.INCREMENTAL, text(activity, R.id.incremental));
        assertEquals(Build.VERSION.RELEASE, text(activity, R.id.release));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(activity, R.id.sdk));
        assertEquals("RADIO", text(activity, R.id.radio));
        assertEquals("mine", clipboard.getText().toString());
        // Each tap overwrites the clipboard with the tapped view's text, first SERIAL and then
        // RADIO.
        activity.findViewById(R.id.serial).performClick();
        assertEquals("SERIAL", clipboard.getText().toString());
        activity.findViewById(R.id.radio).performClick();
        assertEquals("RADIO", clipboard.getText().toString());
    }

    @Test
    public void menuReachesEachScreen() {
        // screens and fragments are parallel, and root needs no menu action, while the others are
        // picked from the options menu.
        String[] screens = {"root", "busybox", "treble", "info"};
        Class<?>[] fragments = {RootFragment.class, BusyBoxFragment.class, TrebleFragment.class, InfoFragment.class};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = Launch.open(screens[i]);
            assertEquals(fragments[i], ((MainActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content).getClass());
        }
    }

    @Test
    public void infoScreenOpensWithBothBannersLoaded() {
        Activity activity = Launch.open("info");
        // loadAd sets a banner's text to Ad, so both texts show that each banner was loaded.
        assertEquals("Ad", text(activity, R.id.adView));
        assertEquals("Ad", text(activity, R.id.adView1));
    }

    @Test
    public void nightModeSwitchRestartsTheAppInTheStoredTheme() throws Exception {
        // The night_mode switch sits on the Treble screen, and tap returns the activity that the
        // app starts in reply.
        Activity activity = Launch.open("treble");
        Activity night = Launch.tap(activity, "night_mode");
        // The old activity finishing shows that the app restarted rather than changing its theme
        // in place.
        assertTrue(activity.isFinishing());
        assertTrue(new ThemePreferences(night).isNightMode());
        assertTrue(((CompoundButton) night.findViewById(R.id.night_mode)).isChecked());
        // A luminance above 0.5 means light text, as the dark theme needs, and the day check below
        // expects the opposite.
        assertTrue(Color.luminance(((TextView) night.findViewById(R.id.board)).getCurrentTextColor()) > 0.5f);

        Activity day = Launch.tap(night, "night_mode");
        assertFalse(new ThemePreferences(day).isNightMode());
        assertTrue(Color.luminance(((TextView) day.findViewById(R.id.board)).getCurrentTextColor()) < 0.5f);
    }
}
