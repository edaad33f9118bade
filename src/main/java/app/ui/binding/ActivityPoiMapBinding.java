/*
 * Typed access to the activity_poi_map layout: a title, a back button, a map container, a
 * navigation button, and name, address and distance texts. inflate builds the tree without
 * attaching it and passes it to bind. bind finds the seven children in a fixed order and fails on
 * the first one not found. All fields are set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** View binding of layout activity_poi_map. */
public final class ActivityPoiMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleView;

  /**
   * Declared as a TextView, so the view under this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView backButton;

  /**
   * Plain View type, so any kind of view may sit under this id.
   */
  @NonNull
  public final View mapContainer;

  @NonNull
  public final TextView naviButton;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView distanceView;

  private ActivityPoiMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView backButton, @NonNull View mapContainer, @NonNull TextView naviButton, @NonNull TextView nameView, @NonNull TextView addressView, @NonNull TextView distanceView) {
    this.root = rootView;
    this.titleView = titleView;
    this.backButton = backButton;
    this.mapContainer = mapContainer;
    this.naviButton = naviButton;
    this.nameView = nameView;
    this.addressView = addressView;
    this.distanceView = distanceView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPoiMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoiMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens in the next step, when
    // asked.
    View root = inflater.inflate(R.layout.activity_poi_map, parent, false);
    // attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoiMapBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the view that was not found, and the code after the
    // block reports it.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      View mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.naviButton;
      TextView naviButton = ViewBindings.findChildViewById(rootView, id);
      if (naviButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.distanceView;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      // Needs all seven views found and a ConstraintLayout root; any other root type fails the
      // cast.
      return new ActivityPoiMapBinding((ConstraintLayout) rootView, titleView, backButton, mapContainer, naviButton, nameView, addressView, distanceView);
    }
    // Names the id in the form package:id/name, for example ending in id/naviButton, in the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
