/*
 * Holds references to a preview screen's custom PreviewViewPager and its title text. Only these
 * two views are exposed as fields; the bar around them is reached through the root view.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obsavel.lib_roboto.RobotoRegularTextView;
import com.obsavel.moudule_privatealbum.widget.PreviewViewPager;

public abstract class AlbumCompressPreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final PreviewViewPager viewPager;

  @NonNull
  public final RobotoRegularTextView tvTitle;

  protected AlbumCompressPreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, PreviewViewPager viewPager, RobotoRegularTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tvTitle = tvTitle;
  }
}
