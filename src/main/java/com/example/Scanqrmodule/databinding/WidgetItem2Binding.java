/*
 * Holds typed references to the eight child views of the widget_item2 layout under a LinearLayout
 * root: seven TextViews and one ProgressBar. Each inflate overload builds the tree and calls bind.
 * bind resolves the ids one by one in alphabetical order, stops at the first missing one and
 * throws NullPointerException with that id's resource name, so no holder is ever built with a null
 * field. The fields are final and set only in the private constructor.
 */
package com.example.Scanqrmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.Scanqrmodule.R;

@SuppressWarnings("all")
public final class WidgetItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 目标
   */
  @NonNull
  public final TextView aimTitle;

  /**
   * 外显价值
   */
  @NonNull
  public final TextView cost;

  /**
   * Bound to R.id.day_text; it is non-null in every instance built by bind.
   */
  @NonNull
  public final TextView dayText;

  /**
   * The field name matches the layout id progressBar exactly, unlike the snake_case ids of the
   * text views.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * 已完成 进行中
   */
  @NonNull
  public final TextView status;

  /**
   * 任务
   */
  @NonNull
  public final TextView taskAim;

  /**
   * 任务标题
   */
  @NonNull
  public final TextView textTitle;

  /**
   * 计划类型
   */
  @NonNull
  public final TextView typeName;

  private WidgetItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView aimTitle,
      @NonNull TextView cost, @NonNull TextView dayText, @NonNull ProgressBar progressBar,
      @NonNull TextView status, @NonNull TextView taskAim, @NonNull TextView textTitle,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.aimTitle = aimTitle;
    this.cost = cost;
    this.dayText = dayText;
    this.progressBar = progressBar;
    this.status = status;
    this.taskAim = taskAim;
    this.textTitle = textTitle;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // aim_title, text_title and type_name are also looked up by other bindings in this package.
      // Lookups search only under the given root, so each binding sees its own layout's views.
      id = R.id.aim_title;
      TextView aimTitle = ViewBindings.findChildViewById(rootView, id);
      if (aimTitle == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // A view with this id that is not a ProgressBar fails the assignment's implicit cast with
      // ClassCastException, rather than coming back null.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.task_aim;
      TextView taskAim = ViewBindings.findChildViewById(rootView, id);
      if (taskAim == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The cast assumes the widget_item2 root is a LinearLayout.
      return new WidgetItem2Binding((LinearLayout) rootView, aimTitle, cost, dayText, progressBar,
          status, taskAim, textTitle, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
