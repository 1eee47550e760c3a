/*
 * Tests the root, BusyBox, Treble and seamless checks by shaping the device before each
 * Launch.open. An empty file in bin makes a binary present, and key=value lines in the properties
 * file give getprop its answers. clearDevice wipes both, along with the static flags of
 * TrebleFragment, around every test.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.root_checker.manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.Launch;

/** Each check against the stand-in device that surefire's PATH and GETPROP_FILE name. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChecksTest {

    /**
     * new File throws NullPointerException when GETPROP_FILE is unset, so the class fails to load
     * without it.
     */
    static final File PROPS = new File(System.getenv("GETPROP_FILE"));
    static final File BIN = new File(PROPS.getParentFile(), "bin");

    @Before
    @After
    public void clearDevice() {
        // mkdirs comes first because listFiles returns null for a directory that does not exist.
        BIN.mkdirs();
        for (File file : BIN.listFiles()) {
            file.delete();
        }
        PROPS.delete();
        // These flags are static, so they outlive each activity, and they are reset so that every
        // open starts with both false.
        TrebleFragment.trebleChecked = false;
        TrebleFragment.seamlessChecked = false;
    }

    /**
     * found picks the first expected tint and not found the second, and the text must match
     * exactly.
     */
    static void assertStatus(Activity activity, int textId, int iconId, String text, boolean found) {
        assertEquals(text, ((TextView) activity.findViewById(textId)).getText().toString());
        int tint = ((ImageView) activity.findViewById(iconId)).getImageTintList().getDefaultColor();
        assertEquals(Color.parseColor(found ? "#4CAF50" : "#F44336"), tint);
    }

    @Test
    public void rootStatusFollowsSu() throws IOException {
        assertStatus(Launch.open("root"), R.id.is_root_available, R.id.fragment_treble_result_imageView, "Device is not rooted", false);
        // An empty su file is enough, since the lookup only asks whether a file of that name
        // exists, and the screen is opened again to run the check anew.
        new File(BIN, "su").createNewFile();
        assertStatus(Launch.open("root"), R.id.is_root_available, R.id.fragment_treble_result_imageView, "Device is rooted", true);
    }

    @Test
    public void busyBoxInstallerHiddenOnlyWhenBusyBoxIsFound() throws IOException {
        Activity activity = Launch.open("busybox");
        assertStatus(activity, R.id.is_busy_box_installed, R.id.fragment_treble_result_imageView, "Busy Box is not installed", false);
        // The installer stays VISIBLE while BusyBox is missing and becomes INVISIBLE, not GONE,
        // once it is found.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.busyboxinstaller).getVisibility());

        new File(BIN, "busybox").createNewFile();
        activity = Launch.open("busybox");
        assertStatus(activity, R.id.is_busy_box_installed, R.id.fragment_treble_result_imageView, "Busy Box is installed", true);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.busyboxinstaller).getVisibility());
    }

    @Test
    public void trebleAndSeamlessFollowTheirProperties() throws IOException {
        // Treble enabled with A/B update off should give treble yes and seamless no.
        Files.writeString(PROPS.toPath(), "ro.treble.enabled=true\nro.build.ab_update=false\n");
        Activity activity = Launch.open("treble");
        assertStatus(activity, R.id.fragment_treble_result_textView, R.id.fragment_treble_result_imageView,
                activity.getString(R.string.support_treble_yes), true);
        assertStatus(activity, R.id.fragment_seamless_result_textView, R.id.fragment_seamless_result_imageView,
                activity.getString(R.string.support_seamless_no), false);
        TextView seamlessInfo = (TextView) activity.findViewById(R.id.fragment_seamless_info_textview);
        // The seamless info text must be clickable, with exactly one link.
        assertTrue(seamlessInfo.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, seamlessInfo.getUrls().length);

        // Clearing mid-test drops the old properties and flags before the second device is
        // written.
        clearDevice();
        // With ro.treble.enabled absent, treble must read as not supported.
        Files.writeString(PROPS.toPath(), "ro.build.ab_update=true\n");
        activity = Launch.open("treble");
        assertStatus(activity, R.id.fragment_treble_result_textView, R.id.fragment_treble_result_imageView,
                activity.getString(R.string.support_treble_no), false);
        assertStatus(activity, R.id.fragment_seamless_result_textView, R.id.fragment_seamless_result_imageView,
                activity.getString(R.string.support_seamless_yes), true);
    }

    @Test
    public void runShellCommandDropsTheTrailingNewlineAndGivesEmptyWithoutTheCommand() throws IOException {
        // Upper-case TRUE shows that the value comes back as written, with only its trailing
        // newline removed.
        Files.writeString(PROPS.toPath(), "ro.build.ab_update=TRUE\n");
        assertEquals("TRUE", TrebleFragment.runShellCommand("getprop ro.build.ab_update"));
        // An unknown command yields an empty string rather than an exception.
        assertEquals("", TrebleFragment.runShellCommand("no-such-command"));
    }

    @Test
    public void parseBooleanIsTrueOnlyForTrueInAnyCase() {
        assertTrue(TrebleFragment.parseBoolean("true"));
        assertTrue(TrebleFragment.parseBoolean("TrUe"));
        // Only the word true, in any case, counts, so 1, empty and null are false, and null does
        // not throw.
        assertFalse(TrebleFragment.parseBoolean("1"));
        assertFalse(TrebleFragment.parseBoolean(""));
        assertFalse(TrebleFragment.parseBoolean(null));
    }
}
