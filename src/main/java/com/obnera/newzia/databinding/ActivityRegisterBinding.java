/*
 * Gives typed, non-null access to the views of the activity_register layout under a ScrollView
 * root: several EditText inputs, a date TextView, a CountryCodePicker, a PowerSpinnerView and a
 * button. inflate reads the layout and passes its root to bind. bind looks up nine IDs one after
 * another, stops at the first that is absent and throws a NullPointerException naming it, and
 * otherwise builds the binding. The constructor is private, so bind is the only way to create an
 * instance.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.obnera.newzia.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Holds the views of activity_register.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a ScrollView; bind casts the supplied view to that
   * type, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editFullName;

  @NonNull
  public final TextView txtDOB;

  @NonNull
  public final EditText editEmailAddress;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final PowerSpinnerView spinnerCountry;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final Button btnSignInawithEmail;

  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull EditText editFullName,
      @NonNull TextView txtDOB, @NonNull EditText editEmailAddress, @NonNull CountryCodePicker ccp,
      @NonNull EditText editMobile, @NonNull PowerSpinnerView spinnerCountry,
      @NonNull EditText editPassword, @NonNull EditText editConfirmPassword,
      @NonNull Button btnSignInawithEmail) {
    this.rootView = rootView;
    this.editFullName = editFullName;
    this.txtDOB = txtDOB;
    this.editEmailAddress = editEmailAddress;
    this.ccp = ccp;
    this.editMobile = editMobile;
    this.spinnerCountry = spinnerCountry;
    this.editPassword = editPassword;
    this.editConfirmPassword = editConfirmPassword;
    this.btnSignInawithEmail = btnSignInawithEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until something adds it to a
   * container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only to resolve layout params keeps the return value the layout root. The later
    // addView does the attaching, so a null parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Example: if editFullName and txtDOB are found but editEmailAddress is not, the break happens
    // while id is R.id.editEmailAddress. That name goes into the message, and the six later IDs
    // are never looked up.
    missingId: {
      id = R.id.editFullName;
      EditText editFullName = ViewBindings.findChildViewById(rootView, id);
      if (editFullName == null) {
        break missingId;
      }

      id = R.id.txtDOB;
      TextView txtDOB = ViewBindings.findChildViewById(rootView, id);
      if (txtDOB == null) {
        break missingId;
      }

      id = R.id.editEmailAddress;
      EditText editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.ccp;
      // findChildViewById returns a generic view type, so the assignment casts the result. A view
      // of another class under R.id.ccp fails here with ClassCastException rather than taking the
      // missing-ID path; the same holds for the spinner below.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.editMobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      PowerSpinnerView spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editConfirmPassword;
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btnSignInawithEmail;
      Button btnSignInawithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInawithEmail == null) {
        break missingId;
      }

      // All nine references are non-null at this point, matching the NonNull markings on the
      // fields.
      return new ActivityRegisterBinding((ScrollView) rootView, editFullName, txtDOB,
          editEmailAddress, ccp, editMobile, spinnerCountry, editPassword, editConfirmPassword,
          btnSignInawithEmail);
    }
    // The ID left in id by the break is turned into its resource name, so the message points at
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
