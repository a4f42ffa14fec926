/*
 * Inflates or wraps the fragment_weather_clock layout and exposes its root ConstraintLayout plus
 * seven children: two TextClock views, the show_date LinearLayout, three TextViews for hint,
 * location and temperature, and the weather_icon ImageView. Both inflate overloads end in bind,
 * which looks each child up once in field order and throws, naming the first missing ID. A
 * returned binding therefore always has every field set, and callers can fill in the weather views
 * directly.
 */
package com.cyratra.screensaver_64.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratra.screensaver_64.R;

public final class FragmentWeatherClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextClock mainPageDate;

  @NonNull
  public final TextClock mainPageTime;

  @NonNull
  public final LinearLayout showDate;

  @NonNull
  public final TextView weatherHint;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherLocation;

  @NonNull
  public final TextView weatherTemperature;

  private FragmentWeatherClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextClock mainPageDate, @NonNull TextClock mainPageTime,
      @NonNull LinearLayout showDate, @NonNull TextView weatherHint, @NonNull ImageView weatherIcon,
      @NonNull TextView weatherLocation, @NonNull TextView weatherTemperature) {
    this.rootView = rootView;
    this.mainPageDate = mainPageDate;
    this.mainPageTime = mainPageTime;
    this.showDate = showDate;
    this.weatherHint = weatherHint;
    this.weatherIcon = weatherIcon;
    this.weatherLocation = weatherLocation;
    this.weatherTemperature = weatherTemperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself, so bind always gets the layout's own root and
    // never the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weather_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherClockBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its ID for the error message.
    int id;
    // Seven lookups run in constructor order, and id always holds the ID of the one in progress,
    // so the first absent view ends the block and later ones are not searched. Example: if
    // weather_icon is missing, the date, time, show_date and weather_hint lookups succeed, id
    // equals R.id.weather_icon at the break, and the exception names weather_icon.
    missingId: {
      id = R.id.main_page_date;
      TextClock mainPageDate = rootView.findViewById(id);
      if (mainPageDate == null) {
        break missingId;
      }

      id = R.id.main_page_time;
      TextClock mainPageTime = rootView.findViewById(id);
      if (mainPageTime == null) {
        break missingId;
      }

      id = R.id.show_date;
      LinearLayout showDate = rootView.findViewById(id);
      if (showDate == null) {
        break missingId;
      }

      id = R.id.weather_hint;
      TextView weatherHint = rootView.findViewById(id);
      if (weatherHint == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_location;
      TextView weatherLocation = rootView.findViewById(id);
      if (weatherLocation == null) {
        break missingId;
      }

      id = R.id.weather_temperature;
      TextView weatherTemperature = rootView.findViewById(id);
      if (weatherTemperature == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even when all seven children were found.
      return new FragmentWeatherClockBinding((ConstraintLayout) rootView, mainPageDate,
          mainPageTime, showDate, weatherHint, weatherIcon, weatherLocation, weatherTemperature);
    }
    // getResourceName turns the failing int ID into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
