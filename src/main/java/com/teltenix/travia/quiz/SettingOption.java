/*
 * Settings screen with one toggle that flips the sound-effects flag stored under Constants.SOUND,
 * which counts as on when unset. onCreate gives the toggle a font from the assets and a checked
 * state from the stored flag. Each click then plays a click sound, inverts the flag, and reads it
 * back to set the toggle.
 */
package com.teltenix.travia.quiz;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ToggleButton;

import com.teltenix.travia.quiz.utils.Constants;
import com.teltenix.travia.quiz.utils.Utils;

public class SettingOption extends Activity implements View.OnClickListener{
	ToggleButton btn_opt_sound_effect;
	ToggleButton togBtnSound;
	ToggleButton togBtnVibrant;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	private MediaPlayer mMediaPlayer;
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_option);
		Utils.initSharedPref(this);
		mMediaPlayer = new MediaPlayer();
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/GE_SS_Text_Light.otf");
		
		btn_opt_sound_effect = findViewById(R.id.btn_opt_sound_effect);
		btn_opt_sound_effect.setOnClickListener(this);
		btn_opt_sound_effect.setTypeface(font);
		// Uses the same default of true as every other read of SOUND, so a fresh install shows
		// sound as on.
		if (Utils.getBoolean(Constants.SOUND, true)){
            btn_opt_sound_effect.setChecked(true);
        } else {
            btn_opt_sound_effect.setChecked(false);
        }
		
	}
	public void onAttachedToWindow(){
		 super.onAttachedToWindow();
		    Window window = getWindow();
		    // Sets the window surface to 32-bit RGBA.
		    window.setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	protected void onDestroy() {
		// Releases only the player that mMediaPlayer currently references.
		mMediaPlayer.release();
		super.onDestroy();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.btn_opt_sound_effect:
			// The sound plays before the flag flips, so it is heard when turning sound off but not
			// when turning it on.
			pressSound();
			if (Utils.getBoolean(Constants.SOUND,true)) {
				Utils.putBoolean(Constants.SOUND,false);
			} else {
				Utils.putBoolean(Constants.SOUND, true);
			}
			// Reads the saved value back so the toggle shows what is stored rather than only the
			// tapped state.
			if (Utils.getBoolean(Constants.SOUND,true)) {
				btn_opt_sound_effect.setChecked(true);
			} else {
				btn_opt_sound_effect.setChecked(false);
			}
			break;

		default:
			break;
		}

	}
	/**
	 * Creates a new player on each call while sound is on; it replaces mMediaPlayer and releases
	 * itself when playback completes.
	 */
	private void pressSound(){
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

}
