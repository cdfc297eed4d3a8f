/*
 * Wraps the appwidget_layout layout, a LinearLayout root holding one ListView, in a holder with
 * typed view fields. Both inflate overloads end in bind, which can also be called on a root
 * inflated elsewhere. bind fails fast if the list view is absent, so an instance never holds a
 * null field.
 */
package com.example.Scanqrmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.Scanqrmodule.R;

@SuppressWarnings("all")
public final class AppwidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView widgetListView;

  private AppwidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView widgetListView) {
    this.rootView = rootView;
    this.widgetListView = widgetListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's own root, which bind
    // then casts. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.appwidget_layout, parent, false);
    if (attachToParent) {
      // A parent must be passed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_list_view;
      ListView widgetListView = ViewBindings.findChildViewById(rootView, id);
      if (widgetListView == null) {
        break missingId;
      }

      return new AppwidgetLayoutBinding((LinearLayout) rootView, widgetListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
