package com.teltenix.travia.quiz;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as Android does, from the launcher's HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizTest {

    @Before
    public void giveHostMediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    HomeActivity startHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Clicks, then runs what the click posted (ButterKnife re-enables clicks that way). */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
