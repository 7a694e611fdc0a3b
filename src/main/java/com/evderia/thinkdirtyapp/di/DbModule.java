package com.evderia.thinkdirtyapp.di;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import dagger.Module;
import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The app's SQLite database: one open helper with DbCallback's schema, wrapped by SqlBrite so
 * queries emit again whenever their tables change.
 */
@Module
public class DbModule {
  private static final String DATABASE_NAME = "evdeRia.db";

  @Provides
  @Singleton
  SqlBrite provideSqlBrite() {
    return new SqlBrite.Builder().build();
  }

  @Provides
  @Singleton
  SupportSQLiteOpenHelper provideSQLiteOpenHelper(@Named(AppModule.APP_CONTEXT) Context appContext) {
    SupportSQLiteOpenHelper.Configuration configuration =
        SupportSQLiteOpenHelper.Configuration.builder(appContext)
            .name(DATABASE_NAME)
            .callback(new DbCallback())
            .build();
    return new FrameworkSQLiteOpenHelperFactory().create(configuration);
  }

  @Provides
  @Singleton
  BriteDatabase provideBriteDatabase(SqlBrite sqlBrite, SupportSQLiteOpenHelper sqLiteOpenHelper) {
    return sqlBrite.wrapDatabaseHelper(sqLiteOpenHelper, Schedulers.io());
  }
}
