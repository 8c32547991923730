/*
 * Wraps the layout_tutorial_done layout as a ViewBinding holding its btnStartNow CardView, its
 * layoutAdsTutorialDone LinearLayout and its LinearLayout root. Inflation goes through one of the
 * inflate overloads into bind, or an existing root is handed to bind directly. bind resolves both
 * children once and throws on the first one it cannot find, so a built instance never holds a null
 * view.
 */
package cigarette.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cigarette.livewallpaper.R;

public final class LayoutTutorialDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final CardView btnStartNow;

  @NonNull
  public final LinearLayout layoutAdsTutorialDone;

  /**
   * Holds the same object as rootView_, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  private LayoutTutorialDoneBinding(@NonNull LinearLayout rootView_, @NonNull CardView btnStartNow,
      @NonNull LinearLayout layoutAdsTutorialDone, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.btnStartNow = btnStartNow;
    this.layoutAdsTutorialDone = layoutAdsTutorialDone;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutTutorialDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the new root. Attaching is then
    // done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tutorial_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialDoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup. If btnStartNow is missing, the thrown message names
    // btnStartNow, and layoutAdsTutorialDone is never searched.
    missingId: {
      id = R.id.btnStartNow;
      CardView btnStartNow = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNow == null) {
        break missingId;
      }

      id = R.id.layoutAdsTutorialDone;
      LinearLayout layoutAdsTutorialDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsTutorialDone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view exception.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new LayoutTutorialDoneBinding((LinearLayout) rootView, btnStartNow,
          layoutAdsTutorialDone, rootView_);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
