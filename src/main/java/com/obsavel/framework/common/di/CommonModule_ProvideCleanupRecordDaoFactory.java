package com.obsavel.framework.common.di;

import com.obsavel.framework.common.data.source.local.CleanMasterDatabase;
import com.obsavel.framework.common.data.source.local.CleanupRecordDao;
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
public final class CommonModule_ProvideCleanupRecordDaoFactory implements Factory<CleanupRecordDao> {
  private final Provider<CleanMasterDatabase> databaseProvider;

  public CommonModule_ProvideCleanupRecordDaoFactory(Provider<CleanMasterDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CleanupRecordDao get() {
    return provideCleanupRecordDao(databaseProvider.get());
  }

  public static CommonModule_ProvideCleanupRecordDaoFactory create(Provider<CleanMasterDatabase> databaseProvider) {
    return new CommonModule_ProvideCleanupRecordDaoFactory(databaseProvider);
  }

  public static CleanupRecordDao provideCleanupRecordDao(CleanMasterDatabase database) {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideCleanupRecordDao(database));
  }
}
