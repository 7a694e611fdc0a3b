/*
 * Dagger module that builds the app's reactive database stack as three singletons: a SqlBrite
 * instance logging through Timber, an open helper for the file named by DB_NAME, and a
 * BriteDatabase joining the two. Dagger must resolve the AppContext-named Context binding to
 * create the helper. DbCallback receives the helper's lifecycle callbacks.
 */
package com.evderia.thinkdirtyapp.di;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@dagger.Module
public class DbModule {

  private static final String DB_NAME = "app.db";

  @Singleton
  @Provides
  SqlBrite provideSqlBrite() {
    // Every SqlBrite message goes to Timber at verbose level under the Database tag.
    return new SqlBrite.Builder()
        .logger(message -> Timber.tag("Database").v(message))
        .build();
  }

  @Singleton
  @Provides
  SupportSQLiteOpenHelper provideSQLiteOpenHelper(@Named("AppContext") Context appContext) {
    SupportSQLiteOpenHelper.Configuration configuration =
        SupportSQLiteOpenHelper.Configuration.builder(appContext)
            .name(DB_NAME)
            .callback(new DbCallback())
            .build();
    // Creates the helper only; the framework helper opens the database file lazily on first read
    // or write.
    return new FrameworkSQLiteOpenHelperFactory().create(configuration);
  }

  @Singleton
  @Provides
  BriteDatabase provideBriteDatabase(SqlBrite sqlBrite, SupportSQLiteOpenHelper sqLiteOpenHelper) {
    // Query notifications are delivered on the RxJava io scheduler, so subscribers that touch
    // views must switch threads.
    return sqlBrite.wrapDatabaseHelper(sqLiteOpenHelper, Schedulers.io());
  }
}
