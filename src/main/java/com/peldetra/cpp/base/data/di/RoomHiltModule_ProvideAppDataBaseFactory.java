/*
 * Builds the AppDatabase by taking a Context from its provider and passing it to RoomHiltModule's
 * provideAppDataBase.
 */
package com.peldetra.cpp.base.data.di;

import android.content.Context;

import com.peldetra.cpp.base.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomHiltModule_ProvideAppDataBaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public RoomHiltModule_ProvideAppDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each get() calls the module again; this factory keeps no database instance of its own.
    return provideAppDataBase(contextProvider.get());
  }

  public static RoomHiltModule_ProvideAppDataBaseFactory create(
      Provider<Context> contextProvider) {
    return new RoomHiltModule_ProvideAppDataBaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDataBase(Context context) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RoomHiltModule.INSTANCE.provideAppDataBase(context));
  }
}
