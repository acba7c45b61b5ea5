/*
 * Binds the payment screen: a toolbar, held as a nested ToolBarBinding, and the WebView for the
 * payment page. inflate loads the layout and passes its root to bind. bind finds both children in
 * order and either returns the binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;

/**
 * Holds the views of activity_payment.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final WebView wbPayment;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull ToolBarBinding toolbar,
      @NonNull WebView wbPayment) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.wbPayment = wbPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. The root is added to parent below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // The layout id wb_payment is stored in the field wbPayment. If it is missing, the exception
      // names wb_payment.
      id = R.id.wb_payment;
      WebView wbPayment = ViewBindings.findChildViewById(rootView, id);
      if (wbPayment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityPaymentBinding((LinearLayout) rootView, binding_toolbar, wbPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
