/*
 * Wraps the layout_welcome layout as a ViewBinding holding its FrameLayout root and a FrameLayout
 * child with the loading id. The inflate overloads build the view tree and hand it to bind, which
 * looks up that single child and throws if it is absent.
 */
package cigarette.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cigarette.livewallpaper.R;

public final class LayoutWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout loading;

  /**
   * Holds the same FrameLayout as rootView_, since bind passes the one cast root twice.
   */
  @NonNull
  public final FrameLayout rootView;

  private LayoutWelcomeBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout loading,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.loading = loading;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent because attaching is left to the explicit
    // addView. That call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one required child, a break here always means the loading view was not found, and
    // id still holds its resource id for the message.
    missingId: {
      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new LayoutWelcomeBinding((FrameLayout) rootView, loading, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
