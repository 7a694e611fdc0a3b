/*
 * Rewrites outgoing OkHttp requests when UserPrefs reports a fake user. In that case it strips the
 * auth_token and token query parameters and replaces the X_AUTH_TOKEN header with a fixed token
 * string. Other requests pass through unchanged. The check runs on every request, so a change in
 * UserPrefs applies from the next call.
 */
package com.evderia.thinkdirtyapp.di.api;

import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Intercepts all requests and edits the url/header if needed.
 */
@EnvironmentScope
public class UnauthorizedUserInterceptor implements Interceptor {
  private UserPrefs userPrefs;

  @Inject public UnauthorizedUserInterceptor(UserPrefs userPrefs) {
    this.userPrefs = userPrefs;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    HttpUrl url = request.url();

    // Removing the header before adding it leaves exactly one X_AUTH_TOKEN, because addHeader
    // alone would append a second value next to any existing one.
    if(userPrefs.isFakeUser()) {
      // remove the auth token query parameters
      url = url.newBuilder()
          .removeAllQueryParameters("auth_token")
          .removeAllQueryParameters("token")
          .build();
      // set the fake user token
      request = request.newBuilder()
          .url(url)
          .removeHeader("X_AUTH_TOKEN")
          .addHeader("X_AUTH_TOKEN", "YOUR_FAKE_USER_AUTH_TOKEN")
          .build();
      return chain.proceed(request);
    }

    return chain.proceed(request);
  }
}
