/*
 * Declares the injection method that the activity component implements, so
 * Hilt_AlbumPickerActivity can cast its component to this type and fill in AlbumPickerActivity's
 * @Inject fields.
 */
package com.obsavel.moudule_privatealbum.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AlbumPickerActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AlbumPickerActivity_GeneratedInjector {
    void injectAlbumPickerActivity(AlbumPickerActivity albumPickerActivity);
}
