/*
 * Binds the password recovery screen: a CountryCodePicker for the dialing code, the phone EditText
 * and the submit button. inflate loads the layout and passes its root to bind. bind resolves the
 * three views in order and throws a NullPointerException naming the first one that is absent.
 * Otherwise it returns a binding with final, non-null fields over the LinearLayout root.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.obnera.newzia.R;

/**
 * Holds the views of activity_forgot_password.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhn;

  @NonNull
  public final Button btnSignInawithEmail;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull EditText etPhn,
      @NonNull Button btnSignInawithEmail) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.etPhn = etPhn;
    this.btnSignInawithEmail = btnSignInawithEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the failed lookup's id. For example, a missing et_phn stops
    // here before btnSignInawithEmail is looked up, and the message names et_phn.
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      // The layout id et_phn is stored in the field etPhn.
      id = R.id.et_phn;
      EditText etPhn = ViewBindings.findChildViewById(rootView, id);
      if (etPhn == null) {
        break missingId;
      }

      id = R.id.btnSignInawithEmail;
      Button btnSignInawithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInawithEmail == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, ccp, etPhn,
          btnSignInawithEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
