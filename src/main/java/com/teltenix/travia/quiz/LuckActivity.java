/*
 * Shows a seven-slice category wheel, spins it to a target the app picks, then opens a full-screen
 * dialog naming the landed category; the dialog's play button starts GameActivity with that
 * category. Targets come from getRandomIndex, which reads a comma-separated history of past picks
 * kept in shared preferences under INDEX. Because it draws only from categories not yet in that
 * history, each category comes up once before the cycle restarts, and playClick appends every new
 * pick. The wheel's selection listener feeds showCustomDialog. Sounds play through the shared
 * mMediaPlayer field only while the SOUND preference is on, and a rewarded ad is loaded at start
 * and held in mRewardedAd for showRewardAd.
 */
package com.teltenix.travia.quiz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class LuckActivity extends AppCompatActivity {

    /**
     * Preference key for the pick history, stored as 1-based wheel positions joined by commas,
     * e.g. "3,5,1".
     */
    private static final String INDEX = "index";
    /**
     * Category labels in wheel order: position i is wheel slice i+1 and is the value passed to
     * GameActivity as CAT. The labels must match the case labels in showCustomDialog's switch
     * exactly, or no image is set.
     */
    public static String[] categories = {"جغرافيا", "ترفيه", "تاريخ", "الفن والأدب", "علوم وطبيعة", "رياضة","منوعات"};

    @BindView(android.R.id.content)
    View mRootView;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.luckyWheel)
    LuckyWheelView mLuckyView;
    @BindView(R.id.play)
    ImageView mPlay;

    private List<LuckyItem> mLuckyItems;
    private MediaPlayer mMediaPlayer;
    int ranNumber;
    private final String TAG = "GameActivity";
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails;
     * showRewardAd checks it before use.
     */
    private RewardedAd mRewardedAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck);
        // Binding must come first, because showAd and initLuckyWheelView use the bound mAdView and
        // mLuckyView.
        ButterKnife.bind(this);
        Utils.showAd(this.mAdView,this);
        Utils.initSharedPref(this);
        // Gives onDestroy a player to release even when no sound was played; each sound method
        // replaces this reference.
        mMediaPlayer = new MediaPlayer();
        initLuckyWheelView();
        // Loading is asynchronous; its result arrives later in the callbacks set up in
        // setVideoReward.
        setVideoReward();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases only the player mMediaPlayer points at now; earlier sound players release
        // themselves when they finish playing.
        mMediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Item i takes categories[i], so the slice order on the wheel is the array order, with a fixed
     * icon and color per slice.
     */
    private void initLuckyWheelView(){
        mLuckyItems = new ArrayList<>();
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = categories[0];
        luckyItem1.icon = R.drawable.geography;
        luckyItem1.color = Color.parseColor("#2679c7");
        mLuckyItems.add(luckyItem1);
        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = categories[1];
        luckyItem2.icon = R.drawable.entertainment;
        luckyItem2.color = Color.parseColor("#f34daf");
        mLuckyItems.add(luckyItem2);
        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = categories[2];
        luckyItem3.icon = R.drawable.history;
        luckyItem3.color = Color.parseColor("#f8de3f");
        mLuckyItems.add(luckyItem3);
        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = categories[3];
        luckyItem4.icon = R.drawable.culture;
        luckyItem4.color = Color.parseColor("#f32b35");
        mLuckyItems.add(luckyItem4);
        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = categories[4];
        luckyItem5.icon = R.drawable.science;
        luckyItem5.color = Color.parseColor("#24ca66");
        mLuckyItems.add(luckyItem5);
        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = categories[5];
        luckyItem6.icon = R.drawable.sports;
        luckyItem6.color = Color.parseColor("#f7962d");
        mLuckyItems.add(luckyItem6);
        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = categories[6];
        luckyItem7.icon = R.drawable.mno3at;
        luckyItem7.color = Color.parseColor("#8d45b5");
        mLuckyItems.add(luckyItem7);

        mLuckyView.setData(mLuckyItems);
        int randomRound = getRandomRound();
        // getRandomRound always gives 7.
        mLuckyView.setRound(randomRound);
        mLuckyView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // The listener's index is shifted down by one to address categories; a result of
                // -1 makes showCustomDialog pick a category itself.
                LuckActivity.this.showCustomDialog(index-1);
            }
        });
    }

    /**
     * Builds a full-screen dialog for one category. It cannot be closed by the back key or an
     * outside touch, so its play button is the only way out.
     */
    private void showCustomDialog(int index) {
        final Dialog dialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.luck_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView catText = dialog.findViewById(R.id.cat_text);
        ImageView catImg = dialog.findViewById(R.id.cat_img);
        ImageView playBtn = dialog.findViewById(R.id.play);

        int foundIndex = index;

        // A -1 index draws a fresh category through getRandomIndex, which reads the stored history
        // and may clear it; this pick is not appended to the history.
        if(foundIndex == -1){
            // getRandomIndex() is 1-based, categories is 0-based
            foundIndex = getRandomIndex() - 1;
        }

        catText.setText(LuckActivity.categories[foundIndex]);
        // There is no default branch, so a label not listed here leaves catImg unchanged.
        switch (LuckActivity.categories[foundIndex]){
            case "جغرافيا" : catImg.setImageResource(R.drawable.geography_bg); break;
            case "ترفيه" : catImg.setImageResource(R.drawable.entertainment_bg); break;
            case "تاريخ" : catImg.setImageResource(R.drawable.history_bg); break;
            case "الفن والأدب" : catImg.setImageResource(R.drawable.culture_bg); break;
            case "علوم وطبيعة" : catImg.setImageResource(R.drawable.science_bg); break;
            case "رياضة" : catImg.setImageResource(R.drawable.sports_bg); break;
            case "منوعات" : catImg.setImageResource(R.drawable.mno3at); break;
        }
        // Copied into a final local so the click listener can capture it.
        final int finalIndex = foundIndex;
        // The click sound starts, the dialog is dismissed, and GameActivity is started with the
        // 0-based category before this activity finishes. If GameActivity is already in the task,
        // CLEAR_TOP clears the activities above it.
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressSound();
                dialog.dismiss();
                Intent gameIntent = new Intent(LuckActivity.this, GameActivity.class);
                gameIntent.putExtra(GameActivity.CAT,finalIndex);
                gameIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(gameIntent);
                finish();
            }
        });

        dialog.show();
        catSound();
    }

    /**
     * Bound to both the wheel and the play image. Both are disabled at once so a second spin
     * cannot start; they stay disabled, and the activity is left through the dialog.
     */
    @OnClick({ R.id.luckyWheel,R.id.play })
    void playClick(){
        wheelSound();
        mLuckyView.setEnabled(false);
        mPlay.setEnabled(false);
        int index = getRandomIndex();
        mLuckyView.startLuckyWheelWithTargetIndex(index);
        // Appends the pick to the history: for example, "2" plus pick 6 gives "2,6". With no
        // history, the pick is stored alone.
        if (Utils.getString(INDEX) != null) {
            Utils.putString(INDEX, Utils.getString(INDEX) + "," + index);
        } else {
            Utils.putString(INDEX, "" + index);
        }
    }

    /**
     * Sets up the database through DataBaseHelper and then DatabaseAccessor. Any exception is
     * caught and only printed, so a failure never reaches the caller.
     */
    private void initDatabase() {
        try {
            DataBaseHelper.manageDatabase(this);
            DatabaseAccessor.initDB(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a 1-based slice number from 1 to 7. Example: history "3,5" leaves [1,2,4,6,7], and
     * nextInt(5) picks one of those five; with no history, all seven are candidates.
     */
    private int getRandomIndex() {
        int index = 0;
        List<Integer> list;
        if (Utils.getString(INDEX) != null) {
            String[] output = Utils.getString(INDEX).split(",");
            // Seven stored picks mean every category has come up. The draw is then from all seven
            // and the history is cleared, so the cycle starts again with this pick, which
            // playClick records.
            if(output.length == 7) {
                // Arrays.asList is returned fixed sized list
                list = Arrays.asList(1, 2, 3, 4, 5, 6,7);
                index = list.get(HomeActivity.random.nextInt(list.size()));
                Utils.clearPref(INDEX);
            } else {
                list = getArrayOfRemainingItems(output);
                index = list.get(HomeActivity.random.nextInt(list.size()));
            }
        } else {
            list = Arrays.asList(1, 2, 3, 4, 5, 6, 7);
            index = list.get(HomeActivity.random.nextInt(list.size()));
        }
        return index;
    }

    /**
     * Starts from 1..7 and removes each number found in the history. Passing new Integer makes
     * remove delete by value, not by position. Numbers not in the list are ignored, and a
     * non-numeric entry makes Integer.valueOf throw NumberFormatException.
     */
    private List<Integer> getArrayOfRemainingItems(String[] output) {
        List<Integer> remaining = new ArrayList<>();
        remaining.add(new Integer(1));
        remaining.add(new Integer(2));
        remaining.add(new Integer(3));
        remaining.add(new Integer(4));
        remaining.add(new Integer(5));
        remaining.add(new Integer(6));
        remaining.add(new Integer(7));
        for (int i = 0; i < output.length; i++) {
            int index = Integer.valueOf(output[i]);
            remaining.remove(new Integer(index));
        }
        return remaining;
    }

    private int getRandomRound(){
        return 7;
    }
    /**
     * Each call makes and plays a new player only when SOUND is on (default on). A started player
     * releases itself on completion.
     */
    private void  pressSound(){
        if (Utils.getBoolean(Constants.SOUND, true)) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.click_button);
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }
    /**
     * Same pattern as pressSound, but plays the spin sound; playClick calls it as the wheel
     * starts.
     */
    private void wheelSound(){
        if (Utils.getBoolean(Constants.SOUND, true)) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.wheel_spin);
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }
    /**
     * Same pattern, but plays the category sound; called right after the dialog is shown.
     */
    private void catSound(){
        if (Utils.getBoolean(Constants.SOUND, true)) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.cat_chosin);
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }

    /**
     * Requests a rewarded ad for the unit id in the rewarded_ad string resource. The callbacks
     * only log and update mRewardedAd.
     */
    private void setVideoReward(){
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.rewarded_ad),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
    }

    /**
     * If an ad is loaded, shows it and adds 500 through GameActivity.addHint once the user earns
     * the reward; otherwise shows a short toast and logs.
     */
    private void showRewardAd(){
        if (mRewardedAd != null) {
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                    // Handle the reward.
                    GameActivity.addHint(500);
                }
            });
        } else {
            Toast.makeText(LuckActivity.this,"لم يتوفر اعلان في الوقت الحالي جرب بعد قليل",Toast.LENGTH_SHORT).show();
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }
}
