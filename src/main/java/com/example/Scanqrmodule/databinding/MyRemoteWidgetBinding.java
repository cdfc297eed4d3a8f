/*
 * Holds typed references to the my_remote_widget layout: a LinearLayout root containing a refresh
 * Button, a title TextView and a ListView. The inflate overloads create the tree and delegate to
 * bind. bind resolves the three ids in turn and throws NullPointerException naming the first
 * absent one, rather than returning a partial holder.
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
public final class MyRemoteWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ListView widgetList;

  private MyRemoteWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRefresh,
      @NonNull TextView textTitle, @NonNull ListView widgetList) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.textTitle = textTitle;
    this.widgetList = widgetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRemoteWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRemoteWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent.
    // Attaching happens just below, so bind always receives the LinearLayout.
    View root = inflater.inflate(R.layout.my_remote_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRemoteWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids button_refresh, text_title and widget_list are also bound by NewAppWidgetBinding.
      // Each lookup searches only under the root passed in, so the same id resolves within
      // whichever layout is given.
      id = R.id.button_refresh;
      Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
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

      return new MyRemoteWidgetBinding((LinearLayout) rootView, buttonRefresh, textTitle,
          widgetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
