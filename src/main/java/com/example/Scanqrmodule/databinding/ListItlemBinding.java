/*
 * Gives typed access to the two TextViews of the list_itlem layout under a RelativeLayout root.
 * inflate builds the view tree and passes its root to bind. bind looks up item and then item2, and
 * constructs the holder only when both are found.
 */
package com.example.Scanqrmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.Scanqrmodule.R;

@SuppressWarnings("all")
public final class ListItlemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView item;

  @NonNull
  public final TextView item2;

  private ListItlemBinding(@NonNull RelativeLayout rootView, @NonNull TextView item,
      @NonNull TextView item2) {
    this.rootView = rootView;
    this.item = item;
    this.item2 = item2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItlemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItlemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_itlem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItlemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one overwrites id before searching, so the error names
    // the first view that is missing. For example, if item is found but item2 is not, the message
    // ends with the resource name for item2, in the package:id/item2 form that getResourceName
    // returns.
    missingId: {
      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      return new ListItlemBinding((RelativeLayout) rootView, item, item2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
