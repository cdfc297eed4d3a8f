/*
 * Binds the mianban layout, a LinearLayout root with four TextViews (jifenAll, jifenDay,
 * jifenMonth and jifenWeek), to final fields set once in the private constructor. Instances come
 * only from bind, reached directly or through either inflate overload. bind requires all four
 * views to be present.
 */
package com.example.Scanqrmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.Scanqrmodule.R;

@SuppressWarnings("all")
public final class MianbanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jifenAll;

  @NonNull
  public final TextView jifenDay;

  @NonNull
  public final TextView jifenMonth;

  @NonNull
  public final TextView jifenWeek;

  private MianbanBinding(@NonNull LinearLayout rootView, @NonNull TextView jifenAll,
      @NonNull TextView jifenDay, @NonNull TextView jifenMonth, @NonNull TextView jifenWeek) {
    this.rootView = rootView;
    this.jifenAll = jifenAll;
    this.jifenDay = jifenDay;
    this.jifenMonth = jifenMonth;
    this.jifenWeek = jifenWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MianbanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MianbanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mianban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MianbanBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run all, day, month, week. If jifen_day and jifen_week are both absent, id
    // is left at jifen_day when the block is exited, so only that one is reported.
    missingId: {
      id = R.id.jifen_all;
      TextView jifenAll = ViewBindings.findChildViewById(rootView, id);
      if (jifenAll == null) {
        break missingId;
      }

      id = R.id.jifen_day;
      TextView jifenDay = ViewBindings.findChildViewById(rootView, id);
      if (jifenDay == null) {
        break missingId;
      }

      id = R.id.jifen_month;
      TextView jifenMonth = ViewBindings.findChildViewById(rootView, id);
      if (jifenMonth == null) {
        break missingId;
      }

      id = R.id.jifen_week;
      TextView jifenWeek = ViewBindings.findChildViewById(rootView, id);
      if (jifenWeek == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new MianbanBinding((LinearLayout) rootView, jifenAll, jifenDay, jifenMonth, jifenWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
