package app.fragments;

import android.content.Intent;
import android.os.Bundle;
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

public class InfoFragment extends a.b.g.a.d_2 {

    public ThemePreferences themePrefs;

    public void recreateActivity() {
        Intent intent = new Intent(this.e().getApplicationContext(), MainActivity.class);
        a(intent, null);

        this.e().finish();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);

        // The stored flag is read each time this view is created, so the theme follows the last
        // saved setting.
        themePrefs = new ThemePreferences(e());
        Boolean nightMode = themePrefs.isNightMode();
        if (nightMode) {
            e().setTheme(R.style.darktheme);
        } else {
            e().setTheme(R.style.AppTheme);
        }

        MobileAds.a(e(), a(R.string.banner));
        AdView adView = (AdView) view.findViewById(R.id.adView);
        AdView adView1 = (AdView) view.findViewById(R.id.adView1);
        // One request is built and passed to both banners, so both load with the same parameters.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView1.loadAd(adRequest);

        CompoundButton nightModeSwitch = (CompoundButton) view.findViewById(R.id.night_mode);
        nightModeSwitch.setChecked(nightMode);
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                themePrefs.setNightMode(b);
                recreateActivity();
            }
        });

        return view;
    }

}
