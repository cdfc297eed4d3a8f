/*
 * Binds the widget_item layout, a LinearLayout root with fourteen child views (nine TextViews, two
 * Buttons, two ImageViews and a ProgressBar), to final public fields. Callers inflate through
 * either overload or bind a root they already have. bind walks the fourteen ids in alphabetical
 * field order and builds the holder only when every lookup succeeds. A missing view ends the walk
 * at once, and the exception names that first missing id, so later views are not checked.
 */
package com.example.Scanqrmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.Scanqrmodule.R;

@SuppressWarnings("all")
public final class WidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 任务目标
   */
  @NonNull
  public final TextView aimTitle;

  /**
   * Bound to R.id.button_daka; like every field here, it is non-null once bind returns.
   */
  @NonNull
  public final Button buttonDaka;

  /**
   * Bound to R.id.button_jishi.
   */
  @NonNull
  public final Button buttonJishi;

  /**
   * 外显价值单位
   */
  @NonNull
  public final TextView costUnit;

  /**
   * 外显价值
   */
  @NonNull
  public final TextView costValue;

  /**
   * 天数返回
   */
  @NonNull
  public final TextView daoshuDate;

  /**
   * 结束日期
   */
  @NonNull
  public final TextView endDate;

  /**
   * Bound to R.id.icon_0; the field name drops the underscore from the id.
   */
  @NonNull
  public final ImageView icon0;

  /**
   * Bound to R.id.icon_1.
   */
  @NonNull
  public final ImageView icon1;

  /**
   * Bound to R.id.processBar, whose id is camel case, unlike the other ids in this layout.
   */
  @NonNull
  public final ProgressBar processBar;

  /**
   * 奖励番茄
   */
  @NonNull
  public final TextView rewardFanqie;

  /**
   * Bound to R.id.task_days.
   */
  @NonNull
  public final TextView taskDays;

  /**
   * 任务名称
   */
  @NonNull
  public final TextView taskName;

  /**
   * 计划类型
   */
  @NonNull
  public final TextView typeName;

  private WidgetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView aimTitle,
      @NonNull Button buttonDaka, @NonNull Button buttonJishi, @NonNull TextView costUnit,
      @NonNull TextView costValue, @NonNull TextView daoshuDate, @NonNull TextView endDate,
      @NonNull ImageView icon0, @NonNull ImageView icon1, @NonNull ProgressBar processBar,
      @NonNull TextView rewardFanqie, @NonNull TextView taskDays, @NonNull TextView taskName,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.aimTitle = aimTitle;
    this.buttonDaka = buttonDaka;
    this.buttonJishi = buttonJishi;
    this.costUnit = costUnit;
    this.costValue = costValue;
    this.daoshuDate = daoshuDate;
    this.endDate = endDate;
    this.icon0 = icon0;
    this.icon1 = icon1;
    this.processBar = processBar;
    this.rewardFanqie = rewardFanqie;
    this.taskDays = taskDays;
    this.taskName = taskName;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the LinearLayout root itself. The optional
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order only decides which id is reported. A layout lacking both cost_unit and
      // end_date fails on cost_unit, the fourth lookup, and never reaches end_date.
      id = R.id.aim_title;
      TextView aimTitle = ViewBindings.findChildViewById(rootView, id);
      if (aimTitle == null) {
        break missingId;
      }

      id = R.id.button_daka;
      Button buttonDaka = ViewBindings.findChildViewById(rootView, id);
      if (buttonDaka == null) {
        break missingId;
      }

      id = R.id.button_jishi;
      Button buttonJishi = ViewBindings.findChildViewById(rootView, id);
      if (buttonJishi == null) {
        break missingId;
      }

      id = R.id.cost_unit;
      TextView costUnit = ViewBindings.findChildViewById(rootView, id);
      if (costUnit == null) {
        break missingId;
      }

      id = R.id.cost_value;
      TextView costValue = ViewBindings.findChildViewById(rootView, id);
      if (costValue == null) {
        break missingId;
      }

      id = R.id.daoshu_date;
      TextView daoshuDate = ViewBindings.findChildViewById(rootView, id);
      if (daoshuDate == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      // Each lookup's type comes from the local variable, so a view with this id that is not an
      // ImageView throws ClassCastException at the assignment instead of breaking to the error
      // path.
      id = R.id.icon_0;
      ImageView icon0 = ViewBindings.findChildViewById(rootView, id);
      if (icon0 == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.reward_fanqie;
      TextView rewardFanqie = ViewBindings.findChildViewById(rootView, id);
      if (rewardFanqie == null) {
        break missingId;
      }

      id = R.id.task_days;
      TextView taskDays = ViewBindings.findChildViewById(rootView, id);
      if (taskDays == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, which matches the field order. Swapping
      // two TextViews would still compile but would bind the wrong views.
      return new WidgetItemBinding((LinearLayout) rootView, aimTitle, buttonDaka, buttonJishi,
          costUnit, costValue, daoshuDate, endDate, icon0, icon1, processBar, rewardFanqie,
          taskDays, taskName, typeName);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // layout id, for example one ending in id/cost_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
