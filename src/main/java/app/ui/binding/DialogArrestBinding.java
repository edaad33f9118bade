/*
 * Gives typed access to the dialog_arrest layout: a LinearLayout root with a content TextView and
 * agree and disagree TextViews, stored in public final fields. Both inflate overloads feed bind,
 * which confirms every child is present before calling the private constructor. getRoot returns
 * the same root that bind received.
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

/** View binding of layout dialog_arrest. */
public final class DialogArrestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnAgreementArrestDialogAgree;

  @NonNull
  public final TextView btnDisagree;

  private DialogArrestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView btnAgreementArrestDialogAgree, @NonNull TextView btnDisagree) {
    this.root = rootView;
    this.tvContent = tvContent;
    this.btnAgreementArrestDialogAgree = btnAgreementArrestDialogAgree;
    this.btnDisagree = btnDisagree;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogArrestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArrestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    // Inflating with attach false keeps the new root as the inflater's return value.
    View root = inflater.inflate(R.layout.dialog_arrest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArrestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btnAgreementArrestDialogAgree;
      TextView btnAgreementArrestDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreementArrestDialogAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      // Casting here makes a root that is not a LinearLayout fail with ClassCastException even
      // when all three children were found. The returned fields never change afterwards.
      return new DialogArrestBinding((LinearLayout) rootView, tvContent, btnAgreementArrestDialogAgree, btnDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
