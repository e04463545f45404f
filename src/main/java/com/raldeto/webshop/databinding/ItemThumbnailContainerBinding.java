/*
 * Declares the container, parent and title views and the ThumbNailPromoModel slot for
 * item_thumbnail_container. It also provides static factories that inflate or bind that layout
 * through DataBindingUtil. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete binding implements setViewModel to store
 * into mViewModel.
 */
package com.raldeto.webshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.models.ThumbNailPromoModel;

public abstract class ItemThumbnailContainerBinding extends ViewDataBinding {
  /**
   * Exposed for callers to fill; no binding expression writes to it, since the concrete binding
   * only sets the title.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextViewCommonBold title;

  /**
   * Null until setViewModel runs; the getter returns it unchanged.
   */
  @Bindable
  protected ThumbNailPromoModel mViewModel;

  protected ItemThumbnailContainerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, FrameLayout parent, TextViewCommonBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.parent = parent;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ThumbNailPromoModel viewModel);

  @Nullable
  public ThumbNailPromoModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemThumbnailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemThumbnailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // view.
    return DataBindingUtil.<ItemThumbnailContainerBinding>inflate(inflater, R.layout.item_thumbnail_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThumbnailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemThumbnailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view is inflated detached and gets no container layout
    // parameters.
    return DataBindingUtil.<ItemThumbnailContainerBinding>inflate(inflater, R.layout.item_thumbnail_container, null, false, component);
  }

  public static ItemThumbnailContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemThumbnailContainerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from item_thumbnail_container.
    return (ItemThumbnailContainerBinding)bind(component, view, R.layout.item_thumbnail_container);
  }
}
