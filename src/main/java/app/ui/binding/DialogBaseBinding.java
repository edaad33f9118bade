/*
 * Binds dialog_base, whose FrameLayout root has no child views held in fields, so the holder
 * carries only that root. inflate creates it, and bind wraps it without any id lookups.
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

/** View binding of layout dialog_base. */
public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  private DialogBaseBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // With no children to resolve, this explicit check is the only null test, and it throws a
    // NullPointerException with the message rootView. A root that is not a FrameLayout fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogBaseBinding((FrameLayout) rootView);
  }
}
