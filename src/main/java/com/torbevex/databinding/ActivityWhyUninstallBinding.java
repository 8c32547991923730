/*
 * Binds the why-uninstall layout to fourteen typed child views: an ImageView, eight LinearLayouts,
 * four RadioButtons and a RadioGroup, under a LinearLayout root. inflate builds the tree from the
 * layout resource, attaches it only on request, and calls bind. bind looks up each required child
 * by id and either returns a binding with every field set or throws naming the first id not found.
 * The constructor is private, which leaves bind as the sole way to create an instance.
 */
package com.torbevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbevex.R;

public final class ActivityWhyUninstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnContinueLimitedAds;

  @NonNull
  public final LinearLayout btnContinuePicLiveWallpaper;

  @NonNull
  public final LinearLayout btnNoUninstall;

  @NonNull
  public final LinearLayout btnUninstall;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final LinearLayout layoutChooseManyAds;

  @NonNull
  public final LinearLayout layoutChooseNotFoundLiveWallpaper;

  @NonNull
  public final LinearLayout layoutChooseUninstall;

  /**
   * The four RadioButtons are found by their own ids anywhere below the root, not through
   * radioGroup. As a result, the binding does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton radioButtonManyAds;

  @NonNull
  public final RadioButton radioButtonNotFound;

  @NonNull
  public final RadioButton radioButtonOther;

  @NonNull
  public final RadioButton radioButtonTooDifficult;

  /**
   * Looked up last, after its buttons. A layout lacking the group but having all four buttons
   * still fails, naming radioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only assigns fields; all presence checks and the root cast happen in bind before this runs.
   */
  private ActivityWhyUninstallBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnContinueLimitedAds, @NonNull LinearLayout btnContinuePicLiveWallpaper,
      @NonNull LinearLayout btnNoUninstall, @NonNull LinearLayout btnUninstall,
      @NonNull LinearLayout layoutAds, @NonNull LinearLayout layoutChooseManyAds,
      @NonNull LinearLayout layoutChooseNotFoundLiveWallpaper,
      @NonNull LinearLayout layoutChooseUninstall, @NonNull RadioButton radioButtonManyAds,
      @NonNull RadioButton radioButtonNotFound, @NonNull RadioButton radioButtonOther,
      @NonNull RadioButton radioButtonTooDifficult, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinueLimitedAds = btnContinueLimitedAds;
    this.btnContinuePicLiveWallpaper = btnContinuePicLiveWallpaper;
    this.btnNoUninstall = btnNoUninstall;
    this.btnUninstall = btnUninstall;
    this.layoutAds = layoutAds;
    this.layoutChooseManyAds = layoutChooseManyAds;
    this.layoutChooseNotFoundLiveWallpaper = layoutChooseNotFoundLiveWallpaper;
    this.layoutChooseUninstall = layoutChooseUninstall;
    this.radioButtonManyAds = radioButtonManyAds;
    this.radioButtonNotFound = radioButtonNotFound;
    this.radioButtonOther = radioButtonOther;
    this.radioButtonTooDifficult = radioButtonTooDifficult;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhyUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflate; the caller adds getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhyUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true, so the returned view is
    // the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_why_uninstall, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw after the root was already added to parent, leaving it attached without a
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivityWhyUninstallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id keeps the first one that is missing.
    int id;
    // Labelled block: every failed lookup breaks out to the error path below. The only other exit
    // is the return at its end.
    missingId: {
      // The order of these fourteen lookups decides which id is reported when several are missing:
      // the earliest in this sequence wins.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinueLimitedAds;
      LinearLayout btnContinueLimitedAds = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLimitedAds == null) {
        break missingId;
      }

      id = R.id.btnContinuePicLiveWallpaper;
      LinearLayout btnContinuePicLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePicLiveWallpaper == null) {
        break missingId;
      }

      id = R.id.btnNoUninstall;
      LinearLayout btnNoUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnNoUninstall == null) {
        break missingId;
      }

      id = R.id.btnUninstall;
      LinearLayout btnUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutChooseManyAds;
      LinearLayout layoutChooseManyAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseManyAds == null) {
        break missingId;
      }

      id = R.id.layoutChooseNotFoundLiveWallpaper;
      LinearLayout layoutChooseNotFoundLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseNotFoundLiveWallpaper == null) {
        break missingId;
      }

      id = R.id.layoutChooseUninstall;
      LinearLayout layoutChooseUninstall = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseUninstall == null) {
        break missingId;
      }

      // The radio buttons are checked only after all eight LinearLayouts, so a missing
      // LinearLayout is reported ahead of a missing button.
      id = R.id.radioButtonManyAds;
      RadioButton radioButtonManyAds = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonManyAds == null) {
        break missingId;
      }

      id = R.id.radioButtonNotFound;
      RadioButton radioButtonNotFound = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNotFound == null) {
        break missingId;
      }

      id = R.id.radioButtonOther;
      RadioButton radioButtonOther = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOther == null) {
        break missingId;
      }

      id = R.id.radioButtonTooDifficult;
      RadioButton radioButtonTooDifficult = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTooDifficult == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast of rootView to
      // LinearLayout is unchecked, so a differently typed root throws ClassCastException here.
      return new ActivityWhyUninstallBinding((LinearLayout) rootView, btnBack,
          btnContinueLimitedAds, btnContinuePicLiveWallpaper, btnNoUninstall, btnUninstall,
          layoutAds, layoutChooseManyAds, layoutChooseNotFoundLiveWallpaper, layoutChooseUninstall,
          radioButtonManyAds, radioButtonNotFound, radioButtonOther, radioButtonTooDifficult,
          radioGroup);
    }
    // Example: with btnBack and btnContinueLimitedAds present but btnContinuePicLiveWallpaper
    // absent, id holds that third id and the remaining eleven lookups are skipped. getResourceName
    // then turns it into package:id/btnContinuePicLiveWallpaper form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
