/*
 * Builds a MessageRepository from the remote MessageDataSource together with the
 * ApiResultDataSource over the local api_table DAO. Both go to RepositoryHiltModule, and the
 * result is null-checked. Like the cup repository factory, it combines a network source with the
 * local cached-result source, so both providers must be bound in the graph.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.MessageDataSource;
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource;
import com.peldetra.cpp.base.data.repository.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvideMessageRepositoryFactory implements Factory<MessageRepository> {
  /**
   * Supplies the remote message data source, which is the module's first argument.
   */
  private final Provider<MessageDataSource> dataSourceProvider;

  /**
   * Supplies the local cached-result data source, which is the module's second argument.
   */
  private final Provider<ApiResultDataSource> apiResultDataSourceProvider;

  public RepositoryHiltModule_ProvideMessageRepositoryFactory(Provider<MessageDataSource> dataSourceProvider,
      Provider<ApiResultDataSource> apiResultDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiResultDataSourceProvider = apiResultDataSourceProvider;
  }

  @Override
  public MessageRepository get() {
    // Resolves the remote source before the local one, following the module parameter order. Both
    // are fetched fresh on each call.
    return provideMessageRepository(dataSourceProvider.get(), apiResultDataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvideMessageRepositoryFactory create(Provider<MessageDataSource> dataSourceProvider,
      Provider<ApiResultDataSource> apiResultDataSourceProvider) {
    // The constructor takes the remote source first and the cached-result source second, and
    // swapping them would not compile because the types differ.
    return new RepositoryHiltModule_ProvideMessageRepositoryFactory(dataSourceProvider, apiResultDataSourceProvider);
  }

  public static MessageRepository provideMessageRepository(MessageDataSource dataSource, ApiResultDataSource apiResultDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.provideMessageRepository(dataSource, apiResultDataSource));
  }
}
