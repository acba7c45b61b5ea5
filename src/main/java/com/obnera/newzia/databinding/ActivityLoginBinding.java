/*
 * Binds the login screen: a CountryCodePicker and phone EditText for the number, a password
 * EditText, the sign-in button, the forgot-password text and the create-account button. inflate
 * loads the layout and passes its root to bind. bind checks the six children in field order and
 * stops at the first that is absent, throwing a NullPointerException with its resource name.
 * Otherwise it builds a binding whose fields are final and non-null over the LinearLayout root.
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

import com.hbb20.CountryCodePicker;
import com.obnera.newzia.R;

/**
 * Holds the views of activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhn;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final Button btnSignInawithEmail;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final Button btnCreateAccount;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull EditText etPhn, @NonNull EditText inputPassword, @NonNull Button btnSignInawithEmail,
      @NonNull TextView txtForgotPassword, @NonNull Button btnCreateAccount) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.etPhn = etPhn;
    this.inputPassword = inputPassword;
    this.btnSignInawithEmail = btnSignInawithEmail;
    this.txtForgotPassword = txtForgotPassword;
    this.btnCreateAccount = btnCreateAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater. The root is added to parent below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so a break reports the first view that is absent. For
      // example, if inputPassword and txtForgotPassword are both missing, only R.id.inputPassword
      // is named, because the later lookups never run.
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

      id = R.id.inputPassword;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.btnSignInawithEmail;
      Button btnSignInawithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInawithEmail == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnCreateAccount;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, ccp, etPhn, inputPassword,
          btnSignInawithEmail, txtForgotPassword, btnCreateAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
