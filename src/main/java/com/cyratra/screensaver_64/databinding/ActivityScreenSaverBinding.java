/*
 * Inflates or wraps the activity_screen_saver layout and exposes only its root ConstraintLayout,
 * since no child views are bound. Both inflate overloads reach bind, which needs only a non-null
 * root.
 */
package com.cyratra.screensaver_64.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratra.screensaver_64.R;

public final class ActivityScreenSaverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityScreenSaverBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's root rather than the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_screen_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenSaverBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only guard. The cast below also
    // requires a ConstraintLayout root, else ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityScreenSaverBinding((ConstraintLayout) rootView);
  }
}
