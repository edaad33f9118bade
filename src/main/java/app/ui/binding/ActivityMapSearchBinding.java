/*
 * Typed access to the activity_map_search layout: a search field with back and clear buttons, a
 * city label, suggestion and place lists, an empty-state text and two ConstraintLayout groups.
 * bind looks up all nine child views in a fixed order and stops at the first one not found.
 * inflate creates the tree and hands it to bind. Instances come only from bind, so every field is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** View binding of layout activity_map_search. */
public final class ActivityMapSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etMapSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCityChip;

  @NonNull
  public final RecyclerView rvSuggestion;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final TextView tvEmpty;

  /**
   * A Group sets the visibility of the views it references, and it is looked up like any other
   * child.
   */
  @NonNull
  public final Group layoutSuggestion;

  @NonNull
  public final Group layoutPoi;

  /**
   * Private, so the static methods are the only way to get an instance.
   */
  private ActivityMapSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMapSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull TextView tvCityChip, @NonNull RecyclerView rvSuggestion, @NonNull RecyclerView rvPoi, @NonNull TextView tvEmpty, @NonNull Group layoutSuggestion, @NonNull Group layoutPoi) {
    this.root = rootView;
    this.etMapSearch = etMapSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvCityChip = tvCityChip;
    this.rvSuggestion = rvSuggestion;
    this.rvPoi = rvPoi;
    this.tvEmpty = tvEmpty;
    this.layoutSuggestion = layoutSuggestion;
    this.layoutPoi = layoutPoi;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root that bind expects. The parent,
    // if any, only gives layout params.
    View root = inflater.inflate(R.layout.activity_map_search, parent, false);
    // A null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSearchBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labelled block, a view that is not found breaks out with id still set to it. The
    // code after the block turns that id into an error.
    missingId: {
      id = R.id.etMapSearch;
      // findChildViewById searches below rootView, not rootView itself.
      EditText etMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMapSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvCityChip;
      TextView tvCityChip = ViewBindings.findChildViewById(rootView, id);
      if (tvCityChip == null) {
        break missingId;
      }

      id = R.id.rvSuggestion;
      RecyclerView rvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestion == null) {
        break missingId;
      }

      id = R.id.rvPoi;
      RecyclerView rvPoi = ViewBindings.findChildViewById(rootView, id);
      if (rvPoi == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.layoutSuggestion;
      Group layoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion == null) {
        break missingId;
      }

      id = R.id.layoutPoi;
      Group layoutPoi = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoi == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ActivityMapSearchBinding((ConstraintLayout) rootView, etMapSearch, ivBack, ivClear, tvCityChip, rvSuggestion, rvPoi, tvEmpty, layoutSuggestion, layoutPoi);
    }
    // getResourceName gives the id in the form package:id/name, for example ending in id/tvEmpty,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
