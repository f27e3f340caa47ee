/*
 * Supplies a StickerRepository on request by taking a StickerDataSource and an ApiResultDataSource
 * from their providers and passing both to RepositoryHiltModule's provideStickerRepository. get()
 * reads both providers and delegates to the static provideStickerRepository, which also serves
 * callers that already hold both dependencies.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.datasource.StickerDataSource;
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource;
import com.peldetra.cpp.base.data.repository.StickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryHiltModule_ProvideStickerRepositoryFactory implements Factory<StickerRepository> {
  private final Provider<StickerDataSource> dataSourceProvider;

  private final Provider<ApiResultDataSource> apiResultDataSourceProvider;

  public RepositoryHiltModule_ProvideStickerRepositoryFactory(
      Provider<StickerDataSource> dataSourceProvider,
      Provider<ApiResultDataSource> apiResultDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiResultDataSourceProvider = apiResultDataSourceProvider;
  }

  @Override
  public StickerRepository get() {
    // Nothing is cached here: each get() asks both providers again and calls the module method
    // again, so any reuse of instances comes from those providers, not from this factory.
    return provideStickerRepository(dataSourceProvider.get(), apiResultDataSourceProvider.get());
  }

  public static RepositoryHiltModule_ProvideStickerRepositoryFactory create(
      Provider<StickerDataSource> dataSourceProvider,
      Provider<ApiResultDataSource> apiResultDataSourceProvider) {
    return new RepositoryHiltModule_ProvideStickerRepositoryFactory(dataSourceProvider, apiResultDataSourceProvider);
  }

  public static StickerRepository provideStickerRepository(StickerDataSource dataSource,
      ApiResultDataSource apiResultDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller ever receives a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryHiltModule.INSTANCE.provideStickerRepository(dataSource, apiResultDataSource));
  }
}
