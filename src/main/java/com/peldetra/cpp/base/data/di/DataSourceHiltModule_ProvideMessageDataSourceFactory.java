/*
 * Builds a MessageDataSource from a MessageApiService through DataSourceHiltModule and refuses
 * null. The message repository factory combines this data source with the cached-result data
 * source.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.apiservice.MessageApiService;
import com.peldetra.cpp.base.data.datasource.MessageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceHiltModule_ProvideMessageDataSourceFactory implements Factory<MessageDataSource> {
  /**
   * Asked for the API service only when get() executes.
   */
  private final Provider<MessageApiService> apiServiceProvider;

  public DataSourceHiltModule_ProvideMessageDataSourceFactory(Provider<MessageApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MessageDataSource get() {
    // No caching is done here, so every call resolves the service and invokes the module.
    return provideMessageDataSource(apiServiceProvider.get());
  }

  public static DataSourceHiltModule_ProvideMessageDataSourceFactory create(Provider<MessageApiService> apiServiceProvider) {
    return new DataSourceHiltModule_ProvideMessageDataSourceFactory(apiServiceProvider);
  }

  public static MessageDataSource provideMessageDataSource(MessageApiService apiService) {
    // checkNotNullFromProvides raises NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(DataSourceHiltModule.INSTANCE.provideMessageDataSource(apiService));
  }
}
