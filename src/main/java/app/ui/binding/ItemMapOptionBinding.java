/*
 * Binds the item_map_option layout: a FrameLayout root holding a LinearLayout container with an
 * icon and a title. The one-argument inflate forwards to the three-argument one with no parent and
 * no attaching. That one inflates, attaches if asked, and ends in bind, which resolves all three
 * children before any binding is created.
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

/** View binding of layout item_map_option. */
public final class ItemMapOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemMapOptionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemContainer, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.itemContainer = itemContainer;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMapOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run container, icon, title. The first null leaves the labelled block early, skips the
   * constructor and falls through to the throw. A view found under ivIcon that is not an ImageView
   * fails at the assignment with a ClassCastException instead.
   */
  @NonNull
  public static ItemMapOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to FrameLayout assumes the layout's top element is one; any other type
      // throws ClassCastException here.
      return new ItemMapOptionBinding((FrameLayout) rootView, itemContainer, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
