/*
 * Inflates or wraps the fragment_simple_clock layout and exposes its root RelativeLayout and two
 * TextClock views, main_page_date and main_page_time. Both inflate overloads end in bind, which
 * looks the children up in field order and throws, naming the first missing ID, so a returned
 * binding always has every field set.
 */
package com.cyratra.screensaver_64.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratra.screensaver_64.R;

public final class FragmentSimpleClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextClock mainPageDate;

  @NonNull
  public final TextClock mainPageTime;

  private FragmentSimpleClockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextClock mainPageDate, @NonNull TextClock mainPageTime) {
    this.rootView = rootView;
    this.mainPageDate = mainPageDate;
    this.mainPageTime = mainPageTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind receives the layout's root rather than
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simple_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleClockBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.main_page_date;
      TextClock mainPageDate = rootView.findViewById(id);
      if (mainPageDate == null) {
        break missingId;
      }

      // Reassigning id before this lookup makes a failure here report main_page_time, while a
      // failure above still reports main_page_date.
      id = R.id.main_page_time;
      TextClock mainPageTime = rootView.findViewById(id);
      if (mainPageTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new FragmentSimpleClockBinding((RelativeLayout) rootView, mainPageDate, mainPageTime);
    }
    // getResourceName gives the package:id/name form placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
