/*
 * Exposes the fragment_map_entry layout as typed fields: a FrameLayout root containing a
 * ConstraintLayout, a RecyclerView, TextView and ImageView controls, two ConstraintLayout Group
 * helpers, an info TextView and a BannerAdView. inflate builds the tree and hands the root to
 * bind, which resolves thirteen children in declaration order and stops at the first one missing.
 * Once built, the holder never changes, so its fields stay tied to the view tree they were found
 * in; inflating again yields a new holder with new views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import banner.BannerAdView;

import neo.android.ctscroge.tjb.R;

/** View binding of layout fragment_map_entry. */
public final class FragmentMapEntryBinding implements ViewBinding {
  /**
   * The outer FrameLayout passed to bind; constraint below is a separate ConstraintLayout found
   * beneath it, not this root.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnReduce;

  @NonNull
  public final TextView btnMagnify;

  @NonNull
  public final TextView btnLocate;

  @NonNull
  public final TextView btnOriginalPoint;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView btnMapSwitch;

  @NonNull
  public final ImageView btnMapTypeIcon;

  /**
   * Group is a ConstraintLayout helper that references other views by id; holding it gives one
   * handle for the visibility of those referenced views rather than a container of them.
   */
  @NonNull
  public final Group layerPanel;

  @NonNull
  public final Group extraPanel;

  @NonNull
  public final TextView tvMapInfo;

  /**
   * Typed as BannerAdView, so if the view under R.id.banner is of another class, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final BannerAdView banner;

  private FragmentMapEntryBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraint, @NonNull RecyclerView recyclerView, @NonNull TextView btnReduce, @NonNull TextView btnMagnify, @NonNull TextView btnLocate, @NonNull TextView btnOriginalPoint, @NonNull TextView btnSearch, @NonNull ImageView btnMapSwitch, @NonNull ImageView btnMapTypeIcon, @NonNull Group layerPanel, @NonNull Group extraPanel, @NonNull TextView tvMapInfo, @NonNull BannerAdView banner) {
    this.root = rootView;
    this.constraint = constraint;
    this.recyclerView = recyclerView;
    this.btnReduce = btnReduce;
    this.btnMagnify = btnMagnify;
    this.btnLocate = btnLocate;
    this.btnOriginalPoint = btnOriginalPoint;
    this.btnSearch = btnSearch;
    this.btnMapSwitch = btnMapSwitch;
    this.btnMapTypeIcon = btnMapTypeIcon;
    this.layerPanel = layerPanel;
    this.extraPanel = extraPanel;
    this.tvMapInfo = tvMapInfo;
    this.banner = banner;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMapEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the FrameLayout root itself rather than the
    // parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_map_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapEntryBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups share one exit, and id is reassigned before each. For example, if
    // everything through btnMapTypeIcon exists but layerPanel does not, the break leaves id at
    // R.id.layerPanel, and extraPanel, tvMapInfo and banner are never searched.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnReduce;
      TextView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.btnMagnify;
      TextView btnMagnify = ViewBindings.findChildViewById(rootView, id);
      if (btnMagnify == null) {
        break missingId;
      }

      id = R.id.btnLocate;
      TextView btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.btnOriginalPoint;
      TextView btnOriginalPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginalPoint == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnMapSwitch;
      ImageView btnMapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnMapSwitch == null) {
        break missingId;
      }

      id = R.id.btnMapTypeIcon;
      ImageView btnMapTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnMapTypeIcon == null) {
        break missingId;
      }

      id = R.id.layerPanel;
      Group layerPanel = ViewBindings.findChildViewById(rootView, id);
      if (layerPanel == null) {
        break missingId;
      }

      id = R.id.extraPanel;
      Group extraPanel = ViewBindings.findChildViewById(rootView, id);
      if (extraPanel == null) {
        break missingId;
      }

      id = R.id.tvMapInfo;
      TextView tvMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMapInfo == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerAdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded; the cast requires the root to be a
      // FrameLayout.
      return new FragmentMapEntryBinding((FrameLayout) rootView, constraint, recyclerView, btnReduce, btnMagnify, btnLocate, btnOriginalPoint, btnSearch, btnMapSwitch, btnMapTypeIcon, layerPanel, extraPanel, tvMapInfo, banner);
    }
    // getResourceName converts the integer id back to its resource name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
