/*
 * Binds activity_power_list: a screen whose ConstraintLayout root holds a back-button text view
 * and a FrameLayout container. inflate creates the tree and bind resolves both children, so the
 * returned binding always has both. Unlike the item bindings, this one types its root as
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** View binding of layout activity_power_list. */
public final class PowerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final FrameLayout container;

  private PowerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton, @NonNull FrameLayout container) {
    this.root = rootView;
    this.backButton = backButton;
    this.container = container;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; only the step below attaches the view.
    View root = inflater.inflate(R.layout.activity_power_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * backButton is looked up before container, so when both are absent the message names
   * backButton. A view with ID backButton that is not a TextView fails at the assignment with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static PowerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new PowerBinding((ConstraintLayout) rootView, backButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
