/*
 * Connects LuckActivity's view fields to views found under a source view, and routes clicks on
 * both the wheel and the play image to playClick through ButterKnife's debouncing listeners.
 * unbind undoes this: it nulls the activity's fields, detaches both listeners, and can run only
 * once.
 */
package com.teltenix.travia.quiz;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import rubikstudio.library.LuckyWheelView;

public class LuckActivity_ViewBinding implements Unbinder {
  private LuckActivity target;

  private View wheelClickView;
  private View playClickView;

  public LuckActivity_ViewBinding(LuckActivity target) {
    // Uses the window's decor view as the lookup root, so all four ids must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LuckActivity_ViewBinding(final LuckActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, android.R.id.content, "field 'mRootView'");
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    // One lookup serves both the field and the click binding. The view is kept in wheelClickView
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.luckyWheel, "field 'mLuckyView' and method 'playClick'");
    target.mLuckyView = Utils.castView(view, R.id.luckyWheel, "field 'mLuckyView'", LuckyWheelView.class);
    wheelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'playClick'");
    target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", ImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playClick();
      }
    });
  }

  @Override
  public void unbind() {
    LuckActivity target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mAdView = null;
    target.mLuckyView = null;
    target.mPlay = null;

    wheelClickView.setOnClickListener(null);
    wheelClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
  }
}
