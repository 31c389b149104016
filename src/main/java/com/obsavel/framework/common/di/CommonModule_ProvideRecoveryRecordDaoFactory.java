package com.obsavel.framework.common.di;

import com.obsavel.framework.common.data.source.local.CleanMasterDatabase;
import com.obsavel.framework.common.data.source.local.RecoveryRecordDao;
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
public final class CommonModule_ProvideRecoveryRecordDaoFactory implements Factory<RecoveryRecordDao> {
  private final Provider<CleanMasterDatabase> databaseProvider;

  public CommonModule_ProvideRecoveryRecordDaoFactory(Provider<CleanMasterDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecoveryRecordDao get() {
    return provideRecoveryRecordDao(databaseProvider.get());
  }

  public static CommonModule_ProvideRecoveryRecordDaoFactory create(Provider<CleanMasterDatabase> databaseProvider) {
    return new CommonModule_ProvideRecoveryRecordDaoFactory(databaseProvider);
  }

  public static RecoveryRecordDao provideRecoveryRecordDao(CleanMasterDatabase database) {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideRecoveryRecordDao(database));
  }
}
