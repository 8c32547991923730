/*
 * Binds the second tutorial page in the same shape as the first: btnNext is the one required
 * child, and the root is reachable through getRoot and through the public rootView field. bind
 * either returns a complete binding or throws, never a partial one.
 */
package cigarette.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cigarette.livewallpaper.R;

/**
 * Holds the views of layout_tutorial_2. Every field is non-null once bind returns.
 */
public final class LayoutTutorial2Binding implements ViewBinding {
  /**
   * Named with an underscore so it does not clash with the public rootView field, which holds the
   * same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * A LinearLayout acting as the next button; any listener goes on the layout itself.
   */
  @NonNull
  public final LinearLayout btnNext;

  /**
   * This is the same object as getRoot(), because bind passes the one root view into both fields.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only bind calls this, passing the same root for the first and third parameters.
   */
  private LayoutTutorial2Binding(@NonNull LinearLayout rootView_, @NonNull LinearLayout btnNext,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.btnNext = btnNext;
    this.rootView = rootView;
  }

  /**
   * The same object as rootView, returned as the ViewBinding root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Without a parent, the inflater builds no layout params for the root; the container it is added
   * to supplies them.
   */
  @NonNull
  public static LayoutTutorial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the new view, not the parent, is returned, while the parent still
    // supplies layout params. With attachToParent true and a null parent, addView fails.
    View root = inflater.inflate(R.layout.layout_tutorial_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a failure here leaves the inflated root already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains btnNext, at any depth.
   */
  @NonNull
  public static LayoutTutorial2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btnNext is the only required child. If it is absent, its resource name goes into the
    // NullPointerException.
    missingId: {
      id = R.id.btnNext;
      // A btnNext that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // The second cast hits the same root as the one above, so both succeed or fail together.
      return new LayoutTutorial2Binding((LinearLayout) rootView, btnNext, rootView_);
    }
    // The message carries the full name, such as cigarette.livewallpaper:id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
