/*
 * Opens the wheel as the play button does and checks its spins through the comma-separated history
 * kept under the index preference, whose entries are 1-based category numbers from 1 to 7. After a
 * spin stops, a dialog shows that category, and its play button opens GameActivity with the number
 * less one.
 */
package com.teltenix.travia.quiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenix.travia.quiz.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

public class LuckActivityTest extends QuizTest {

    private LuckActivity luck;

    @Before
    public void openWheelFromHome() {
        HomeActivity home = startHome();
        home.findViewById(R.id.play).performClick();
        // The wheel is built from the exact intent the home screen started.
        luck = Robolectric.buildActivity(LuckActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private String[] history() {
        // Fails if no spin has stored anything, so call it only after a click.
        return Utils.getString("index").split(",");
    }

    @Test
    public void spinDisablesControlsAndRecordsTargets() {
        click(luck.findViewById(R.id.luckyWheel));
        assertFalse(luck.findViewById(R.id.luckyWheel).isEnabled());
        assertFalse(luck.findViewById(R.id.play).isEnabled());
        String first = Utils.getString("index");
        // A first spin stores one target from 1 to 7 as the whole history.
        assertTrue(first.matches("[1-7]"));

        click(luck.findViewById(R.id.play));
        assertEquals(2, history().length);
        assertEquals(first, history()[0]);
        // A second spin appends a target different from the first.
        assertNotEquals(first, history()[1]);
    }

    @Test
    public void sevenSpinsShowEveryCategoryThenANewCycleStarts() {
        for (int spin = 0; spin < 7; spin++) {
            click(luck.findViewById(R.id.play));
        }
        // Seven spins give seven distinct targets, every category once.
        assertEquals(7, new HashSet<>(Arrays.asList(history())).size());
        click(luck.findViewById(R.id.play));
        // The eighth spin starts a new history holding only its own target.
        assertTrue(Utils.getString("index").matches("[1-7]"));
    }

    @Test
    public void stoppedWheelShowsCategoryAndItsPlayStartsTheGame() {
        int[] pictures = {R.drawable.geography_bg, R.drawable.entertainment_bg, R.drawable.history_bg,
                R.drawable.culture_bg, R.drawable.science_bg, R.drawable.sports_bg, R.drawable.mno3at};
        click(luck.findViewById(R.id.play));
        int target = Integer.parseInt(Utils.getString("index"));
        // Ten seconds lets the wheel's spin end and the dialog appear.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(LuckActivity.categories[target - 1], ((TextView) dialog.findViewById(R.id.cat_text)).getText().toString());
        ImageView picture = dialog.findViewById(R.id.cat_img);
        assertEquals(pictures[target - 1], shadowOf(picture.getDrawable()).getCreatedFromResId());

        dialog.findViewById(R.id.play).performClick();
        Intent game = shadowOf(luck).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The dialog passes target - 1, as GameActivity.CAT is 0-based: target 3 sends 2.
        assertEquals(target - 1, game.getIntExtra(GameActivity.CAT, -1));
        assertTrue(luck.isFinishing());
    }
}
