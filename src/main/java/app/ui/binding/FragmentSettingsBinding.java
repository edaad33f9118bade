/*
 * Wraps fragment_settings in one holder: a LinearLayout root containing three TextViews,
 * powerItem, versionItem and updateItem. Both inflate overloads end in bind, which finds the three
 * children in that order and constructs the holder, or throws naming the first id that returned
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** View binding of layout fragment_settings. */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView powerItem;

  @NonNull
  public final TextView versionItem;

  @NonNull
  public final TextView updateItem;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView powerItem, @NonNull TextView versionItem, @NonNull TextView updateItem) {
    this.root = rootView;
    this.powerItem = powerItem;
    this.versionItem = versionItem;
    this.updateItem = updateItem;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params for the root, which stays detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With versionItem absent, powerItem is found, id becomes R.id.versionItem and the lookup
      // returns null. The break then carries that id to the error, and updateItem is not searched.
      id = R.id.powerItem;
      TextView powerItem = ViewBindings.findChildViewById(rootView, id);
      if (powerItem == null) {
        break missingId;
      }

      id = R.id.versionItem;
      TextView versionItem = ViewBindings.findChildViewById(rootView, id);
      if (versionItem == null) {
        break missingId;
      }

      id = R.id.updateItem;
      TextView updateItem = ViewBindings.findChildViewById(rootView, id);
      if (updateItem == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; reaching this line implies all three lookups
      // succeeded.
      return new FragmentSettingsBinding((LinearLayout) rootView, powerItem, versionItem, updateItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
