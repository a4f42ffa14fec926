/*
 * Inflates or wraps the fragment_literature_clock layout and exposes only its root RelativeLayout,
 * as no child views are bound. Both inflate overloads reach bind, which checks nothing but that
 * the root is non-null.
 */
package com.cyratra.screensaver_64.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratra.screensaver_64.R;

public final class FragmentLiteratureClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentLiteratureClockBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiteratureClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiteratureClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's root rather than the parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_literature_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiteratureClockBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only guard; the cast below also
    // requires a RelativeLayout root, else ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLiteratureClockBinding((RelativeLayout) rootView);
  }
}
