/*
 * Shows whether the device is rooted and lists Build and Build.VERSION properties, each in its own
 * TextView. onCreateView applies the stored night-mode theme, loads two banners and wires the
 * theme switch. It sets the root status from whether the list returned for "su" is empty. It then
 * fills the property views through a chain of ClipboardHelper calls, where each call takes the
 * view and manager produced by the call before it. The view fields stay null until that chain
 * runs.
 */
package app.fragments;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ImageViewCompat;
import android.util.Log;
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
import app.util.view.text.ClipboardHelper;

public class RootFragment extends Fragment {

    public TextView rootStatusText;
    public ImageView rootStatusIcon;

    public ThemePreferences themePrefs;

    /**
     * These hold the views for android.os.Build values. Each is assigned by the chain in
     * onCreateView and is null before it runs.
     */
    public TextView boardText;
    public TextView brandText;
    public TextView cpuAbiText;
    public TextView cpuAbi2Text;
    public TextView deviceText;
    public TextView displayText;
    public TextView fingerprintText;
    public TextView hardwareText;
    public TextView hostText;
    public TextView idText;
    public TextView manufacturerText;
    public TextView modelText;
    public TextView productText;
    public TextView serialText;
    public TextView tagsText;
    public TextView typeText;
    public TextView userText;


    /**
     * These hold the bootloader, Build.VERSION and radio-version views, filled at the end of the
     * same chain.
     */
    public TextView bootloaderText;
    public TextView codenameText;
    public TextView incrementalText;
    public TextView releaseText;
    public TextView sdkText;
    public TextView radioText;

    /**
     * Replaces the running activity with a new MainActivity. The night-mode listener calls this
     * after setNightMode has committed, so the new flag is already stored when the restart
     * happens.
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
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.root_fragment, container, false);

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
        // Setting the switch before attaching its listener keeps this initial value from being
        // saved again and restarting the activity.
        nightModeSwitch.setChecked(nightMode);
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                themePrefs.setNightMode(isChecked);
                recreateActivity();
            }
        });

        rootStatusText = (TextView) view.findViewById(R.id.is_root_available);
        // The icon id is looked up only in this fragment's own inflated hierarchy, so other
        // layouts that use the same id are not affected.
        rootStatusIcon = (ImageView) view.findViewById(R.id.fragment_treble_result_imageView);

        Log.d("on detail create view", "created");

        List<String> suList = c.d.a.c_2.a("su");
        // Root is reported when the returned list has at least one entry. For example, a one-entry
        // list gives size 1, the rooted text and the check icon. An empty list gives the
        // not-rooted text and the cancel icon.
        boolean rootAvailable = suList.size() > 0;

        if(rootAvailable){
            rootStatusText.setText("Device is rooted");
            rootStatusIcon.setImageResource(R.drawable.ic_check_circle_24dp);
            ImageViewCompat.setImageTintList(rootStatusIcon, ColorStateList.valueOf(Color.parseColor("#4CAF50")));

        }else{
            rootStatusText.setText("Device is not rooted");
            rootStatusIcon.setImageResource(R.drawable.ic_cancel_circle_24dp);
            ImageViewCompat.setImageTintList(rootStatusIcon, ColorStateList.valueOf(Color.parseColor("#F44336")));

        }

        // each value is shown in its view, and a tap on that view copies it to the clipboard
        ClipboardManager clipboard;
        // The chain starts here, with only the board view found directly. Every later
        // copyTextAndFindView call takes the view handled by the previous setTextAndGetService
        // call, the manager that call returned, the root view and the next id, and returns the
        // next TextView. Because each link depends on the one before, a new property has to go in
        // as a pair at the place where it belongs in the chain.
        boardText = (TextView) view.findViewById(R.id.board);
        // setTextAndGetService receives the view, its Build value, this fragment and the name
        // "clipboard", which is the value of Context.CLIPBOARD_SERVICE. Its result is cast to
        // ClipboardManager so the next link can use it.
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(boardText, Build.BOARD, this, "clipboard");
        brandText = (TextView) ClipboardHelper.copyTextAndFindView(boardText, clipboard, view, R.id.brand);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(brandText, Build.BRAND, this, "clipboard");
        cpuAbiText = (TextView) ClipboardHelper.copyTextAndFindView(brandText, clipboard, view, R.id.cpuabi);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(cpuAbiText, Build.CPU_ABI, this, "clipboard");
        deviceText = (TextView) ClipboardHelper.copyTextAndFindView(cpuAbiText, clipboard, view, R.id.device);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(deviceText, Build.DEVICE, this, "clipboard");
        displayText = (TextView) ClipboardHelper.copyTextAndFindView(deviceText, clipboard, view, R.id.display);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(displayText, Build.DISPLAY, this, "clipboard");
        fingerprintText = (TextView) ClipboardHelper.copyTextAndFindView(displayText, clipboard, view, R.id.fingerprint);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(fingerprintText, Build.FINGERPRINT, this, "clipboard");
        hardwareText = (TextView) ClipboardHelper.copyTextAndFindView(fingerprintText, clipboard, view, R.id.hardware);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(hardwareText, Build.HARDWARE, this, "clipboard");
        hostText = (TextView) ClipboardHelper.copyTextAndFindView(hardwareText, clipboard, view, R.id.host);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(hostText, Build.HOST, this, "clipboard");
        idText = (TextView) ClipboardHelper.copyTextAndFindView(hostText, clipboard, view, R.id.id);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(idText, Build.ID, this, "clipboard");
        manufacturerText = (TextView) ClipboardHelper.copyTextAndFindView(idText, clipboard, view, R.id.manufacturer);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(manufacturerText, Build.MANUFACTURER, this, "clipboard");
        modelText = (TextView) ClipboardHelper.copyTextAndFindView(manufacturerText, clipboard, view, R.id.model);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(modelText, Build.MODEL, this, "clipboard");
        productText = (TextView) ClipboardHelper.copyTextAndFindView(modelText, clipboard, view, R.id.product);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(productText, Build.PRODUCT, this, "clipboard");
        serialText = (TextView) ClipboardHelper.copyTextAndFindView(productText, clipboard, view, R.id.serial);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(serialText, Build.SERIAL, this, "clipboard");
        tagsText = (TextView) ClipboardHelper.copyTextAndFindView(serialText, clipboard, view, R.id.tags);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(tagsText, Build.TAGS, this, "clipboard");
        typeText = (TextView) ClipboardHelper.copyTextAndFindView(tagsText, clipboard, view, R.id.type);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(typeText, Build.TYPE, this, "clipboard");
        userText = (TextView) ClipboardHelper.copyTextAndFindView(typeText, clipboard, view, R.id.user);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(userText, Build.USER, this, "clipboard");
        // The second-ABI field is filled after the user field, not in declaration order; only the
        // chain's order decides when each value's tap is attached.
        cpuAbi2Text = (TextView) ClipboardHelper.copyTextAndFindView(userText, clipboard, view, R.id.cpuabitwo);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(cpuAbi2Text, Build.CPU_ABI2, this, "clipboard");

        // The bootloader link continues from the second-ABI view, so the Build.VERSION views come
        // after all the Build views in the chain.
        bootloaderText = (TextView) ClipboardHelper.copyTextAndFindView(cpuAbi2Text, clipboard, view, R.id.bootloader);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(bootloaderText, Build.BOOTLOADER, this, "clipboard");
        codenameText = (TextView) ClipboardHelper.copyTextAndFindView(bootloaderText, clipboard, view, R.id.codename);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(codenameText, Build.VERSION.CODENAME, this, "clipboard");
        incrementalText = (TextView) ClipboardHelper.copyTextAndFindView(codenameText, clipboard, view, R.id.incremental);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(incrementalText, Build.VERSION.INCREMENTAL, this, "clipboard");
        releaseText = (TextView) ClipboardHelper.copyTextAndFindView(incrementalText, clipboard, view, R.id.release);
        clipboard = (ClipboardManager) ClipboardHelper.setTextAndGetService(releaseText, Build.VERSION.RELEASE, this, "clipboard");
        sdkText = (TextView) ClipboardHelper.copyTextAndFindView(releaseText, clipboard, view, R.id.sdk);
        // SDK_INT is an int, so it is converted to a String first, because an int passed to
        // setText would be treated as a resource id. For example, level 26 is shown as "26".
        sdkText.setText(String.valueOf(Build.VERSION.SDK_INT));
        // The sdk view does not go through setTextAndGetService, so that link produces no manager.
        // The manager for the last two links is fetched from the activity directly, using the same
        // service name.
        ClipboardManager cmgr = (ClipboardManager) getActivity().getSystemService("clipboard");
        radioText = (TextView) ClipboardHelper.copyTextAndFindView(sdkText, cmgr, view, R.id.radio);
        // getRadioVersion reads the radio firmware version when called and may return null, for
        // instance when the radio is off.
        radioText.setText(Build.getRadioVersion());
        // The radio value, last in the chain, is copied when its view is tapped, like the others.
        ClipboardHelper.copyTextOnTap(radioText, cmgr);

        return view;
    }

}
