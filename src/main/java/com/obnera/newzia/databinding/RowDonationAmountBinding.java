/*
 * Binds row_donation_amount, whose root must be a DonationAmountRow, to its txtAmount text view.
 * inflate creates the row unattached, adds it to parent when asked and hands it to bind. bind
 * throws a NullPointerException naming txtAmount when that view is absent.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnera.newzia.R;
import com.obnera.newzia.ui.row.DonationAmountRow;

/**
 * Holds the views of row_donation_amount.
 */
public final class RowDonationAmountBinding implements ViewBinding {
  @NonNull
  private final DonationAmountRow rootView;

  @NonNull
  public final TextView txtAmount;

  private RowDonationAmountBinding(@NonNull DonationAmountRow rootView,
      @NonNull TextView txtAmount) {
    this.rootView = rootView;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public DonationAmountRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDonationAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDonationAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_donation_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDonationAmountBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block has only one exit besides the return: a missing
    // txtAmount.
    missingId: {
      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a DonationAmountRow.
      return new RowDonationAmountBinding((DonationAmountRow) rootView, txtAmount);
    }
    // id here is always txtAmount, the only id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
