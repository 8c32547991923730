/*
 * Wraps the admob_native_ad_180_layout resource, whose binding exposes only its FrameLayout root
 * with no named children. inflate builds the tree, attaches it on request and passes it to bind,
 * which only checks for null and casts.
 */
package com.torbevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbevex.R;

public final class AdmobNativeAd180LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdmobNativeAd180LayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeAd180LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeAd180LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.admob_native_ad_180_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeAd180LayoutBinding bind(@NonNull View rootView) {
    // No child lookups occur, so null is the only input rejected here. A root that is not a
    // FrameLayout still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdmobNativeAd180LayoutBinding((FrameLayout) rootView);
  }
}
