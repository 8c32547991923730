/*
 * Gives typed access to the views of the live-wallpaper settings screen. Both inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind can also be
 * called on its own for a view inflated elsewhere. bind looks up every required id before it
 * constructs anything, so an instance either holds all thirteen child views plus the root or is
 * never created.
 */
package cigarette.livewallpaper.databinding;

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

import cigarette.livewallpaper.R;

/**
 * Binds activity_setting_live_wallpaper. imageView sits in a ConstraintLayout, so its layout
 * params are ConstraintLayout.LayoutParams; loadingLoadResource is the overlay that holds
 * layoutLoading (with txtPercent) over the load-done views.
 */
public final class ActivitySettingLiveWallpaperBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. Its type is
   * FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields are final and set only by the constructor, so each one points at the same
   * view for the binding's whole life and is never null once bind returns.
   */
  @NonNull
  public final CardView btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnChooseLiveWallpaper;

  @NonNull
  public final CardView btnLoadDone;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewBlur;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final LinearLayout layoutAds180;

  @NonNull
  public final LinearLayout layoutAdsLoadDone;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final FrameLayout loadingLoadResource;

  @NonNull
  public final TextView txtPercent;

  /**
   * The constructor is private, so bind is the only way in, and bind has already checked that
   * every argument was found.
   */
  private ActivitySettingLiveWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull CardView btnApply, @NonNull ImageView btnBack,
      @NonNull CardView btnChooseLiveWallpaper, @NonNull CardView btnLoadDone,
      @NonNull ImageView imageView, @NonNull ImageView imageViewBlur, @NonNull ImageView imgThumb,
      @NonNull LinearLayout layoutAds, @NonNull LinearLayout layoutAds180,
      @NonNull LinearLayout layoutAdsLoadDone, @NonNull FrameLayout layoutLoading,
      @NonNull FrameLayout loadingLoadResource, @NonNull TextView txtPercent) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.btnChooseLiveWallpaper = btnChooseLiveWallpaper;
    this.btnLoadDone = btnLoadDone;
    this.imageView = imageView;
    this.imageViewBlur = imageViewBlur;
    this.imgThumb = imgThumb;
    this.layoutAds = layoutAds;
    this.layoutAds180 = layoutAds180;
    this.layoutAdsLoadDone = layoutAdsLoadDone;
    this.layoutLoading = layoutLoading;
    this.loadingLoadResource = loadingLoadResource;
    this.txtPercent = txtPercent;
  }

  /**
   * Returns the exact view that bind received, so passing it to setContentView shows the inflated
   * layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root, so whatever adds the
   * root later, such as setContentView, supplies them.
   */
  @NonNull
  public static ActivitySettingLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done below, so the
    // inflater is always told not to attach.
    View root = inflater.inflate(R.layout.activity_setting_live_wallpaper, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the root is attached. If a view is missing, the exception is thrown while
    // the root stays added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches the whole subtree below rootView, so the views may be nested at any depth
   * inside the layout.
   */
  @NonNull
  public static ActivitySettingLiveWallpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first absent view; id still holds that
    // lookup, so the exception names the missing view.
    missingId: {
      id = R.id.btnApply;
      // findChildViewById returns the view cast to the declared type. An id sitting on a view of
      // another class therefore fails with ClassCastException at this assignment, not with the
      // missing-view error.
      CardView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChooseLiveWallpaper;
      CardView btnChooseLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLiveWallpaper == null) {
        break missingId;
      }

      id = R.id.btnLoadDone;
      CardView btnLoadDone = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadDone == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewBlur;
      ImageView imageViewBlur = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlur == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutAds180;
      LinearLayout layoutAds180 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds180 == null) {
        break missingId;
      }

      id = R.id.layoutAdsLoadDone;
      LinearLayout layoutAdsLoadDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsLoadDone == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.loadingLoadResource;
      FrameLayout loadingLoadResource = ViewBindings.findChildViewById(rootView, id);
      if (loadingLoadResource == null) {
        break missingId;
      }

      id = R.id.txtPercent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ActivitySettingLiveWallpaperBinding((FrameLayout) rootView, btnApply, btnBack,
          btnChooseLiveWallpaper, btnLoadDone, imageView, imageViewBlur, imgThumb, layoutAds,
          layoutAds180, layoutAdsLoadDone, layoutLoading, loadingLoadResource, txtPercent);
    }
    // getResourceName returns the full name in the form package:id/entry, for example
    // cigarette.livewallpaper:id/txtPercent, which makes the message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // This path returns nothing, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
