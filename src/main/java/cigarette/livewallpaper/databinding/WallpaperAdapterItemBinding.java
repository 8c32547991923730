/*
 * Wraps the wallpaper_adapter_item layout as a ViewBinding whose CardView root holds an iconVideo
 * CardView and an imageView ImageView. Unlike the bindings with a duplicated root field, it keeps
 * the root only in the private field returned by getRoot. Both inflate overloads create the tree
 * and pass it to bind, which resolves the two children once and throws on the first one that is
 * missing.
 */
package cigarette.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cigarette.livewallpaper.R;

public final class WallpaperAdapterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView iconVideo;

  @NonNull
  public final ImageView imageView;

  private WallpaperAdapterItemBinding(@NonNull CardView rootView, @NonNull CardView iconVideo,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.iconVideo = iconVideo;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the returned CardView to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so the inflated CardView is what gets bound. When
    // attachToParent is true, addView runs and parent must be non-null.
    View root = inflater.inflate(R.layout.wallpaper_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order iconVideo, then imageView. id is set before each one, so the
      // exception names whichever view failed first.
      id = R.id.iconVideo;
      CardView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast at construction, so a non-CardView root throws ClassCastException even
      // after both children were found.
      return new WallpaperAdapterItemBinding((CardView) rootView, iconVideo, imageView);
    }
    // Reached only by a break, and converts the remembered id into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
