/*
 * Binds the activity_welcome layout, a LinearLayout root holding a button and a skip TextView, to
 * typed fields. inflate reads the layout and passes the root to bind. bind requires both IDs and
 * throws a NullPointerException naming the first that is not found.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;

/**
 * Holds the views of activity_welcome.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignInawithEmail;

  /**
   * Found under R.id.tv_skip, whose form differs from the field name.
   */
  @NonNull
  public final TextView tvSkip;

  private ActivityWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSignInawithEmail, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnSignInawithEmail = btnSignInawithEmail;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but attached only through addView, so a null parent with
    // attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up first; if both views are absent, only R.id.btnSignInawithEmail is
    // reported.
    missingId: {
      id = R.id.btnSignInawithEmail;
      Button btnSignInawithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInawithEmail == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityWelcomeBinding((LinearLayout) rootView, btnSignInawithEmail, tvSkip);
    }
    // The message carries the resource name of the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
