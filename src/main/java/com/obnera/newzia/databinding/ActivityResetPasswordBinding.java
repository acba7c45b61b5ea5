/*
 * Binds the activity_reset_password layout to typed fields: a subtitle TextView, three EditText
 * inputs and a button under a LinearLayout root. Both inflate overloads end in bind. bind checks
 * five IDs in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first one missing. Fields are final and non-null, so once bind
 * returns, callers can use every view without checks.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;

/**
 * Holds the views of activity_reset_password.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given root to LinearLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvsubTitle;

  @NonNull
  public final EditText editOTP;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputConfirmPassword;

  @NonNull
  public final Button btnSignInawithEmail;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvsubTitle,
      @NonNull EditText editOTP, @NonNull EditText inputPassword,
      @NonNull EditText inputConfirmPassword, @NonNull Button btnSignInawithEmail) {
    this.rootView = rootView;
    this.tvsubTitle = tvsubTitle;
    this.editOTP = editOTP;
    this.inputPassword = inputPassword;
    this.inputConfirmPassword = inputConfirmPassword;
    this.btnSignInawithEmail = btnSignInawithEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so a break carries the ID that failed. For example, if
    // editOTP is found but inputPassword is not, the message names R.id.inputPassword, and the
    // confirm field and button are never looked up.
    missingId: {
      id = R.id.tvsubTitle;
      TextView tvsubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvsubTitle == null) {
        break missingId;
      }

      id = R.id.editOTP;
      EditText editOTP = ViewBindings.findChildViewById(rootView, id);
      if (editOTP == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputConfirmPassword;
      EditText inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btnSignInawithEmail;
      Button btnSignInawithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInawithEmail == null) {
        break missingId;
      }

      // Every lookup succeeded, so each field receives a non-null view.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, tvsubTitle, editOTP,
          inputPassword, inputConfirmPassword, btnSignInawithEmail);
    }
    // Builds the error text from the resource name of the ID the search stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
