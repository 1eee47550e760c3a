/*
 * Sets the night or day theme from ThemePreferences, then shows one screen at a time in the
 * content container. RootFragment appears on a fresh start, and the BusyBox, Treble or Info
 * fragment is shown when picked from the options menu.
 */
package app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.root_checker.manager.R;

import app.fragments.BusyBoxFragment;
import app.fragments.InfoFragment;
import app.fragments.RootFragment;
import app.fragments.TrebleFragment;
import app.settings.ThemePreferences;

/**
 * The launcher activity: shows RootFragment in its content container, and the other screens
 * through its options menu.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate so that views inflated afterwards use it.
        if (new ThemePreferences(this).isNightMode()) {
            setTheme(R.style.darktheme);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start, because after a recreation the fragment manager
        // restores the shown fragment, and adding one here would replace it.
        if (savedInstanceState == null) {
            show(new RootFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.busybox:
                show(new BusyBoxFragment());
                return true;
            case R.id.treble:
                show(new TrebleFragment());
                return true;
            case R.id.info:
                show(new InfoFragment());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces whatever fragment the container holds, and nothing is added to the back stack.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
