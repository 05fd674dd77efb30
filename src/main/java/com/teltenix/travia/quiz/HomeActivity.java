/*
 * Home screen of the quiz. onCreate shows the home layout, prepares the quiz database, starts
 * loading an interstitial ad, loads two animations and a font, binds views and click handlers with
 * ButterKnife, shows the banner ad and builds the share text. Its buttons open the luck screen,
 * the settings screen, an external developer page, or a share chooser. Each first plays a click
 * sound when the SOUND preference (default true) is on.
 */
package com.teltenix.travia.quiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltenix.travia.quiz.db.DataBaseHelper;
import com.teltenix.travia.quiz.db.DatabaseAccessor;
import com.teltenix.travia.quiz.utils.Constants;
import com.teltenix.travia.quiz.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.security.SecureRandom;
import java.util.Random;

public class HomeActivity extends Activity {

    boolean active = true;
    final String TAG = "MainActivity";
    @BindView(android.R.id.content)
    View mRootView;
    AdView mAdView;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;
    private LinearLayout topLayout;
    private Animation zoomAndTranslateAnim, zoomAnim;
    private Typeface font;
    private MediaPlayer mMediaPlayer;
    private String shareTxt;
    private boolean isSound;
    private Button letsButton, howButton, moreButton;
    private ImageView leaderboardView, soundView, facebookButton, emailButton;
    private TextView numberView;
    /**
     * Static and public, so other classes can read it. It is null until onCreate first runs, and
     * each later onCreate replaces it with a new SecureRandom.
     */
    public static Random random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_home);

        // Create an AdRequest to load an ad.
        adRequest = new AdRequest.Builder().build();
        Utils.printKeyHash(this);

        // The database is set up before any view binding. Failures are only printed inside
        // initDatabase, so onCreate carries on regardless.
        initDatabase();

        // Must run after adRequest is built, because the interstitial load passes that request.
        setIdAndListener();
        // Binding must follow setContentView, because the generated binding looks up the content
        // view, more_img, settings_img and share_img by id and throws if any is missing.
        ButterKnife.bind(this);

        // The banner view is looked up by hand because it has no @BindView annotation.
        mAdView = findViewById(R.id.adView);
        // Runs inside onCreate, so it has happened before any click handler reaches
        // Utils.getBoolean in pressSound.
        Utils.initSharedPref(this);

        Utils.showAd(mAdView, this);

        // Gives onDestroy a non-null player to release even if no click sound ever played.
        // pressSound overwrites this field with a new player on each click.
        mMediaPlayer = new MediaPlayer();
        // The share message ends with the store page for this app's own package name, taken at
        // runtime from the application context.
        String link = "\n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        shareTxt = "قم باختبار معلوماتك الان فم بتنزيل اللعبه من "+link;

        // define new Random
        random = new SecureRandom();

    }

    @Override
    protected void onDestroy() {
        mMediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Runs DataBaseHelper.manageDatabase before DatabaseAccessor.initDB. If either throws, the
     * stack trace is printed and the exception is swallowed.
     */
    private void initDatabase() {
        try {
            DataBaseHelper.manageDatabase(this);
            DatabaseAccessor.initDB(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setIdAndListener() {

        // Load an ad.
        InterstitialAd.load(this, getResources().getString(R.string.interestitial_ad_id), adRequest,
                new InterstitialAdLoadCallback() {
                    // This callback arrives asynchronously after onCreate returns. mInterstitialAd
                    // stays null until a load succeeds and is set back to null on failure.
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        // Both animations are loaded once here and kept in fields for reuse.
        zoomAndTranslateAnim = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.zoom_and_translate_anim);
        zoomAnim = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.zoom_anim);

        setFont();



    }

    private void setFont() {
        // createFromAsset throws if the asset file cannot be found. Because setFont runs inside
        // onCreate, that would abort the screen's creation.
        font = Typeface.createFromAsset(getAssets(), "fonts/GE_SS_Text_Light.otf");
    }

    public void playClicked(View view) {
        pressSound();
        startActivity(new Intent(HomeActivity.this, LuckActivity.class));
    }

    @OnClick(R.id.more_img)
    public void moreGamesClicked() {
        pressSound();
        // ACTION_VIEW with a web URI lets the system choose any app able to open it. startActivity
        // throws ActivityNotFoundException if there is none.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
    }

    @OnClick(R.id.settings_img)
    public void settingsClicked() {
        pressSound();

        startActivity(new Intent(HomeActivity.this, SettingOption.class));

    }

    @OnClick(R.id.share_img)
    public void ShareClicked() {
        pressSound();
        // ACTION_SEND with type text/plain carries shareTxt. Wrapping it in a chooser titled by
        // the share_via string shows the app list on every share instead of reusing a default app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareTxt);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_via)));
    }

    /**
     * Plays the sound only when the SOUND preference is true, which is also the default when it is
     * unset. Each call creates a new player and stores it in mMediaPlayer, and the completion
     * listener releases that player once playback ends.
     */
    private void pressSound() {
        if (Utils.getBoolean(Constants.SOUND, true)) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.click_button);
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }

            });
        }
    }




    private String getErrorReason(int errorCode) {
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }

}
