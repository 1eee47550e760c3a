/*
 * Reports whether the ro.treble.enabled and ro.build.ab_update system properties read as true,
 * each with a text, an icon and a tint. Each property is read with getprop through runShellCommand
 * and turned into a boolean by parseBoolean. The result is cached in static fields, so later view
 * creations in the same process reuse the first answer. The view also has two banners and the
 * night-mode switch, which saves the flag and restarts the activity.
 */
package app.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ImageViewCompat;
import android.text.method.LinkMovementMethod;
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

import app.MainActivity;
import app.settings.ThemePreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class TrebleFragment extends Fragment {

    public TextView trebleResultText;
    public TextView seamlessResultText;
    public TextView seamlessInfoText;
    public ImageView trebleResultIcon;
    public ImageView seamlessResultIcon;
    /**
     * These are static, so they outlive fragment instances and recreated activities for as long as
     * the process lives. Each Checked flag records whether its matching Supported value has been
     * computed yet.
     */
    public static boolean trebleChecked;
    public static boolean seamlessChecked;
    public static boolean trebleSupported;
    public static boolean seamlessSupported;


    public ThemePreferences themePrefs;

    public void recreateActivity() {
        Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
        startActivity(intent, null);

        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_treble, container, false);

        themePrefs = new ThemePreferences(getActivity());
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
        nightModeSwitch.setChecked(nightMode);
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                themePrefs.setNightMode(isChecked);
                recreateActivity();
            }
        });

        trebleResultText = (TextView) view.findViewById(R.id.fragment_treble_result_textView);
        TextView trebleInfoText = (TextView) view.findViewById(R.id.fragment_treble_info_textView);
        trebleResultIcon = (ImageView) view.findViewById(R.id.fragment_treble_result_imageView);
        seamlessResultText = (TextView) view.findViewById(R.id.fragment_seamless_result_textView);
        seamlessInfoText = (TextView) view.findViewById(R.id.fragment_seamless_info_textview);
        seamlessResultIcon = (ImageView) view.findViewById(R.id.fragment_seamless_result_imageView);


        // The treble result also needs API level 26 (O) or higher. Because && short-circuits, an
        // older device gets false without a getprop process ever being started.
        if (!trebleChecked) {
            trebleChecked = true;
            // check support only once and then save result to static field
            trebleSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && parseBoolean(runShellCommand("getprop ro.treble.enabled"));
        }

        if (trebleSupported) {
            trebleResultText.setText(R.string.support_treble_yes);
            trebleResultIcon.setImageResource(R.drawable.ic_check_circle_24dp);
            ImageViewCompat.setImageTintList(trebleResultIcon, ColorStateList.valueOf(Color.parseColor("#4CAF50")));

        } else {
            trebleResultText.setText(R.string.support_treble_no);
            trebleResultIcon.setImageResource(R.drawable.ic_cancel_circle_24dp);
            ImageViewCompat.setImageTintList(trebleResultIcon, ColorStateList.valueOf(Color.parseColor("#F44336")));
        }

        // Lets links in the seamless info text respond to taps.
        seamlessInfoText.setMovementMethod(LinkMovementMethod.getInstance());

        if (!seamlessChecked) {
            seamlessChecked = true;
            // check support only once and then save result to static field
            seamlessSupported = parseBoolean(runShellCommand("getprop ro.build.ab_update"));
        }

        // If getprop prints "true" and a newline, runShellCommand drops the newline and
        // parseBoolean returns true. Output of "false", any other text, or nothing at all gives
        // false.
        if (seamlessSupported) {
            seamlessResultText.setText(R.string.support_seamless_yes);
            seamlessResultIcon.setImageResource(R.drawable.ic_check_circle_24dp);
            ImageViewCompat.setImageTintList(seamlessResultIcon, ColorStateList.valueOf(Color.parseColor("#4CAF50")));
        } else {
            seamlessResultText.setText(R.string.support_seamless_no);
            seamlessResultIcon.setImageResource(R.drawable.ic_cancel_circle_24dp);
            ImageViewCompat.setImageTintList(seamlessResultIcon, ColorStateList.valueOf(Color.parseColor("#F44336")));
        }

        return view;
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so "TRUE" also counts.
     * Every other input, including null, gives false.
     */
    public static boolean parseBoolean(String value) {
        try {
            return Boolean.parseBoolean(value);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs cmd as a process with no shell, since Runtime.exec splits the string on whitespace into
     * a program and its arguments. It waits for the process to exit, then reads standard output
     * one character at a time with the platform default charset; standard error is not read. On
     * IOException or InterruptedException the stack trace is printed and whatever was collected is
     * returned, so callers get an empty or partial string rather than an exception.
     */
    public static String runShellCommand(String cmd) {
        StringBuffer out = new StringBuffer();

        try {
            Process p = Runtime.getRuntime().exec(cmd);
            p.waitFor();

            BufferedReader outputReader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            int readInt;
            while ((readInt = outputReader.read()) != -1) {

                // Appends the character to StringBuffer out.
                out.append((char) readInt);
            }
            outputReader.close();
            p.destroy();

            // remove "\n", when there is any output
            if (out.length() > 0) {
                // The last character is dropped without being checked, so "true\n" becomes "true".
                out.deleteCharAt(out.length() - 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return out.toString();
    }

}
