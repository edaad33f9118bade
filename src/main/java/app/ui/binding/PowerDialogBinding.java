/*
 * Wraps the power_dialog layout, whose LinearLayout root is the only view this binding holds. With
 * no child views to bind, bind does no lookups. It fails only on a null root or on a root that is
 * not a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import neo.android.ctscroge.tjb.R;

/** View binding of layout power_dialog. */
public final class PowerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  private PowerDialogBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PowerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.power_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerDialogBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null rootView would pass the cast and be stored. This check
    // rejects it instead, using the parameter's name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PowerDialogBinding((LinearLayout) rootView);
  }
}
