package com.obsavel.framework.common.di;

import com.obsavel.framework.common.data.source.local.CleanMasterDatabase;
import com.obsavel.framework.common.data.source.local.PrivateAlbumInfoDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommonModule_ProvideImageDetailInfoDaoFactory implements Factory<PrivateAlbumInfoDao> {
  private final Provider<CleanMasterDatabase> databaseProvider;

  public CommonModule_ProvideImageDetailInfoDaoFactory(Provider<CleanMasterDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PrivateAlbumInfoDao get() {
    return provideImageDetailInfoDao(databaseProvider.get());
  }

  public static CommonModule_ProvideImageDetailInfoDaoFactory create(Provider<CleanMasterDatabase> databaseProvider) {
    return new CommonModule_ProvideImageDetailInfoDaoFactory(databaseProvider);
  }

  public static PrivateAlbumInfoDao provideImageDetailInfoDao(CleanMasterDatabase database) {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideImageDetailInfoDao(database));
  }
}
