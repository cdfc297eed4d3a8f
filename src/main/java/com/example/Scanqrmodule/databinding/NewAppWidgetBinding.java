/*
 * Binds the new_app_widget layout, a LinearLayout root with a title TextView, a ListView and three
 * Buttons: buttonRefresh, buttonRefresh2 and xuanshangRefresh. The inflate overloads create the
 * tree and hand its root to bind, which must find all five ids before building the holder. The
 * private constructor stores each reference once in a final field. It shares the button_refresh,
 * text_title and widget_list ids with MyRemoteWidgetBinding, and adds button_refresh2 and
 * xuanshang_refresh.
 */
package com.example.Scanqrmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.Scanqrmodule.R;

@SuppressWarnings("all")
public final class NewAppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final Button buttonRefresh2;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ListView widgetList;

  /**
   * Typed as Button here, while WidgetJihuaBinding binds the same xuanshang_refresh id as a
   * TextView. The view's class in each layout must match its own binding.
   */
  @NonNull
  public final Button xuanshangRefresh;

  private NewAppWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRefresh,
      @NonNull Button buttonRefresh2, @NonNull TextView textTitle, @NonNull ListView widgetList,
      @NonNull Button xuanshangRefresh) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.buttonRefresh2 = buttonRefresh2;
    this.textTitle = textTitle;
    this.widgetList = widgetList;
    this.xuanshangRefresh = xuanshangRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five lookups run in a fixed order, and when several views are missing, id keeps the
      // first failed one. For example, a layout lacking both button_refresh2 and xuanshang_refresh
      // reports button_refresh2.
      id = R.id.button_refresh;
      Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.button_refresh2;
      Button buttonRefresh2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh2 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.widget_list;
      ListView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }

      id = R.id.xuanshang_refresh;
      Button xuanshangRefresh = ViewBindings.findChildViewById(rootView, id);
      if (xuanshangRefresh == null) {
        break missingId;
      }

      // The argument order must match the constructor signature, which follows the same
      // alphabetical order as the lookups above.
      return new NewAppWidgetBinding((LinearLayout) rootView, buttonRefresh, buttonRefresh2,
          textTitle, widgetList, xuanshangRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
