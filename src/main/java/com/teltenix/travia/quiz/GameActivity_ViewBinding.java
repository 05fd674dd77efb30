/*
 * Connects a GameActivity to the views of its window. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches click listeners that forward taps to the
 * activity's zoomImage, getHints, useHint and answersClicked methods. The clickable views are also
 * kept in this object's own fields so that unbind can later detach their listeners. unbind may run
 * only once; it clears both the activity's fields and those listeners.
 */
package com.teltenix.travia.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which also marks the binding as cleared.
   */
  private GameActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners; the activity
   * keeps its own references separately.
   */
  private View questionImgView;

  private View getHintView;

  private View useHintView;

  private View answer1View;

  private View answer2View;

  private View answer3View;

  private View answer4View;

  /**
   * Uses the activity's whole window decor view as the root that ids are searched under.
   */
  public GameActivity_ViewBinding(GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException if the id is absent from source. The
    // typed variants also throw if the view is not of the given class. A layout missing any of
    // these ids therefore fails here rather than leaving a null field.
    target.mRootView = Utils.findRequiredView(source, android.R.id.content, "field 'mRootView'");
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.mCatLogo = Utils.findRequiredViewAsType(source, R.id.cat_logo, "field 'mCatLogo'", ImageView.class);
    target.mCatName = Utils.findRequiredViewAsType(source, R.id.cat_name, "field 'mCatName'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_img, "field 'mQuestionImg' and method 'zoomImage'");
    target.mQuestionImg = Utils.castView(view, R.id.question_img, "field 'mQuestionImg'", ImageView.class);
    questionImgView = view;
    // ButterKnife's debouncing listener ignores further taps until the first one has been handled,
    // so a quick double tap calls zoomImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomImage();
      }
    });
    target.mQuestionTxt = Utils.findRequiredViewAsType(source, R.id.question_txt, "field 'mQuestionTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_hint, "field 'mGetHint' and method 'getHints'");
    target.mGetHint = Utils.castView(view, R.id.get_hint, "field 'mGetHint'", ImageView.class);
    getHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getHints();
      }
    });
    view = Utils.findRequiredView(source, R.id.use_hint, "field 'mUseHint' and method 'useHint'");
    target.mUseHint = Utils.castView(view, R.id.use_hint, "field 'mUseHint'", TextView.class);
    useHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useHint();
      }
    });
    target.mExpandedImage = Utils.findRequiredViewAsType(source, R.id.expanded_image, "field 'mExpandedImage'", ImageView.class);
    // All four answer views share one handler, and answersClicked receives the tapped view so it
    // can tell which answer was chosen.
    view = Utils.findRequiredView(source, R.id.answer1, "method 'answersClicked'");
    answer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answersClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer2, "method 'answersClicked'");
    answer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answersClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer3, "method 'answersClicked'");
    answer3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answersClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer4, "method 'answersClicked'");
    answer4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answersClicked(p0);
      }
    });
    // The answer views are looked up a second time as TextViews to fill mAnswers in the order
    // answer1 to answer4. Since each lookup is required and throws when the view is missing, the
    // null filter never removes anything, and the list always holds four entries.
    target.mAnswers = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.answer1, "field 'mAnswers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.answer2, "field 'mAnswers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.answer3, "field 'mAnswers'", TextView.class), Utils.findRequiredViewAsType(source, R.id.answer4, "field 'mAnswers'", TextView.class));
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from referring to the views after unbinding.
    target.mRootView = null;
    target.mAdView = null;
    target.mCatLogo = null;
    target.mCatName = null;
    target.mScore = null;
    target.mQuestionImg = null;
    target.mQuestionTxt = null;
    target.mGetHint = null;
    target.mUseHint = null;
    target.mExpandedImage = null;
    target.mAnswers = null;

    // Removing each listener breaks the path from the view to the activity through the anonymous
    // listener, which captures target.
    questionImgView.setOnClickListener(null);
    questionImgView = null;
    getHintView.setOnClickListener(null);
    getHintView = null;
    useHintView.setOnClickListener(null);
    useHintView = null;
    answer1View.setOnClickListener(null);
    answer1View = null;
    answer2View.setOnClickListener(null);
    answer2View = null;
    answer3View.setOnClickListener(null);
    answer3View = null;
    answer4View.setOnClickListener(null);
    answer4View = null;
  }
}
