/*
 * Drives GameActivity through Robolectric after HomeActivity has started, which creates the
 * question database, then checks the screen against the row it shows. shownRow finds that row by
 * question text in the database file itself, so each test knows the right answer without reading
 * the activity's fields. startPictureGame deletes the picture category's imageless questions so
 * the random pick must carry an image. Score and hint counts are read back through Utils, whose
 * preferences start empty in each test.
 */
package com.teltenix.travia.quiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenix.travia.quiz.db.DataBaseHelper;
import com.teltenix.travia.quiz.utils.Constants;
import com.teltenix.travia.quiz.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class GameActivityTest extends QuizTest {

    private static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};
    /**
     * Category whose questions include one with a picture, given as the 0-based index
     * GameActivity.CAT takes.
     */
    private static final int PICTURE_CATEGORY = 3;

    private HomeActivity home;

    /** Opens the game for the category as the wheel's dialog does, after the app's start. */
    private GameActivity startGame(int category) {
        // Home is started once per test and reused, since the database it creates stays for the
        // rest of the test.
        if (home == null) {
            home = startHome();
        }
        Intent intent = new Intent(home, GameActivity.class).putExtra(GameActivity.CAT, category);
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    private SQLiteDatabase questions() {
        // Opens the same file the app reads, read-write, so tests can both look up and delete
        // rows.
        return SQLiteDatabase.openDatabase(home.getDatabasePath(DataBaseHelper.DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    /** The shown question's row: category, then answer1 to answer4, correct and image. */
    private String[] shownRow(GameActivity game) {
        String question = ((TextView) game.findViewById(R.id.question_txt)).getText().toString();
        // Database and cursor are both closed by try-with-resources; the row is found by question
        // text alone, so the first match is taken as the shown one.
        try (SQLiteDatabase db = questions();
             Cursor row = db.rawQuery("SELECT category, answer1, answer2, answer3, answer4, correct, image"
                     + " FROM questions WHERE question = ?", new String[]{question})) {
            assertTrue(row.moveToFirst());
            // Index 0 is the category, 1 to 4 the answers, 5 the right answer's number and 6 the
            // image name.
            String[] values = new String[7];
            for (int i = 0; i < values.length; i++) {
                values[i] = row.getString(i);
            }
            return values;
        }
    }

    /** Opens the picture category with only its question that has a picture left. */
    private GameActivity startPictureGame() {
        home = startHome();
        try (SQLiteDatabase db = questions()) {
            // Leaves only pictured questions in that category so ORDER BY RANDOM() in getQuestion
            // cannot pick a text-only one.
            db.execSQL("DELETE FROM questions WHERE category = ? AND image IS NULL", new Object[]{PICTURE_CATEGORY});
        }
        return startGame(PICTURE_CATEGORY);
    }

    private static TextView answer(GameActivity game, int number) {
        return game.findViewById(ANSWERS[number - 1]);
    }

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void showsCategoryScoreHintsAndAQuestionOfIt() {
        GameActivity game = startGame(0);
        assertEquals(LuckActivity.categories[0], ((TextView) game.findViewById(R.id.cat_name)).getText().toString());
        ImageView logo = game.findViewById(R.id.cat_logo);
        assertEquals(R.drawable.geography, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // Empty preferences show score 0 and the 3 starting hints.
        assertEquals("0", ((TextView) game.findViewById(R.id.score)).getText().toString());
        assertTrue(((TextView) game.findViewById(R.id.use_hint)).getText().toString().contains("3"));
        String[] row = shownRow(game);
        assertEquals("0", row[0]);
        for (int number = 1; number <= 4; number++) {
            assertEquals(row[number], answer(game, number).getText().toString());
        }
        // Category 0's shown question has no image, so the picture stays gone.
        assertEquals(View.GONE, game.findViewById(R.id.question_img).getVisibility());

        GameActivity pictured = startPictureGame();
        ImageView picture = pictured.findViewById(R.id.question_img);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(R.drawable.question_red_circle, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rightAnswerScoresWrongDoesNotBothAreMarkedThenTheWheelReturns() {
        GameActivity game = startGame(5);
        int right = Integer.parseInt(shownRow(game)[5]);
        click(answer(game, right));
        assertEquals(1, Utils.getInt(Constants.SCORE, 0));
        assertEquals("1", ((TextView) game.findViewById(R.id.score)).getText().toString());
        int rightColor = color(answer(game, right));
        // Two seconds outlasts the 1500 ms delay posted by answersClicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LuckActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());

        GameActivity next = startGame(5);
        int correct = Integer.parseInt(shownRow(next)[5]);
        // Maps 1 to 2, 2 to 3, 3 to 4 and 4 to 1, so it is never the right number and stays in 1
        // to 4.
        int wrong = correct % 4 + 1;
        click(answer(next, wrong));
        assertEquals(1, Utils.getInt(Constants.SCORE, 0));
        // The wrong tap leaves the score at 1, and the right answer gets the same color as in the
        // first game.
        assertEquals(rightColor, color(answer(next, correct)));
        assertNotEquals(rightColor, color(answer(next, wrong)));
    }

    @Test
    public void hintHidesTwoWrongAnswersOrSaysNoneAreLeft() {
        GameActivity game = startGame(4);
        int correct = Integer.parseInt(shownRow(game)[5]);
        click(game.findViewById(R.id.use_hint));
        int hidden = 0;
        for (int number = 1; number <= 4; number++) {
            if (answer(game, number).getVisibility() != View.VISIBLE) {
                hidden++;
                assertNotEquals(correct, number);
            }
        }
        assertEquals(2, hidden);
        // The 3 starting hints less the one used.
        assertEquals(2, Utils.getInt(Constants.HINTS, -1));

        Utils.putInt(Constants.HINTS, 0);
        GameActivity none = startGame(4);
        click(none.findViewById(R.id.use_hint));
        assertEquals("لا توجد مساعدات متبقية", ShadowToast.getTextOfLatestToast());
        for (int number = 1; number <= 4; number++) {
            assertEquals(View.VISIBLE, answer(none, number).getVisibility());
        }
        // The refused hint leaves the stored count at 0 rather than going negative.
        assertEquals(0, Utils.getInt(Constants.HINTS, -1));
    }

    @Test
    public void rewardedAdAddsHintsOrSaysNoAdIsReady() {
        GameActivity game = startGame(1);
        click(game.findViewById(R.id.get_hint));
        // The ad here loads at once and grants its reward on show, so 3 starting hints plus 500
        // give 503.
        assertEquals(503, Utils.getInt(Constants.HINTS, -1));
        assertTrue(((TextView) game.findViewById(R.id.use_hint)).getText().toString().contains("503"));

        // Clearing the private field takes the path where no ad has loaded.
        ReflectionHelpers.setField(game, "mRewardedAd", null);
        click(game.findViewById(R.id.get_hint));
        assertEquals("لم يتوفر اعلان في الوقت الحالي جرب بعد قليل", ShadowToast.getTextOfLatestToast());
        assertEquals(503, Utils.getInt(Constants.HINTS, -1));
    }

    @Test
    public void pictureZoomsAndATapClosesIt() {
        GameActivity game = startPictureGame();
        ImageView expanded = game.findViewById(R.id.expanded_image);
        click(game.findViewById(R.id.question_img));
        assertEquals(View.VISIBLE, expanded.getVisibility());
        // Same object, not just same resource: zoomImage hands over the drawable itself.
        assertSame(((ImageView) game.findViewById(R.id.question_img)).getDrawable(), expanded.getDrawable());
        expanded.performClick();
        assertEquals(View.GONE, expanded.getVisibility());
    }
}
