/*
 * Inflates or wraps the activity_show_image_activty layout and exposes its root RelativeLayout and
 * the show_image ImageView. Both inflate overloads end in bind, which finds the image view once
 * and throws at once, with its resource name, if it is missing, so the field is always set on a
 * returned binding.
 */
package com.cyratra.screensaver_64.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratra.screensaver_64.R;

public final class ActivityShowImageActivtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView showImage;

  private ActivityShowImageActivtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView showImage) {
    this.rootView = rootView;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself, so bind always gets the layout's own root and
    // not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_image_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageActivtyBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.show_image;
      ImageView showImage = rootView.findViewById(id);
      if (showImage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityShowImageActivtyBinding((RelativeLayout) rootView, showImage);
    }
    // Turns the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
