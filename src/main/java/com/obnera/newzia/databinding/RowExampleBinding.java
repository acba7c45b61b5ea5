/*
 * Binds row_example, whose root is an ExampleRow and which exposes no child views. inflate creates
 * the row unattached, adds it to parent on request and passes it to bind.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnera.newzia.R;
import com.obnera.newzia.ui.row.ExampleRow;

/**
 * Holds the views of row_example.
 */
public final class RowExampleBinding implements ViewBinding {
  @NonNull
  private final ExampleRow rootView;

  private RowExampleBinding(@NonNull ExampleRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExampleRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExampleBinding bind(@NonNull View rootView) {
    // bind only casts; any other root type throws ClassCastException.
    return new RowExampleBinding((ExampleRow) rootView);
  }
}
