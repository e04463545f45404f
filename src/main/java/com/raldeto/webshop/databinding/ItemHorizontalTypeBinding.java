/*
 * Declares the typed view references and the HorizontalViewModel slot for the item_horizontal_type
 * layout. It also offers static factories that inflate or bind that layout through
 * DataBindingUtil. Each factory without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setViewModel, which stores into
 * mViewModel, while getViewModel only reads that field.
 */
package com.raldeto.webshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.utils.RoundImageView;
import com.raldeto.webshop.viewmodels.HorizontalViewModel;

public abstract class ItemHorizontalTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextViewCommon desc;

  @NonNull
  public final RoundImageView roundedImageBanner;

  @NonNull
  public final RoundImageView roundedImagePromo;

  @NonNull
  public final TextViewCommonBold title;

  /**
   * Null until setViewModel runs; a subclass writes it and the getter returns it as is.
   */
  @Bindable
  protected HorizontalViewModel mViewModel;

  /**
   * The view arguments are stored in final fields, so each field points at the same view for the
   * binding's whole lifetime.
   */
  protected ItemHorizontalTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, CardView cardview, TextViewCommon desc, RoundImageView roundedImageBanner,
      RoundImageView roundedImagePromo, TextViewCommonBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.cardview = cardview;
    this.desc = desc;
    this.roundedImageBanner = roundedImageBanner;
    this.roundedImagePromo = roundedImagePromo;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable HorizontalViewModel viewModel);

  @Nullable
  public HorizontalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHorizontalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller must add
    // the view itself.
    return DataBindingUtil.<ItemHorizontalTypeBinding>inflate(inflater, R.layout.item_horizontal_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent, so the root is inflated detached and gets no layout parameters from a
    // container.
    return DataBindingUtil.<ItemHorizontalTypeBinding>inflate(inflater, R.layout.item_horizontal_type, null, false, component);
  }

  public static ItemHorizontalTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHorizontalTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view; the cast assumes that view came from item_horizontal_type.
    return (ItemHorizontalTypeBinding)bind(component, view, R.layout.item_horizontal_type);
  }
}
