/*
 * Declares the typed handle for settings_activity_purchases_trial. It holds a toolbar, an
 * AutoPollRecyclerView, a continue image and a terms text, plus a viewModel slot of type
 * PurchasesTrialViewModel. The concrete subclass supplies the views and sets the slot.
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
import com.obsavel.inshow.settings.ui.trial.PurchasesTrialViewModel;

/**
 * Data-binding base for settings_activity_purchases_trial: its views with ids and the viewModel variable.
 */
public abstract class SettingsActivityPurchasesTrialBinding extends ViewDataBinding {
  /**
   * The four view fields are set once in the constructor and point at the views with matching ids.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.obsavel.inshow.settings.ui.trial.AutoPollRecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView ivContinue;

  @NonNull
  public final android.widget.TextView tvTerms;

  /**
   * Filled only by the subclass's setViewModel; until then getViewModel returns null.
   */
  @Bindable
  protected PurchasesTrialViewModel mViewModel;

  /**
   * Views are matched by position, so the subclass must pass them in this order.
   */
  protected SettingsActivityPurchasesTrialBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.obsavel.inshow.settings.ui.trial.AutoPollRecyclerView recyclerView, android.widget.ImageView ivContinue, android.widget.TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.ivContinue = ivContinue;
    this.tvTerms = tvTerms;
  }

  public abstract void setViewModel(@Nullable PurchasesTrialViewModel viewModel);

  @Nullable
  public PurchasesTrialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsActivityPurchasesTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SettingsActivityPurchasesTrialBinding>inflateInternal(inflater, R.layout.settings_activity_purchases_trial, root, attachToRoot, null);
  }

  @NonNull
  public static SettingsActivityPurchasesTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SettingsActivityPurchasesTrialBinding>inflateInternal(inflater, R.layout.settings_activity_purchases_trial, null, false, null);
  }

  /**
   * Works only on a view inflated from this layout, since binding goes through the mapper's tag
   * check for this layout id.
   */
  public static SettingsActivityPurchasesTrialBinding bind(@NonNull View view) {
    return (SettingsActivityPurchasesTrialBinding) bind(null, view, R.layout.settings_activity_purchases_trial);
  }
}
