/*
 * Holds direct references to the views of an image preview screen: an ad card, a nested bottom-bar
 * binding, a zoomable PhotoView and a toolbar. A subclass supplies the views through the
 * constructor, and every field is final, so the references stay fixed once the binding exists.
 */
package com.obsavel.moudule_privatealbum.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class AlbumActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final CardView adContainer;

  @NonNull
  public final AlbumPreviewBottomLayoutBinding bottomLayout;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the Impl passes 0 because
   * nothing here is observed.
   */
  protected AlbumActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView adContainer, AlbumPreviewBottomLayoutBinding bottomLayout, PhotoView photoView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bottomLayout = bottomLayout;
    this.photoView = photoView;
    this.toolbar = toolbar;
  }
}
