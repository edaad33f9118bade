/*
 * Binds fragment_power_list: a LinearLayout root with a RecyclerView and an add-button text view.
 * inflate creates the tree and bind resolves both children before building the binding. Nothing
 * here sets an adapter or layout manager on the RecyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** View binding of layout fragment_power_list. */
public final class PowerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView addButton;

  private PowerListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView addButton) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.addButton = addButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PowerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately makes LayoutInflater return the inflated root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_power_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerView is checked first, so a missing addButton is reported only when the
      // RecyclerView was found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.addButton;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a LinearLayout.
      return new PowerListBinding((LinearLayout) rootView, recyclerView, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
