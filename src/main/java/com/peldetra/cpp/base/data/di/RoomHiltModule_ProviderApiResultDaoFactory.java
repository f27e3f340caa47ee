/*
 * Produces the ApiResultDao by asking the AppDatabase provider for a database and passing it to
 * RoomHiltModule's providerApiResultDao, so the DAO is tied to whichever database instance that
 * provider returns.
 */
package com.peldetra.cpp.base.data.di;

import com.peldetra.cpp.base.data.local.dao.ApiResultDao;
import com.peldetra.cpp.base.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomHiltModule_ProviderApiResultDaoFactory implements Factory<ApiResultDao> {
  private final Provider<AppDatabase> appDataBaseProvider;

  public RoomHiltModule_ProviderApiResultDaoFactory(Provider<AppDatabase> appDataBaseProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
  }

  @Override
  public ApiResultDao get() {
    // The database is obtained before the DAO, so every DAO built here depends on a fresh read of
    // the database provider.
    return providerApiResultDao(appDataBaseProvider.get());
  }

  public static RoomHiltModule_ProviderApiResultDaoFactory create(
      Provider<AppDatabase> appDataBaseProvider) {
    return new RoomHiltModule_ProviderApiResultDaoFactory(appDataBaseProvider);
  }

  public static ApiResultDao providerApiResultDao(AppDatabase appDataBase) {
    // A null DAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RoomHiltModule.INSTANCE.providerApiResultDao(appDataBase));
  }
}
