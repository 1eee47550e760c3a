package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app, picks -Dscreen=busybox|treble|info through its menu, taps the view of -Dtap's id,
 * follows the activity that the app then starts, and prints each shown TextView's id and text.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Activity activity = open(System.getProperty("screen", "root"));
        if (System.getProperty("tap") != null) {
            activity = tap(activity, System.getProperty("tap"));
        }
        print(activity.findViewById(android.R.id.content));
    }

    /** Starts MainActivity and picks the screen's item from its options menu. */
    public static Activity open(String screen) {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (!screen.equals("root")) {
            activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id(activity, screen), 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Taps the view and returns the activity that the app then starts, or the same one. */
    public static Activity tap(Activity activity, String viewId) throws ClassNotFoundException {
        activity.findViewById(id(activity, viewId)).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            return activity;
        }
        System.out.println("started " + started.getComponent().getClassName());
        Class<?> type = Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), started).setup().get();
    }

    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.isShown()) {
            String name = view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId());
            String checked = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
            System.out.println(name + ": " + ((TextView) view).getText() + checked);
        }
    }
}
