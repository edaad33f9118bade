/*
 * Binds the item_travel_plan layout: a plan card with a name and three fixed day slots, each slot
 * a LinearLayout holding its own text view. inflate produces the view tree, and bind looks up all
 * eight children, returning a binding only when each one exists. The fields and the constructor
 * fix the number of day slots at three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** View binding of layout item_travel_plan. */
public final class ItemTravelPlanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final LinearLayout layoutDay1;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final LinearLayout layoutDay2;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final LinearLayout layoutDay3;

  @NonNull
  public final TextView tvDay3;

  private ItemTravelPlanBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemLayout, @NonNull TextView tvPlanName, @NonNull LinearLayout layoutDay1, @NonNull TextView tvDay1, @NonNull LinearLayout layoutDay2, @NonNull TextView tvDay2, @NonNull LinearLayout layoutDay3, @NonNull TextView tvDay3) {
    this.root = rootView;
    this.itemLayout = itemLayout;
    this.tvPlanName = tvPlanName;
    this.layoutDay1 = layoutDay1;
    this.tvDay1 = tvDay1;
    this.layoutDay2 = layoutDay2;
    this.tvDay2 = tvDay2;
    this.layoutDay3 = layoutDay3;
    this.tvDay3 = tvDay3;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTravelPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens here. When a parent is given, the root takes that parent's layout
    // parameters, and attaching follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_travel_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups follow in field order: itemLayout, tvPlanName, then a layout and its text
      // for day 1, 2 and 3. If layoutDay2 were missing, bind would stop at the fifth lookup and
      // report layoutDay2, never checking tvDay2 or the day 3 views.
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.layoutDay1;
      LinearLayout layoutDay1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDay1 == null) {
        break missingId;
      }

      id = R.id.tvDay1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.layoutDay2;
      LinearLayout layoutDay2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDay2 == null) {
        break missingId;
      }

      id = R.id.tvDay2;
      TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.layoutDay3;
      LinearLayout layoutDay3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDay3 == null) {
        break missingId;
      }

      id = R.id.tvDay3;
      TextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay3 == null) {
        break missingId;
      }

      // The arguments follow the field order. Swapping two of the same type, such as tvDay1 and
      // tvDay2, would still compile and would cross the days.
      return new ItemTravelPlanBinding((FrameLayout) rootView, itemLayout, tvPlanName, layoutDay1, tvDay1, layoutDay2, tvDay2, layoutDay3, tvDay3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
