/*
 * Binds the activity_menu layout: a FrameLayout root holding the privacy policy text, the
 * set-wallpaper card, two LinearLayout containers and five included sub-layouts, each of which
 * gets its own nested binding object. Callers go through one of the inflate methods or call bind
 * directly on an already inflated root, and either way bind resolves every view once, in a fixed
 * order, before the constructor stores them in final fields. A missing view stops binding at the
 * first gap and reports its resource name in a NullPointerException.
 */
package cigarette.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cigarette.livewallpaper.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final CardView btnSetLiveWallpaper;

  /**
   * Nested binding for the include with id includeLayoutTutorialDone; the includes below pair ids
   * with tutorial bindings as declared, so the Flip id uses LayoutTutorial1Binding, Speed uses 2
   * and Overlay uses 3.
   */
  @NonNull
  public final LayoutTutorialDoneBinding includeLayoutTutorialDone;

  @NonNull
  public final LayoutTutorial1Binding includeLayoutTutorialFlip;

  @NonNull
  public final LayoutTutorial3Binding includeLayoutTutorialOverlay;

  @NonNull
  public final LayoutTutorial2Binding includeLayoutTutorialSpeed;

  @NonNull
  public final LayoutWelcomeBinding includeLayoutWelcome;

  @NonNull
  public final LinearLayout layoutAdsMenu;

  @NonNull
  public final LinearLayout layoutButton;

  private ActivityMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView btnPrivacyPolicy,
      @NonNull CardView btnSetLiveWallpaper,
      @NonNull LayoutTutorialDoneBinding includeLayoutTutorialDone,
      @NonNull LayoutTutorial1Binding includeLayoutTutorialFlip,
      @NonNull LayoutTutorial3Binding includeLayoutTutorialOverlay,
      @NonNull LayoutTutorial2Binding includeLayoutTutorialSpeed,
      @NonNull LayoutWelcomeBinding includeLayoutWelcome, @NonNull LinearLayout layoutAdsMenu,
      @NonNull LinearLayout layoutButton) {
    this.rootView = rootView;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSetLiveWallpaper = btnSetLiveWallpaper;
    this.includeLayoutTutorialDone = includeLayoutTutorialDone;
    this.includeLayoutTutorialFlip = includeLayoutTutorialFlip;
    this.includeLayoutTutorialOverlay = includeLayoutTutorialOverlay;
    this.includeLayoutTutorialSpeed = includeLayoutTutorialSpeed;
    this.includeLayoutWelcome = includeLayoutWelcome;
    this.layoutAdsMenu = layoutAdsMenu;
    this.layoutButton = layoutButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, so the returned root is the layout's own
    // FrameLayout; attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break out of this labeled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnSetLiveWallpaper;
      CardView btnSetLiveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLiveWallpaper == null) {
        break missingId;
      }

      id = R.id.includeLayoutTutorialDone;
      // The include is fetched as a plain View and handed to the nested binding's bind, so that
      // binding's own view lookups happen before the next id in this block is tried.
      View includeLayoutTutorialDone = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutTutorialDone == null) {
        break missingId;
      }
      LayoutTutorialDoneBinding binding_includeLayoutTutorialDone = LayoutTutorialDoneBinding.bind(includeLayoutTutorialDone);

      id = R.id.includeLayoutTutorialFlip;
      View includeLayoutTutorialFlip = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutTutorialFlip == null) {
        break missingId;
      }
      LayoutTutorial1Binding binding_includeLayoutTutorialFlip = LayoutTutorial1Binding.bind(includeLayoutTutorialFlip);

      id = R.id.includeLayoutTutorialOverlay;
      View includeLayoutTutorialOverlay = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutTutorialOverlay == null) {
        break missingId;
      }
      LayoutTutorial3Binding binding_includeLayoutTutorialOverlay = LayoutTutorial3Binding.bind(includeLayoutTutorialOverlay);

      id = R.id.includeLayoutTutorialSpeed;
      View includeLayoutTutorialSpeed = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutTutorialSpeed == null) {
        break missingId;
      }
      LayoutTutorial2Binding binding_includeLayoutTutorialSpeed = LayoutTutorial2Binding.bind(includeLayoutTutorialSpeed);

      id = R.id.includeLayoutWelcome;
      View includeLayoutWelcome = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutWelcome == null) {
        break missingId;
      }
      LayoutWelcomeBinding binding_includeLayoutWelcome = LayoutWelcomeBinding.bind(includeLayoutWelcome);

      id = R.id.layoutAdsMenu;
      LinearLayout layoutAdsMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsMenu == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind expects a root of that type, such as one inflated
      // from activity_menu.
      return new ActivityMenuBinding((FrameLayout) rootView, btnPrivacyPolicy, btnSetLiveWallpaper,
          binding_includeLayoutTutorialDone, binding_includeLayoutTutorialFlip,
          binding_includeLayoutTutorialOverlay, binding_includeLayoutTutorialSpeed,
          binding_includeLayoutWelcome, layoutAdsMenu, layoutButton);
    }
    // getResourceName turns the failing int id into its resource name, for example one ending in
    // id/layoutButton when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
