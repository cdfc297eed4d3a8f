/*
 * Binds the widget_jihua layout, a LinearLayout root with a ListView and a TextView, to typed
 * final fields. Both inflate overloads delegate to bind. bind looks up xuanshang_list and then
 * xuanshang_refresh, and throws NullPointerException naming the first one that is absent.
 */
package com.example.Scanqrmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.Scanqrmodule.R;

@SuppressWarnings("all")
public final class WidgetJihuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView xuanshangList;

  /**
   * Typed as TextView, although NewAppWidgetBinding binds the same id as a Button. A Button in
   * this layout would still be accepted, since Button extends TextView.
   */
  @NonNull
  public final TextView xuanshangRefresh;

  private WidgetJihuaBinding(@NonNull LinearLayout rootView, @NonNull ListView xuanshangList,
      @NonNull TextView xuanshangRefresh) {
    this.rootView = rootView;
    this.xuanshangList = xuanshangList;
    this.xuanshangRefresh = xuanshangRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetJihuaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the returned binding's root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetJihuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_jihua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetJihuaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xuanshang_list;
      ListView xuanshangList = ViewBindings.findChildViewById(rootView, id);
      if (xuanshangList == null) {
        break missingId;
      }

      id = R.id.xuanshang_refresh;
      TextView xuanshangRefresh = ViewBindings.findChildViewById(rootView, id);
      if (xuanshangRefresh == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the widget_jihua root is not a LinearLayout.
      return new WidgetJihuaBinding((LinearLayout) rootView, xuanshangList, xuanshangRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
