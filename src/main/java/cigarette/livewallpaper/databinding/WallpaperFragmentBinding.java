/*
 * Wraps the wallpaper_fragment layout as a ViewBinding holding its LinearLayout root and its
 * recyclerView RecyclerView. The inflate overloads build the tree and call bind, which finds the
 * RecyclerView once and throws if the layout lacks it.
 */
package cigarette.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cigarette.livewallpaper.R;

public final class WallpaperFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private WallpaperFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, returning a root that is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false yields layout params from parent while keeping the inflated root as
    // the return value. The later addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wallpaper_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // recyclerView is the only required child, so a break always reports its id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException.
      return new WallpaperFragmentBinding((LinearLayout) rootView, recyclerView);
    }
    // getResourceName gives a readable package:type/entry form of the id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
