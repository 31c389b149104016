package com.obsavel.framework.common.di;

import android.content.Context;
import com.obsavel.framework.common.data.source.local.CleanMasterDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class CommonModule_ProvideDatabaseFactory implements Factory<CleanMasterDatabase> {
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CleanMasterDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static CommonModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new CommonModule_ProvideDatabaseFactory(contextProvider);
  }

  public static CleanMasterDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideDatabase(context));
  }
}
