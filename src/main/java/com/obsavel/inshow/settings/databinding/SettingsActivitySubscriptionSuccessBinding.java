/*
 * Declares the subscription-success screen's typed view handles and its viewModel variable, plus
 * the inflate and bind entry points that create them. The constructor receives views that have
 * already been looked up and stores them, and a subclass supplies setViewModel. Both inflate
 * overloads and bind pass the settings_activity_subscription_success layout id, so the binding
 * returned always matches that layout.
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
import com.obsavel.framework.core.base.BaseViewModel;

/**
 * Data-binding base for settings_activity_subscription_success: its views with ids and the viewModel variable.
 */
public abstract class SettingsActivitySubscriptionSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View ringOuter;

  @NonNull
  public final android.view.View ringMiddle;

  @NonNull
  public final android.view.View ringInner;

  @NonNull
  public final android.widget.ImageView ivCheckmark;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView btnClose;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; each view argument is
   * stored unchanged in its final field.
   */
  protected SettingsActivitySubscriptionSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View ringOuter, android.view.View ringMiddle, android.view.View ringInner, android.widget.ImageView ivCheckmark, android.widget.TextView tvTitle, android.widget.TextView tvSubtitle, android.widget.TextView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ringOuter = ringOuter;
    this.ringMiddle = ringMiddle;
    this.ringInner = ringInner;
    this.ivCheckmark = ivCheckmark;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.btnClose = btnClose;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsActivitySubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component, so no custom component is used for this layout.
    return ViewDataBinding.<SettingsActivitySubscriptionSuccessBinding>inflateInternal(inflater, R.layout.settings_activity_subscription_success, root, attachToRoot, null);
  }

  @NonNull
  public static SettingsActivitySubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SettingsActivitySubscriptionSuccessBinding>inflateInternal(inflater, R.layout.settings_activity_subscription_success, null, false, null);
  }

  public static SettingsActivitySubscriptionSuccessBinding bind(@NonNull View view) {
    // The cast holds only when the view is the root of settings_activity_subscription_success.
    return (SettingsActivitySubscriptionSuccessBinding) bind(null, view, R.layout.settings_activity_subscription_success);
  }
}
