/*
 * Typed access to the activity_map_transparent layout, which exposes only its FrameLayout root.
 * inflate creates the tree and bind wraps it without looking up any child view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import neo.android.ctscroge.tjb.R;

/** View binding of layout activity_map_transparent. */
public final class ActivityMapTransparentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  private ActivityMapTransparentBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMapTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The root is added to the parent below only when asked.
    View root = inflater.inflate(R.layout.activity_map_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapTransparentBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is that a view was passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new ActivityMapTransparentBinding((FrameLayout) rootView);
  }
}
