/*
 * Wraps the activity_travel_plan2 layout in one object with typed public final fields: a
 * LinearLayout root holding back and save TextViews, plus EditTexts for a plan name and three
 * days. Both inflate overloads end in bind. bind resolves every child by id and then either
 * constructs the holder or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** View binding of layout activity_travel_plan2. */
public final class ActivityTravelPlan2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etPlanName;

  @NonNull
  public final EditText etDay1;

  @NonNull
  public final EditText etDay2;

  @NonNull
  public final EditText etDay3;

  /**
   * Only bind calls this, after confirming each view is non-null, so every field is set once and
   * never reassigned.
   */
  private ActivityTravelPlan2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnSave, @NonNull EditText etPlanName, @NonNull EditText etDay1, @NonNull EditText etDay2, @NonNull EditText etDay3) {
    this.root = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etPlanName = etPlanName;
    this.etDay1 = etDay1;
    this.etDay2 = etDay2;
    this.etDay3 = etDay3;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTravelPlan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelPlan2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root instead of the parent. A
    // non-null parent still supplies the root's layout params, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_travel_plan2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelPlan2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id that came back
    // null. For example, without etDay2 the search stops there, etDay3 is never looked up and the
    // error names etDay2.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etPlanName;
      EditText etPlanName = ViewBindings.findChildViewById(rootView, id);
      if (etPlanName == null) {
        break missingId;
      }

      id = R.id.etDay1;
      EditText etDay1 = ViewBindings.findChildViewById(rootView, id);
      if (etDay1 == null) {
        break missingId;
      }

      id = R.id.etDay2;
      EditText etDay2 = ViewBindings.findChildViewById(rootView, id);
      if (etDay2 == null) {
        break missingId;
      }

      id = R.id.etDay3;
      EditText etDay3 = ViewBindings.findChildViewById(rootView, id);
      if (etDay3 == null) {
        break missingId;
      }

      return new ActivityTravelPlan2Binding((LinearLayout) rootView, btnBack, btnSave, etPlanName, etDay1, etDay2, etDay3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
