/*
 * Wraps one row layout: its root LinearLayout and one required TextView under it. inflate builds
 * the layout and hands it to bind, which can also wrap an existing view; both paths set the two
 * final fields once.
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

/**
 * 视图绑定：持有根 LinearLayout 及其中的 TextView。
 */
public final class TextRowBindingA2 implements ViewBinding {
  @NonNull  
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public TextRowBindingA2(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  /**
   * Returns the same object as getRootLayout, typed as View for ViewBinding.
   */
  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * 将根视图中的子视图绑定到字段；缺少必需的视图时抛出 NullPointerException。
   */
  @NonNull
  public static TextRowBindingA2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so the code after the block can name the missing id.
      id = R.id.Cxx9228xxCx;
      TextView text = ViewBindings.findChildViewById(rootView, id);//依据 id、根视图找目标视图。
      if (text == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new TextRowBindingA2((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextRowBindingA2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**依据布局构造器装载视图，并在必要时（attachToParent）添加到父容器中。
   * @param attachToParent 布尔值，指示是否将新膨胀的视图添加到 parent 中。
   */
  @NonNull
  public static TextRowBindingA2 inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the row itself rather than parent, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.Gi4i639Giii, parent, false);//依据布局构造器装载视图。
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);//将布局的子视图与变量绑定。
  }
  
}
