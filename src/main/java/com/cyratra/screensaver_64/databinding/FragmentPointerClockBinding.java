/*
 * Inflates or wraps the fragment_pointer_clock layout and exposes its root RelativeLayout and the
 * watch_view WatchView2. Both inflate overloads end in bind, which finds the watch view once and
 * throws at once, with its resource name, if it is missing, so the field is always set on a
 * returned binding.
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
import com.cyratra.screensaver_64.view.WatchView2;

public final class FragmentPointerClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WatchView2 watchView;

  private FragmentPointerClockBinding(@NonNull RelativeLayout rootView,
      @NonNull WatchView2 watchView) {
    this.rootView = rootView;
    this.watchView = watchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointerClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointerClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself, so bind gets the layout's own root and never the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pointer_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointerClockBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.watch_view;
      WatchView2 watchView = rootView.findViewById(id);
      if (watchView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, else ClassCastException.
      return new FragmentPointerClockBinding((RelativeLayout) rootView, watchView);
    }
    // Converts the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
