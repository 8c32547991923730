/*
 * Binds the full-screen notification layout to typed fields. inflate builds the view tree from the
 * layout resource, attaches it to a parent only when asked, and hands the root to bind. bind
 * resolves eight required children by id and fails fast if any is absent. The constructor is
 * private, so every instance comes out of bind with all fields non-null. Callers either start from
 * inflate or pass an already inflated root straight to bind.
 */
package com.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.notification.R;

public final class ActivityNotificationFullScreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to FrameLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView btnOk;

  @NonNull
  public final LinearLayout layoutAdsBanner;

  @NonNull
  public final CardView layoutContent;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final SpinKitView loadingTopApps;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private ActivityNotificationFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull CardView btnOk,
      @NonNull LinearLayout layoutAdsBanner, @NonNull CardView layoutContent,
      @NonNull FrameLayout loading, @NonNull SpinKitView loadingTopApps,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.layoutAdsBanner = layoutAdsBanner;
    this.layoutContent = layoutContent;
    this.loading = loading;
    this.loadingTopApps = loadingTopApps;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done by hand below, so this always returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_notification_full_screen, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationFullScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id keeps the first one that is missing.
    int id;
    // Labelled block: any break jumps past the return to the error path. Control reaches the code
    // after the block only through a break, because the block ends with a return.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      CardView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutAdsBanner;
      LinearLayout layoutAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBanner == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      CardView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingTopApps;
      SpinKitView loadingTopApps = ViewBindings.findChildViewById(rootView, id);
      if (loadingTopApps == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityNotificationFullScreenBinding((FrameLayout) rootView, btnClose, btnOk,
          layoutAdsBanner, layoutContent, loading, loadingTopApps, txtMessage, txtTitle);
    }
    // id still holds the first missing id. For example, if btnClose is found but btnOk is not, the
    // break happens at btnOk and the later six lookups are skipped. The message then names btnOk
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
