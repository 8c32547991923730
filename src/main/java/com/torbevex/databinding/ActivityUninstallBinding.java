/*
 * Binds the uninstall screen layout to typed fields for six required child views under a
 * LinearLayout root. inflate creates the tree from the layout resource, attaches it only when
 * asked, then delegates to bind. bind finds the children by id and either builds the binding with
 * all of them or throws naming the first missing id. The constructor is private, so every instance
 * comes from bind.
 */
package com.torbevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbevex.R;

public final class ActivityUninstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnContinueUninstall;

  @NonNull
  public final LinearLayout btnDoNotUninstallYet;

  @NonNull
  public final CardView btnNotFoundLiveWallpaper;

  @NonNull
  public final CardView btnTryPicLiveWallpaper;

  @NonNull
  public final LinearLayout layoutAds;

  /**
   * Only stores the references; bind has already done every lookup and null check before calling
   * this.
   */
  private ActivityUninstallBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnContinueUninstall, @NonNull LinearLayout btnDoNotUninstallYet,
      @NonNull CardView btnNotFoundLiveWallpaper, @NonNull CardView btnTryPicLiveWallpaper,
      @NonNull LinearLayout layoutAds) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinueUninstall = btnContinueUninstall;
    this.btnDoNotUninstallYet = btnDoNotUninstallYet;
    this.btnNotFoundLiveWallpaper = btnNotFoundLiveWallpaper;
    this.btnTryPicLiveWallpaper = btnTryPicLiveWallpaper;
    this.layoutAds = layoutAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the result is unattached and the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout's own root, which bind
    // expects. Passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.activity_uninstall, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id keeps the first one that is missing.
    int id;
    // Lookups run in field order, btnBack through layoutAds, and the first null ends the search.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinueUninstall;
      LinearLayout btnContinueUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueUninstall == null) {
        break missingId;
      }

      id = R.id.btnDoNotUninstallYet;
      LinearLayout btnDoNotUninstallYet = ViewBindings.findChildViewById(rootView, id);
      if (btnDoNotUninstallYet == null) {
        break missingId;
      }

      id = R.id.btnNotFoundLiveWallpaper;
      CardView btnNotFoundLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnNotFoundLiveWallpaper == null) {
        break missingId;
      }

      id = R.id.btnTryPicLiveWallpaper;
      CardView btnTryPicLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnTryPicLiveWallpaper == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type fails here even
      // though every child was found.
      return new ActivityUninstallBinding((LinearLayout) rootView, btnBack, btnContinueUninstall,
          btnDoNotUninstallYet, btnNotFoundLiveWallpaper, btnTryPicLiveWallpaper, layoutAds);
    }
    // Example: if btnBack, btnContinueUninstall and btnDoNotUninstallYet are found but
    // btnNotFoundLiveWallpaper is not, id holds that id and the two later lookups never run. An id
    // unknown to the resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
