/*
 * Binds fragment_menu to public final fields: a LinearLayout root holding two TextViews,
 * travelPlanEntry and powerListEntry. inflate produces the view tree, and bind locates both
 * TextViews by id, returning the holder only when both exist.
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

/** View binding of layout fragment_menu. */
public final class FragmentMenuBinding implements ViewBinding {
  /**
   * The same object that getRoot returns, typed as LinearLayout so that callers need no cast.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView travelPlanEntry;

  @NonNull
  public final TextView powerListEntry;

  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView travelPlanEntry, @NonNull TextView powerListEntry) {
    this.root = rootView;
    this.travelPlanEntry = travelPlanEntry;
    this.powerListEntry = powerListEntry;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // travelPlanEntry is checked first; if it is missing, the exception names it and
      // powerListEntry is never searched.
      id = R.id.travelPlanEntry;
      TextView travelPlanEntry = ViewBindings.findChildViewById(rootView, id);
      if (travelPlanEntry == null) {
        break missingId;
      }

      id = R.id.powerListEntry;
      TextView powerListEntry = ViewBindings.findChildViewById(rootView, id);
      if (powerListEntry == null) {
        break missingId;
      }

      return new FragmentMenuBinding((LinearLayout) rootView, travelPlanEntry, powerListEntry);
    }
    // Throwing here means a layout edit that renames or removes either id surfaces at bind time
    // instead of as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
