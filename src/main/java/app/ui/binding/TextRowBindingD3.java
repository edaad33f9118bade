/*
 * Keeps a row layout's root LinearLayout and its one required TextView in final fields. Both
 * inflate overloads end in bind, which finds the TextView below the root or throws
 * NullPointerException naming the missing id.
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

public final class TextRowBindingD3 implements ViewBinding {
  @NonNull  
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public TextRowBindingD3(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  /**
   * Returns the same object as getRootLayout, typed as View to satisfy ViewBinding.
   */
  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextRowBindingD3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.GjjGjjj4837;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The cast fails with ClassCastException when the inflated or supplied root is not a
      // LinearLayout.
      return new TextRowBindingD3((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextRowBindingD3 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowBindingD3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.GiiGi694ii1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
}
