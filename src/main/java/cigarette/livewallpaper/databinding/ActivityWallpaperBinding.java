/*
 * Gives typed access to the views of the wallpaper browser screen. inflate creates the layout and
 * forwards it to bind, and bind resolves all eight child views before building the object. If any
 * view is absent, bind throws instead of returning a binding with gaps.
 */
package cigarette.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cigarette.livewallpaper.R;

/**
 * Binds activity_wallpaper: the category tabs over their pager, the two ad slots and the
 * watch-a-video popup with its Yes and No buttons.
 */
public final class ActivityWallpaperBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot. It is a FrameLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so each reference stays on
   * the same view for the lifetime of the binding.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnNo;

  @NonNull
  public final CardView btnYes;

  @NonNull
  public final LinearLayout layoutAdsBanner;

  @NonNull
  public final LinearLayout layoutAdsNative;

  @NonNull
  public final FrameLayout popupWatchVideoAds;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind, which has already checked each view, is the only caller.
   */
  private ActivityWallpaperBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull CardView btnNo, @NonNull CardView btnYes, @NonNull LinearLayout layoutAdsBanner,
      @NonNull LinearLayout layoutAdsNative, @NonNull FrameLayout popupWatchVideoAds,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.layoutAdsBanner = layoutAdsBanner;
    this.layoutAdsNative = layoutAdsNative;
    this.popupWatchVideoAds = popupWatchVideoAds;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Hands back the root that bind was given, ready for setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from the inflater. The container it is
   * later added to decides them.
   */
  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done below, so the
    // inflater is always told not to attach.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // Any exception from bind comes after the optional addView, so a failed bind can still leave
    // the root inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains these ids, whether it came from inflate or from
   * somewhere else. Lookups reach views at any depth.
   */
  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first absent view; id still holds that
    // lookup, so the exception names the missing view.
    missingId: {
      id = R.id.btnBack;
      // If a view with this id has a different class, the assignment throws ClassCastException
      // rather than reporting the view as missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNo;
      CardView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      CardView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.layoutAdsBanner;
      LinearLayout layoutAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBanner == null) {
        break missingId;
      }

      id = R.id.layoutAdsNative;
      LinearLayout layoutAdsNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsNative == null) {
        break missingId;
      }

      id = R.id.popupWatchVideoAds;
      FrameLayout popupWatchVideoAds = ViewBindings.findChildViewById(rootView, id);
      if (popupWatchVideoAds == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // tabLayout and viewPager are found independently. Nothing in this class links the tabs to
      // the pager's pages.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ActivityWallpaperBinding((FrameLayout) rootView, btnBack, btnNo, btnYes,
          layoutAdsBanner, layoutAdsNative, popupWatchVideoAds, tabLayout, viewPager);
    }
    // The resource name, such as cigarette.livewallpaper:id/viewPager, identifies which entry of
    // the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so construction is all-or-nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
