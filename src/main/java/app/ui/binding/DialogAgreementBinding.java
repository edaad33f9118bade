/*
 * Holds the views of dialog_agreement: a content TextView and agree and disagree TextViews inside
 * a LinearLayout root. inflate creates the tree from the layout and bind resolves the three
 * children, so the holder exists only when all of them are present. Otherwise a
 * NullPointerException names the first missing id.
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

/** View binding of layout dialog_agreement. */
public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnAgreementDialogAgree;

  @NonNull
  public final TextView btnDisagree;

  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView btnAgreementDialogAgree, @NonNull TextView btnDisagree) {
    this.root = rootView;
    this.tvContent = tvContent;
    this.btnAgreementDialogAgree = btnAgreementDialogAgree;
    this.btnDisagree = btnDisagree;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element that need a parent's LayoutParams are
    // not applied, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvContent, btnAgreementDialogAgree, btnDisagree. If the first two
    // exist but btnDisagree does not, id still equals R.id.btnDisagree when the block exits, and
    // that name goes into the error.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btnAgreementDialogAgree;
      TextView btnAgreementDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreementDialogAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      return new DialogAgreementBinding((LinearLayout) rootView, tvContent, btnAgreementDialogAgree, btnDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
