/*
 * Inflates or wraps the activity_main layout and exposes its root ConstraintLayout and the
 * show_screensaver FrameLayout as typed fields. Both inflate overloads end in bind, which looks
 * the child view up once and throws at once, with the resource name, when it is absent.
 */
package com.cyratra.screensaver_64.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratra.screensaver_64.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout showScreensaver;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout showScreensaver) {
    this.rootView = rootView;
    this.showScreensaver = showScreensaver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind always gets the layout's own root and
    // never the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.show_screensaver;
      FrameLayout showScreensaver = rootView.findViewById(id);
      if (showScreensaver == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, else ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, showScreensaver);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
