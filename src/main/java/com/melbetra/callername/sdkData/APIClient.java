/*
 * Builds one shared Retrofit instance with a Gson converter. It runs over an OkHttp client that
 * has two-minute write, connect and read timeouts and a logging interceptor set to log nothing.
 */
package com.melbetra.callername.sdkData;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    public static Retrofit retrofit = null;

    /**
     * Creates the client lazily on the first call. The url is used only then, so later calls
     * return the same instance whatever url they pass.
     */
    public static Retrofit getClient(String url) {
        if (retrofit == null) {
            HttpLoggingInterceptor log = new HttpLoggingInterceptor();
            log.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient.Builder();
            okhttpClientBuilder.addInterceptor(log);
            okhttpClientBuilder.writeTimeout(2, TimeUnit.MINUTES);
            okhttpClientBuilder.connectTimeout(2, TimeUnit.MINUTES);
            okhttpClientBuilder.readTimeout(2, TimeUnit.MINUTES);

            OkHttpClient client = okhttpClientBuilder.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(url);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(client);
            retrofit = builder.build();
        }
        return retrofit;
    }
}
