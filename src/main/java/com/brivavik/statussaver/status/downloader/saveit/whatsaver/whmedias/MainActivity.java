/*
 * Hosts a tabbed pager of status screens, a banner ad and an interstitial loader. It is also the
 * AdGate that the fragments ask before each action. onCreate checks the storage write permission.
 * When it is granted, the tabs and banner are built at once. Otherwise a rationale dialog is shown
 * or the permission is requested with code 1, and onRequestPermissionsResult builds the tabs on a
 * grant. The SignalViewModel created here is activity-scoped, so fragments that get it from their
 * activity share this instance.
 */
package com.brivavik.statussaver.status.downloader.saveit.whatsaver.whmedias;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.listeners.BannerAdListener;
import app.listeners.CancelDialogListener;
import app.listeners.DismissDialogListener;
import app.listeners.MainCallback;
import app.listeners.MainPagerAdapter;
import app.listeners.OpenAppSettingsListener;
import app.listeners.RequestStoragePermissionListener;
import app.listeners.SettingResultListener;
import app.ads.AdGate;
import app.ads.InterstitialLoader;
import app.ads.SignalViewModel;

import c.c.b.b.a.i;

import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity implements AdGate {
    public ActivityResultLauncher<Intent> storagePermissionLauncher;

    public InterstitialLoader interstitialAd;

    public FrameLayout bannerFrame;
    public i bannerAd;
    public SignalViewModel viewModel;

    public final int[] tabIcons = {
            R.drawable.icon_pics,
            R.drawable.icon_vid,
            R.drawable.icon_saved
    };

    /**
     * registerForActivityResult must be called before the activity starts, so the launcher is
     * registered in the constructor. Its results go to SettingResultListener.INSTANCE.
     */
    public MainActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        SettingResultListener resultCallback = SettingResultListener.INSTANCE;
        storagePermissionLauncher = registerForActivityResult(contract, resultCallback);
    }

    @Override
    public void onBackPressed() {
        // Back opens BackActivity instead of leaving. super is not called, so this screen stays in
        // the stack.
        Intent intent = new Intent(MainActivity.this, BackActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean canShowAd() {
        // False when there is no loader; otherwise the loader's showAd answer, which the fragments
        // take as the signal to defer their action.
        return interstitialAd != null && interstitialAd.showAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Built before the permission check, so the interstitial is set up whether or not storage
        // access is granted.
        interstitialAd = new InterstitialLoader(new MainCallback(this),
                this, getString(R.string.inter_iddd), true);
        viewModel = new ViewModelProvider(this).get(SignalViewModel.class);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale exists only from API 23, hence the version
            // check. Below that, or when no rationale is due, the permission is requested
            // directly.
            if (Build.VERSION.SDK_INT >= 23
                    && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this)
                        .setTitle("Permission Required")
                        .setMessage("Storage Access Required")
                        .setPositiveButton("Allow", new RequestStoragePermissionListener(this))
                        .setNegativeButton("Deny", DismissDialogListener.INSTANCE)
                        .create().show();
            } else {
                // Request code 1 is the one onRequestPermissionsResult handles.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            // The banner is built only on this branch, when the permission was already granted;
            // the later grant path builds the tabs alone.
            setupTabs();

            bannerFrame = (FrameLayout) findViewById(R.id.banner_ad_frame);
            bannerAd = new i(this);
            bannerAd.setAdUnitId(getString(R.string.banner_ad_id));
            bannerAd.setAdListener(new BannerAdListener(this));
            bannerFrame.addView(bannerAd);

            c.c.b.b.a.f.a_2 adRequestBuilder = new c.c.b.b.a.f.a_2();
            c.c.b.b.a.f adRequest = new c.c.b.b.a.f(adRequestBuilder);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Screen width in dp: 1080 px at density 2.625 gives 411.
            int adWidth = (int) (widthPixels / density);
            // Uses the application's resources when an application context exists, else this
            // activity's.
            Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
            int heightDp;
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        int orientation = configuration.orientation;
                        // the requested orientation is the current one, so the height branch is always taken
                        if (orientation == orientation) {
                            // Screen height in dp: 2340 px at density 2.625 gives 891.
                            heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                        } else {
                            heightDp = Math.round(displayMetrics.widthPixels / displayMetrics.density);
                        }
                    } else {
                        heightDp = -1;
                    }
                } else {
                    heightDp = -1;
                }
            } else {
                heightDp = -1;
            }
            c.c.b.b.a.g adSize;
            // -1 marks missing resources, display metrics or configuration. In that case the
            // static g.i value is used instead of a computed size.
            if (heightDp == -1) {
                adSize = c.c.b.b.a.g.i;
            } else {
                // The cap is 15% of the screen height, and never more than 90: 891 dp gives
                // min(90, 134) = 90, while 300 dp gives 45.
                int maxHeight = Math.min(90, Math.round(heightDp * 0.15F));
                // The width bands pick a height: 633 to 655 gives 81, 433 to 526 gives 68, and the
                // other bands are scaled by a_2.b. The result is cut to maxHeight and then raised
                // to at least 50, so a cap of 45 still yields 50. A width of 640 gives 81, which
                // stays 81 under a cap of 90.
                int height = Math.max(Math.min(adWidth > 655 ? c.a.a.a.a_2.b(adWidth, 728.0F, 90.0F)
                        : adWidth > 632 ? 81
                        : adWidth > 526 ? c.a.a.a.a_2.b(adWidth, 468.0F, 60.0F)
                        : adWidth > 432 ? 68 : c.a.a.a.a_2.b(adWidth, 320.0F, 50.0F),
                        maxHeight), 50);
                adSize = new c.c.b.b.a.g(adWidth, height);
            }
            adSize.n = true;

            // The size is set before the request is passed to bannerAd.a.
            bannerAd.setAdSize(adSize);
            bannerAd.a(adRequest);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, counts as a denial
                // and shows the settings dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupTabs();
                } else {
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    dialogBuilder.setTitle("Storage Permission");
                    dialogBuilder.setMessage("Allow Required Permissions");
                    OpenAppSettingsListener settingsListener = new OpenAppSettingsListener(this);
                    dialogBuilder.setPositiveButton("Go to Settings", settingsListener);
                    CancelDialogListener cancelListener = CancelDialogListener.INSTANCE;
                    dialogBuilder.setNegativeButton("Cancel", cancelListener);
                    dialogBuilder.create().show();
                }
        }
    }

    /**
     * Attaches the pager to the tab bar, then gives each tab a custom view holding the icon at its
     * index.
     */
    public final void setupTabs() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setVisibility(View.VISIBLE);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);

        // tabIcons is indexed by tab position, so it needs an entry for each page the adapter
        // provides.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View mView = LayoutInflater.from(this).inflate(R.layout.layout_custom_icons, null);
                ((ImageView) mView.findViewById(R.id.icon)).setImageResource(tabIcons[i]);
                tab.setCustomView(mView);
            }
        }
    }
}
