/*
 * Wires a HomeActivity to its views. The constructor stores the content view in mRootView and sets
 * debouncing click listeners on more_img, settings_img and share_img, which call moreGamesClicked,
 * settingsClicked and ShareClicked. unbind clears that field and the listeners, and may run only
 * once.
 */
package com.teltenix.travia.quiz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View moreImgView;

  private View settingsImgView;

  private View shareImgView;

  /**
   * Uses the window's decor view as the root that ids are searched under.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, android.R.id.content, "field 'mRootView'");
    // findRequiredView throws IllegalStateException when the id is missing, and the message names
    // the method the view was needed for.
    view = Utils.findRequiredView(source, R.id.more_img, "method 'moreGamesClicked'");
    moreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreGamesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_img, "method 'settingsClicked'");
    settingsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "method 'ShareClicked'");
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;

    // Removing the listeners drops their captured reference to the activity, and nulling the
    // fields lets this binding release the views.
    moreImgView.setOnClickListener(null);
    moreImgView = null;
    settingsImgView.setOnClickListener(null);
    settingsImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}
