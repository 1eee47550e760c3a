/*
 * Shows an info screen with two banner ads and the night-mode switch. Each time the view is
 * created, the stored flag is applied as the activity theme, both banners are loaded with one
 * shared AdRequest, and the switch is set from the flag. Only then is the switch wired to save a
 * new value and restart the activity through recreateActivity.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.root_checker.manager.R;

import app.MainActivity;
import app.settings.ThemePreferences;

public class InfoFragment extends Fragment {

    public ThemePreferences themePrefs;

    public void recreateActivity() {
        Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
        startActivity(intent, null);

        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);

        themePrefs = new ThemePreferences(getActivity());
        // The stored flag defaults to false when it was never saved, so the first launch uses
        // AppTheme.
        Boolean nightMode = themePrefs.isNightMode();
        if (nightMode) {
            getActivity().setTheme(R.style.darktheme);
        } else {
            getActivity().setTheme(R.style.AppTheme);
        }

        MobileAds.a(getActivity(), getString(R.string.banner));
        AdView adView = (AdView) view.findViewById(R.id.adView);
        AdView adView1 = (AdView) view.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView1.loadAd(adRequest);

        CompoundButton nightModeSwitch = (CompoundButton) view.findViewById(R.id.night_mode);
        // The checked state is set before the listener is attached, so this initial value is never
        // written back and never restarts the activity.
        nightModeSwitch.setChecked(nightMode);
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                themePrefs.setNightMode(isChecked);
                recreateActivity();
            }
        });

        return view;
    }

}
