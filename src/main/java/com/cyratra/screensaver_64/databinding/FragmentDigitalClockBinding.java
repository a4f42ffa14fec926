/*
 * Inflates or wraps the fragment_digital_clock layout and exposes its root RelativeLayout and two
 * TextClock views, main_page_date and main_page_time. Both inflate overloads end in bind, which
 * looks up the children in field order and throws, naming the first missing ID, so a returned
 * binding has every field set.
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

public final class FragmentDigitalClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextClock mainPageDate;

  @NonNull
  public final TextClock mainPageTime;

  private FragmentDigitalClockBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDigitalClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind receives the layout's own root and not
    // the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_digital_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalClockBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.main_page_date;
      TextClock mainPageDate = rootView.findViewById(id);
      if (mainPageDate == null) {
        break missingId;
      }

      // id now holds the time view's ID, so if the date view was found but this one is not, the
      // error names main_page_time.
      id = R.id.main_page_time;
      TextClock mainPageTime = rootView.findViewById(id);
      if (mainPageTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new FragmentDigitalClockBinding((RelativeLayout) rootView, mainPageDate, mainPageTime);
    }
    // getResourceName yields the package:id/name form, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
