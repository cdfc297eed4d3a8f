/*
 * Binds the beibao layout, a RelativeLayout root with one ImageView, to typed fields. The
 * one-argument inflate passes a null parent and does not attach. The three-argument inflate adds
 * the root to the parent after inflating. Both hand the root to bind, which looks up the image
 * view and throws if it is missing.
 */
package com.example.Scanqrmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.Scanqrmodule.R;

@SuppressWarnings("all")
public final class BeibaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView jumpToAppButton;

  private BeibaoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView jumpToAppButton) {
    this.rootView = rootView;
    this.jumpToAppButton = jumpToAppButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeibaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeibaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.beibao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeibaoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.jump_to_app_button;
      ImageView jumpToAppButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpToAppButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new BeibaoBinding((RelativeLayout) rootView, jumpToAppButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
