/*
 * Binds fragment_live_video, whose root view is itself the RecyclerView, so getRoot and
 * recyclerVideos return the same object. inflate inflates unattached, adds the root to the parent
 * only when asked, and passes it to bind.
 */
package com.obnera.newzia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnera.newzia.R;

/**
 * Holds the views of fragment_live_video.
 */
public final class FragmentLiveVideoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerVideos;

  private FragmentLiveVideoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerVideos) {
    this.rootView = rootView;
    this.recyclerVideos = recyclerVideos;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVideoBinding bind(@NonNull View rootView) {
    // No child lookup is done. The given view is cast twice, so it must be the RecyclerView root
    // itself, not a container holding it; anything else throws ClassCastException.
    return new FragmentLiveVideoBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
