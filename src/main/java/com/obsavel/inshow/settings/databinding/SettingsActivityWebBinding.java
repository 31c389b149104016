/*
 * Holds the web settings screen's toolbar and WebView, and creates the binding by inflating or
 * binding settings_activity_web. It declares no variables. Both entry points pass
 * DataBindingUtil's default component, so whatever component the app has set as default is used
 * for this layout.
 */
package com.obsavel.inshow.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clean.master.duplicatephoto.security.boost.R;

/**
 * Handle for R.layout.settings_activity_web: the settings web page (WebActivity).
 */
public abstract class SettingsActivityWebBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.webkit.WebView webView;

  protected SettingsActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static SettingsActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<SettingsActivityWebBinding>inflateInternal(inflater, R.layout.settings_activity_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SettingsActivityWebBinding bind(@NonNull View view) {
    // The cast holds only when the view is the root of settings_activity_web.
    return (SettingsActivityWebBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.settings_activity_web);
  }
}
