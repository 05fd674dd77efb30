/*
 * Shows one random question of a category picked on the wheel and scores the tap on it. onCreate
 * reads the 0-based category from the intent, fills the header from LuckActivity.categories and
 * LOGOS at that index, and loads a row through DatabaseAccessor, keeping its right answer in
 * correct. Score and hint count live in the shared preferences through Utils, so they carry from
 * one game to the next. A tap on an answer updates the score, colors the answers, and after a
 * delay replaces this screen with the wheel, while a rewarded ad loaded at start can add hints.
 */
package com.teltenix.travia.quiz;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltenix.travia.quiz.db.DatabaseAccessor;
import com.teltenix.travia.quiz.utils.Constants;
import com.teltenix.travia.quiz.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.List;

/**
 * Asks one question of the category given as CAT. An answer is marked right or wrong, a right one
 * adds to the kept score, and then the wheel opens again for the next spin.
 */
public class GameActivity extends AppCompatActivity {

    /** Intent extra: the category's 0-based position in LuckActivity.categories. */
    public static final String CAT = "cat";
    /** Hints a new player starts with. */
    private static final int FIRST_HINTS = 3;
    /** The wheel's icons, in LuckActivity.categories order. */
    private static final int[] LOGOS = {R.drawable.geography, R.drawable.entertainment, R.drawable.history,
            R.drawable.culture, R.drawable.science, R.drawable.sports, R.drawable.mno3at};
    /**
     * Background for the right answer after a tap; WRONG_COLOR marks the tapped view and is
     * painted over when that view is the right one.
     */
    private static final int RIGHT_COLOR = Color.parseColor("#66bb6a");
    private static final int WRONG_COLOR = Color.parseColor("#ef5350");

    /**
     * The activity's content root, used here only to post the delayed return to the wheel.
     */
    @BindView(android.R.id.content)
    View mRootView;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.cat_logo)
    ImageView mCatLogo;
    @BindView(R.id.cat_name)
    TextView mCatName;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.question_img)
    ImageView mQuestionImg;
    @BindView(R.id.question_txt)
    TextView mQuestionTxt;
    @BindView(R.id.get_hint)
    ImageView mGetHint;
    @BindView(R.id.use_hint)
    TextView mUseHint;
    @BindView(R.id.expanded_image)
    ImageView mExpandedImage;
    @BindViews({R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4})
    List<TextView> mAnswers;

    /** 1-based number of the right answer. */
    private int correct;
    private final String TAG = "GameActivity";
    /**
     * Null until the load callback in setVideoReward delivers an ad, and set back to null after a
     * failed load; getHints checks it before showing.
     */
    private RewardedAd mRewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        // initSharedPref must run before the score and hint reads below, since every Utils get or
        // put goes through the preferences it opens.
        Utils.showAd(this.mAdView, this);
        Utils.initSharedPref(this);
        // Defaults to 0, the first category, when the extra is missing; an index past the 7
        // entries of LOGOS throws.
        int cat = getIntent().getIntExtra(CAT, 0);
        mCatName.setText(LuckActivity.categories[cat]);
        mCatLogo.setImageResource(LOGOS[cat]);
        // A score not yet stored shows as 0.
        mScore.setText(String.valueOf(Utils.getInt(Constants.SCORE, 0)));
        showHints();
        showQuestion(cat);
        // A tap anywhere on the zoomed picture hides it again; zoomImage is what shows it.
        mExpandedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpandedImage.setVisibility(View.GONE);
            }
        });
        // Loading starts after the question is shown; until the callback runs, a tap on the
        // hint-getting button finds no ad.
        setVideoReward();
    }

    /** Kept across games; the rewarded ad adds to it. */
    public static void addHint(int count) {
        // Reads with the starting default, so the first grant to a new player counts from 3:
        // addHint(500) stores 503.
        Utils.putInt(Constants.HINTS, Utils.getInt(Constants.HINTS, FIRST_HINTS) + count);
    }

    private void showHints() {
        // The label carries the stored hint count, 3 for a player with none stored yet.
        mUseHint.setText("حذف إجابتين (" + Utils.getInt(Constants.HINTS, FIRST_HINTS) + ")");
    }

    private void showQuestion(int cat) {
        // The category needs at least one question, since reading a column of a cursor with no row
        // throws.
        Cursor cursor = DatabaseAccessor.getQuestion(cat);
        try {
            cursor.moveToFirst();
            mQuestionTxt.setText(cursor.getString(cursor.getColumnIndexOrThrow("question")));
            // The answer views are bound in answer1 to answer4 order, so view i takes column
            // answer(i + 1).
            for (int i = 0; i < mAnswers.size(); i++) {
                mAnswers.get(i).setText(cursor.getString(cursor.getColumnIndexOrThrow("answer" + (i + 1))));
            }
            // Kept 1-based; answersClicked and useHint turn it into a list index with correct - 1,
            // so it must lie in 1 to 4.
            correct = cursor.getInt(cursor.getColumnIndexOrThrow("correct"));
            String image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
            // With no image the picture view keeps the visibility the layout gives it and only the
            // text shows.
            if (image != null) {
                // The column holds a drawable resource name, resolved to an id at run time within
                // this package.
                mQuestionImg.setImageResource(getResources().getIdentifier(image, "drawable", getPackageName()));
                mQuestionImg.setVisibility(View.VISIBLE);
            }
        } finally {
            // Closed in finally so a missing column, which getColumnIndexOrThrow reports by
            // throwing, still frees the cursor.
            cursor.close();
        }
    }

    /**
     * Marks the tapped answer wrong and the right one right (the right color wins when they are the
     * same), then opens the wheel for the next spin.
     */
    @OnClick({R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4})
    void answersClicked(View view) {
        // indexOf gives 0 to 3 for the tapped view, so adding 1 matches the 1-based correct; e.g.
        // a tap on answer3 scores when correct is 3.
        if (mAnswers.indexOf(view) + 1 == correct) {
            // The score is read fresh from preferences, incremented, stored and then shown.
            int score = Utils.getInt(Constants.SCORE, 0) + 1;
            Utils.putInt(Constants.SCORE, score);
            mScore.setText(String.valueOf(score));
        }
        // All four are disabled so no second tap can score again during the delay.
        for (TextView answer : mAnswers) {
            answer.setEnabled(false);
        }
        view.setBackgroundColor(WRONG_COLOR);
        mAnswers.get(correct - 1).setBackgroundColor(RIGHT_COLOR);
        // After 1500 ms the wheel opens and this screen finishes, so back does not return to an
        // answered question.
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(GameActivity.this, LuckActivity.class));
                finish();
            }
        }, 1500);
    }

    /** Hides two wrong answers for one hint. */
    @OnClick(R.id.use_hint)
    void useHint() {
        // A count never stored counts as the 3 starting hints.
        int hints = Utils.getInt(Constants.HINTS, FIRST_HINTS);
        if (hints <= 0) {
            Toast.makeText(this, "لا توجد مساعدات متبقية", Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.putInt(Constants.HINTS, hints - 1);
        int hidden = 0;
        // Walks the answers in order and hides the first two that are not right; e.g. with correct
        // 1 it hides answer2 and answer3, leaving answer1 and answer4.
        for (int i = 0; i < mAnswers.size() && hidden < 2; i++) {
            if (i != correct - 1) {
                mAnswers.get(i).setVisibility(View.INVISIBLE);
                hidden++;
            }
        }
        // One hint per question: the button stays disabled until a new GameActivity opens.
        mUseHint.setEnabled(false);
        showHints();
    }

    /** A completed rewarded ad grants 500 hints, as in LuckActivity. */
    @OnClick(R.id.get_hint)
    void getHints() {
        if (mRewardedAd != null) {
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                    // The new total is stored before the label is refreshed, so showHints reads
                    // it.
                    addHint(500);
                    showHints();
                }
            });
        } else {
            Toast.makeText(this, "لم يتوفر اعلان في الوقت الحالي جرب بعد قليل", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }

    @OnClick(R.id.question_img)
    void zoomImage() {
        // The expanded view reuses the question's drawable object rather than loading the resource
        // again.
        mExpandedImage.setImageDrawable(mQuestionImg.getDrawable());
        mExpandedImage.setVisibility(View.VISIBLE);
        mExpandedImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_anim));
    }

    private void setVideoReward() {
        // The ad unit id comes from string resources; the callback either stores the ad or clears
        // mRewardedAd.
        RewardedAd.load(this, getString(R.string.rewarded_ad), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                    }
                });
    }
}
