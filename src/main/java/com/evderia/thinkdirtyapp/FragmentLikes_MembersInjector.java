/*
 * Fills a FragmentLikes with its dependencies from five providers. injectMembers first sets the
 * three superclass fields through the parent fragment's injector, then the three fields this class
 * declares. The static inject methods allow each field to be set on its own.
 */
package com.evderia.thinkdirtyapp;

import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.DBUsers;
import com.evderia.thinkdirtyapp.model.db.likes.DBLikes;
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository;
import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment_MembersInjector;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentLikes_MembersInjector implements MembersInjector<FragmentLikes> {
  private final Provider<TDRequests> tdRequestsProvider;

  private final Provider<DBUsers> dbUsersProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<V4_LikesRepository> likesRepositoryProvider;

  private final Provider<DBLikes> dbLikesProvider;

  /**
   * The providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public FragmentLikes_MembersInjector(
      Provider<TDRequests> tdRequestsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<V4_LikesRepository> likesRepositoryProvider,
      Provider<DBLikes> dbLikesProvider) {
    this.tdRequestsProvider = tdRequestsProvider;
    this.dbUsersProvider = dbUsersProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.dbLikesProvider = dbLikesProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<FragmentLikes> create(
      Provider<TDRequests> tdRequestsProvider,
      Provider<DBUsers> dbUsersProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<V4_LikesRepository> likesRepositoryProvider,
      Provider<DBLikes> dbLikesProvider) {
    return new FragmentLikes_MembersInjector(
        tdRequestsProvider,
        dbUsersProvider,
        userPrefsProvider,
        likesRepositoryProvider,
        dbLikesProvider);
  }

  @Override
  public void injectMembers(FragmentLikes instance) {
    UnregisteredUserFragment_MembersInjector.injectTdRequests(instance, tdRequestsProvider.get());
    UnregisteredUserFragment_MembersInjector.injectDbUsers(instance, dbUsersProvider.get());
    UnregisteredUserFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    // userPrefsProvider.get() is called a second time, for the userPrefs field that FragmentLikes
    // declares itself, which hides the superclass field of the same name. Whether both fields hold
    // the same object depends on how that provider is scoped.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectLikesRepository(instance, likesRepositoryProvider.get());
    injectDbLikes(instance, dbLikesProvider.get());
  }

  /**
   * The fragment's injected fields are package-private, so these setters work only from the same
   * package.
   */
  public static void injectUserPrefs(FragmentLikes instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectLikesRepository(FragmentLikes instance,
      V4_LikesRepository likesRepository) {
    instance.likesRepository = likesRepository;
  }

  public static void injectDbLikes(FragmentLikes instance, DBLikes dbLikes) {
    instance.dbLikes = dbLikes;
  }
}
