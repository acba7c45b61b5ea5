/*
 * Binds the activity_register_success layout, a LinearLayout root holding a title TextView and one
 * button, to typed fields. inflate reads the layout and passes the root to bind. bind requires
 * both child IDs and throws a NullPointerException naming the first one that is absent.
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
 * Holds the views of activity_register_success.
 */
public final class ActivityRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnSignInawithEmail;

  private ActivityRegisterSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull Button btnSignInawithEmail) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnSignInawithEmail = btnSignInawithEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout root as the return value.
    // Attachment is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding bind(@NonNull View rootView) {
    int id;
    // tvTitle is looked up first, so if both views are missing only R.id.tvTitle appears in the
    // message.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnSignInawithEmail;
      Button btnSignInawithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInawithEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if both
      // children were found.
      return new ActivityRegisterSuccessBinding((LinearLayout) rootView, tvTitle,
          btnSignInawithEmail);
    }
    // getResourceName gives the readable package:type/entry name of the ID the search stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
