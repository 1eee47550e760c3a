/*
 * Shows a "Busy Box is installed" or "not installed" status beside a banner ad and a night-mode
 * switch. onCreateView sets the activity theme from the stored night-mode flag, loads the ad and
 * wires the switch to save the flag and restart the activity. It then picks the status text, icon,
 * tint and installer-card visibility from one check: whether the list returned for "busybox" is
 * empty.
 */
package app.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.root_checker.manager.R;

import java.util.List;

import app.MainActivity;
import app.settings.ThemePreferences;

public class BusyBoxFragment extends Fragment {


    public TextView busyBoxStatusText;
    public ImageView busyBoxStatusIcon;

    public ThemePreferences themePrefs;

    /**
     * Starts a new MainActivity and finishes the current one. The switch listener calls this only
     * after setNightMode has committed the new flag, so the flag is already stored when the new
     * activity starts.
     */
    public void recreateActivity() {
        Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
        startActivity(intent, null);

        getActivity().finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_busy_box, container, false);

        themePrefs = new ThemePreferences(getActivity());
        Boolean nightMode = themePrefs.isNightMode();
        if (nightMode) {
            getActivity().setTheme(R.style.darktheme);
        } else {
            getActivity().setTheme(R.style.AppTheme);
        }

        MobileAds.a(getActivity(), getString(R.string.banner));
        AdView adView = (AdView) view.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        CompoundButton nightModeSwitch = (CompoundButton) view.findViewById(R.id.night_mode);
        // The switch gets the stored flag before its listener is attached, so this setChecked
        // neither saves the flag nor restarts the activity. With the listener attached first, a
        // stored true could set off a restart every time the view is created.
        nightModeSwitch.setChecked(nightMode);
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                themePrefs.setNightMode(isChecked);
                recreateActivity();
            }
        });

        CardView installer = (CardView) view.findViewById(R.id.busyboxinstaller);
        busyBoxStatusText = (TextView) view.findViewById(R.id.is_busy_box_installed);
        // The icon id is looked up in this fragment's own inflated view, so another layout using
        // the same id does not interfere.
        busyBoxStatusIcon = (ImageView) view.findViewById(R.id.fragment_treble_result_imageView);


        List<String> busyBoxPaths = c.d.a.c_2.a("busybox");
        // Any entry in the list counts as installed. An empty list gives size 0 and leads to the
        // not-installed branch, with the cancel icon and the card left visible.
        boolean installed = busyBoxPaths.size() > 0;
        int visibility = View.VISIBLE;

        if(installed){
            busyBoxStatusText.setText("Busy Box is installed");
            busyBoxStatusIcon.setImageResource(R.drawable.ic_check_circle_24dp);
            ImageViewCompat.setImageTintList(busyBoxStatusIcon, ColorStateList.valueOf(Color.parseColor("#4CAF50")));
            // INVISIBLE hides the installer card but keeps its space in the layout. Otherwise the
            // card keeps the VISIBLE value set above.
            visibility = View.INVISIBLE;

        }else{
            busyBoxStatusText.setText("Busy Box is not installed");
            busyBoxStatusIcon.setImageResource(R.drawable.ic_cancel_circle_24dp);
            ImageViewCompat.setImageTintList(busyBoxStatusIcon, ColorStateList.valueOf(Color.parseColor("#F44336")));

        }
        installer.setVisibility(visibility);

        return view;
    }

}
