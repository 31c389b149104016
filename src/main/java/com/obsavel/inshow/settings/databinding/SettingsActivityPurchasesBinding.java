/*
 * Declares the typed handle for settings_activity_purchases: one final field for each view with an
 * id, a bindable viewModel slot that subclasses fill, and static inflate and bind entry points
 * that go through data binding. The concrete subclass passes the views in, in the constructor's
 * parameter order.
 */
package com.obsavel.inshow.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;
import com.obsavel.inshow.settings.ui.purchases.PurchasesViewModel;

/**
 * Data-binding base for settings_activity_purchases: its views with ids and the viewModel variable.
 */
public abstract class SettingsActivityPurchasesBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and refers to the view with the same id in
   * the inflated layout.
   */
  @NonNull
  public final android.widget.TextView vipBanner;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvCountFirst;

  @NonNull
  public final android.widget.TextView tvCountSecond;

  @NonNull
  public final android.widget.ProgressBar progressStorage;

  @NonNull
  public final android.widget.TextView tvStorageUsed;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProducts;

  @NonNull
  public final android.widget.FrameLayout switchTrial;

  @NonNull
  public final android.widget.TextView trialTip;

  @NonNull
  public final android.widget.FrameLayout btnContinue;

  @NonNull
  public final android.widget.TextView tvContinue;

  @NonNull
  public final android.widget.TextView tvRestore;

  @NonNull
  public final android.widget.TextView tvLegal;

  /**
   * Set only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected PurchasesViewModel mViewModel;

  /**
   * Parameters are matched by position, so the subclass must pass each view in this order and as
   * this type.
   */
  protected SettingsActivityPurchasesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView vipBanner, android.widget.ImageView ivClose, android.widget.TextView tvCountFirst, android.widget.TextView tvCountSecond, android.widget.ProgressBar progressStorage, android.widget.TextView tvStorageUsed, androidx.recyclerview.widget.RecyclerView rvProducts, android.widget.FrameLayout switchTrial, android.widget.TextView trialTip, android.widget.FrameLayout btnContinue, android.widget.TextView tvContinue, android.widget.TextView tvRestore, android.widget.TextView tvLegal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipBanner = vipBanner;
    this.ivClose = ivClose;
    this.tvCountFirst = tvCountFirst;
    this.tvCountSecond = tvCountSecond;
    this.progressStorage = progressStorage;
    this.tvStorageUsed = tvStorageUsed;
    this.rvProducts = rvProducts;
    this.switchTrial = switchTrial;
    this.trialTip = trialTip;
    this.btnContinue = btnContinue;
    this.tvContinue = tvContinue;
    this.tvRestore = tvRestore;
    this.tvLegal = tvLegal;
  }

  public abstract void setViewModel(@Nullable PurchasesViewModel viewModel);

  @Nullable
  public PurchasesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SettingsActivityPurchasesBinding>inflateInternal(inflater, R.layout.settings_activity_purchases, root, attachToRoot, null);
  }

  @NonNull
  public static SettingsActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SettingsActivityPurchasesBinding>inflateInternal(inflater, R.layout.settings_activity_purchases, null, false, null);
  }

  /**
   * Binds a view that is already inflated. This works only if the view carries this layout's tag,
   * which the module mapper checks.
   */
  public static SettingsActivityPurchasesBinding bind(@NonNull View view) {
    return (SettingsActivityPurchasesBinding) bind(null, view, R.layout.settings_activity_purchases);
  }
}
