/*
 * Declares how the networking objects are built within the environment scope. One OkHttpClient
 * carries ApiInterceptor. A Retrofit for the main API takes its base URL from a system property or
 * from TdPrefs, and TDApi is created from that Retrofit. MLApi gets its own Retrofit, which shares
 * the same OkHttpClient and Gson but uses a different base URL, so both service interfaces send
 * requests through the same interceptor.
 */
package com.evderia.thinkdirtyapp.di.api;

import com.google.gson.Gson;
import com.evderia.thinkdirtyapp.api.MLApi;
import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.di.EnvironmentScope;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class ApiModule {
    /**
     * The system property app.api.baseUrl wins when it is set, and otherwise the TdPrefs link is
     * used. tdPrefs.getBaseUrl().getLink() is evaluated as the default argument before the
     * property lookup, so it runs even when the property is set.
     */
    public String getBaseUrl(TdPrefs tdPrefs) {
        return System.getProperty("app.api.baseUrl", tdPrefs.getBaseUrl().getLink());
    }

    @EnvironmentScope
    @Provides
    OkHttpClient provideOkHttpClient(ApiInterceptor apiInterceptor) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        return client
                .addInterceptor(apiInterceptor)
                .build();
    }

    @EnvironmentScope
    @Provides
    Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson, TdPrefs tdPrefs) {
        Retrofit.Builder retrofit = new Retrofit.Builder();
        return retrofit
                .baseUrl(getBaseUrl(tdPrefs))
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @EnvironmentScope
    @Provides
    TDApi provideTdApiNew(Retrofit retrofit) {
        return retrofit.create(TDApi.class);
    }

    @EnvironmentScope
    @Provides
    MLApi provideMLApi(OkHttpClient okHttpClient, Gson gson) {
        Retrofit.Builder retrofit = new Retrofit.Builder();
        return retrofit
                .baseUrl(System.getProperty("app.ml.baseUrl", "https://recommend.api.example/ml/api/"))
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MLApi.class);
    }
}
