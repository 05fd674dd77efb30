/*
 * Checks the home screen: that the launcher intent opens it, that starting it creates a question
 * database with a question for every category, and that each button starts the expected next
 * screen or intent. The sound test runs across SettingOption and HomeActivity, showing that the
 * toggle's stored value outlives the screen that set it and governs HomeActivity's click sound.
 */
package com.teltenix.travia.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.widget.ToggleButton;

import com.teltenix.travia.quiz.db.DataBaseHelper;
import com.teltenix.travia.quiz.db.DatabaseAccessor;
import com.teltenix.travia.quiz.utils.Constants;
import com.teltenix.travia.quiz.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public class HomeActivityTest extends QuizTest {

    /**
     * Reads the activity's private player by its field name and returns its Robolectric state, so
     * a click sound that played shows as STARTED.
     */
    private static ShadowMediaPlayer.State clickSoundState(Object activity) {
        MediaPlayer player = ReflectionHelpers.getField(activity, "mMediaPlayer");
        return shadowOf(player).getState();
    }

    @Test
    public void launcherOpensHomeWithItsQuestionDatabase() {
        // Asks the package manager for the launcher entry, as the device's home screen would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();

        assertTrue(home.findViewById(R.id.play).isShown());
        assertTrue(home.getDatabasePath(DataBaseHelper.DB_NAME).exists());
        // Categories run 0-based up to the length of LuckActivity.categories, and each must return
        // a row tagged with that same number.
        for (int category = 0; category < LuckActivity.categories.length; category++) {
            try (Cursor question = DatabaseAccessor.getQuestion(category)) {
                assertTrue(question.moveToFirst());
                assertEquals(category, question.getInt(question.getColumnIndexOrThrow("category")));
            }
        }
    }

    @Test
    public void playClicksAndOpensTheWheel() {
        HomeActivity home = startHome();
        home.findViewById(R.id.play).performClick();
        // The play button both starts the click sound and opens the wheel.
        assertEquals(ShadowMediaPlayer.State.STARTED, clickSoundState(home));
        assertEquals(LuckActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsOpensOptions() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.settings_img));
        assertEquals(SettingOption.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStoreLink() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.share_img));
        // The share button wraps a plain-text send intent in a chooser titled from share_via; its
        // text must end with the app's store page address.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(home.getString(R.string.share_via), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.teltenix.travia.quiz"));
    }

    @Test
    public void moreGamesViewsTheDeveloperPage() {
        HomeActivity home = startHome();
        click(home.findViewById(R.id.more_img));
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", view.getDataString());
    }

    @Test
    public void soundSettingIsKeptAndSilencesClicks() {
        SettingOption settings = Robolectric.buildActivity(SettingOption.class).setup().get();
        ToggleButton toggle = settings.findViewById(R.id.btn_opt_sound_effect);
        // With nothing stored, the toggle starts on.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // Unchecking stores false under SOUND at once.
        assertEquals(false, Utils.getBoolean(Constants.SOUND, true));
        assertEquals(false, toggle.isChecked());

        // A new settings screen reads the stored false back.
        SettingOption reopened = Robolectric.buildActivity(SettingOption.class).setup().get();
        ToggleButton shown = reopened.findViewById(R.id.btn_opt_sound_effect);
        assertEquals(false, shown.isChecked());

        HomeActivity home = startHome();
        click(home.findViewById(R.id.share_img));
        // With sound off, a click on home does not start the player.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, clickSoundState(home));

        // Clicking the first screen's toggle again stores true, turning sound back on.
        shown.performClick();
        assertTrue(Utils.getBoolean(Constants.SOUND, false));
        assertTrue(shown.isChecked());
    }
}
