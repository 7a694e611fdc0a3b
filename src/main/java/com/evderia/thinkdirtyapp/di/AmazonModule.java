package com.evderia.thinkdirtyapp.di;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import java.net.URI;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AmazonModule {
    // Values used by the Cognito Credentials Provider.
    private static final String ACCOUNT_ID = "YOUR_AWS_ACCOUNT_ID";
    /**
     * These values are passed to the Cognito provider as they stand, so the credentials it obtains
     * depend entirely on them.
     */
    private static final String AUTH_ROLE_ARN = "YOUR_AUTH_ROLE_ARN";
    private static final String IDENTITY_POOL_ID = "YOUR_IDENTITY_POOL_ID";
    private static final String UNAUTH_ROLE_ARN = "YOUR_UNAUTH_ROLE_ARN";


    /**
     * Singleton, so every injection point shares one client and one credentials cache.
     */
    @Provides
    @Singleton
    AmazonS3Client provideAmazonS3Client(@Named(AppModule.APP_CONTEXT) Context context) {
        // Pointed at the local backend stand-in (the app.api.baseUrl setting), uploads go to that
        // server's address with fixed keys, so neither Cognito nor S3 is called.
        String localBaseUrl = System.getProperty("app.api.baseUrl");
        if (localBaseUrl != null) {
            URI local = URI.create(localBaseUrl);
            AmazonS3Client client = new AmazonS3Client(new BasicAWSCredentials("local", "local"));
            client.setEndpoint(local.getScheme() + "://" + local.getAuthority());
            client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
            return client;
        }

        // Will be automatically accessing temporary session credentials.
        CognitoCachingCredentialsProvider credentials = new CognitoCachingCredentialsProvider(
            context,
            ACCOUNT_ID,
            IDENTITY_POOL_ID,
            UNAUTH_ROLE_ARN,
            AUTH_ROLE_ARN,
            Regions.US_EAST_1);

        // The client takes its credentials from the Cognito provider on each request rather than
        // holding fixed keys.
        AmazonS3Client client = new AmazonS3Client(credentials);

        // Set the region of your S3 bucket
        client.setRegion(Region.getRegion(Regions.US_EAST_1));

        return client;
    }
}
