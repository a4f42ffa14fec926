/*
 * Inflates or wraps the fragment_dial_clock layout and exposes its root RelativeLayout, the
 * second_view plain View and the watch_view_2 WatchView2. Both inflate overloads end in bind,
 * which looks up each child in turn and throws, naming the first missing ID, so every field is set
 * on any binding returned.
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

public final class FragmentDialClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View secondView;

  @NonNull
  public final WatchView2 watchView2;

  private FragmentDialClockBinding(@NonNull RelativeLayout rootView, @NonNull View secondView,
      @NonNull WatchView2 watchView2) {
    this.rootView = rootView;
    this.secondView = secondView;
    this.watchView2 = watchView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself, so bind always gets the layout's root, never the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dial_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialClockBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its ID for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so a break reports the one that failed; for example,
      // if second_view is absent the message names second_view and watch_view_2 is never searched.
      id = R.id.second_view;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.watch_view_2;
      WatchView2 watchView2 = rootView.findViewById(id);
      if (watchView2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, else ClassCastException.
      return new FragmentDialClockBinding((RelativeLayout) rootView, secondView, watchView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
