/*
 * Binds item_power: a row with a title text and a state icon inside a LinearLayout container under
 * a FrameLayout root. inflate builds the row and bind checks the three children in the order
 * container, title, icon, so the binding it hands out has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** View binding of layout item_power. */
public final class PowerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView stateIcon;

  private PowerItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView titleText, @NonNull ImageView stateIcon) {
    this.root = rootView;
    this.container = container;
    this.titleText = titleText;
    this.stateIcon = stateIcon;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A RecyclerView adds rows itself, so rows meant for one must be inflated with attachToParent
    // false.
    View root = inflater.inflate(R.layout.item_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerItemBinding bind(@NonNull View rootView) {
    // Example: a layout with container and titleText but no stateIcon passes two checks. It breaks
    // at the third with id set to R.id.stateIcon and throws with that ID's resource name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // Reached only with all three views found; the FrameLayout cast is the one way left for this
      // method to fail.
      return new PowerItemBinding((FrameLayout) rootView, container, titleText, stateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
