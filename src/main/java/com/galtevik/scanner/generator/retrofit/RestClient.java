package com.galtevik.scanner.generator.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    public static final String BASE_URL = "https://consent.iubenda.com/public/";
    private static APIService apiRestInterfaces;
    // BASE_URL unless -Dconsent.base.url or setBaseUrl names another (e.g. a local consent server).
    private static String baseUrl = System.getProperty("consent.base.url", BASE_URL);

    /**
     * Points services made from now on at another base URL; a service already cached by ApiCall keeps its own.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
        apiRestInterfaces = null;
    }


    /**
     * Read and connect timeouts are 180 seconds each. A builder and Gson are made on every call,
     * but only the first call uses them; later calls return the cached service.
     */
    public static APIService getClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .readTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS);
        // Lenient parsing lets Gson accept slightly malformed JSON in replies.
        Gson gson = new GsonBuilder().setLenient().create();
        if (apiRestInterfaces == null) {
            // Answers come on the main thread, as Retrofit does by itself on a device, on other hosts too.
            apiRestInterfaces = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).client(httpClient.build())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build().create(APIService.class);
        }
        return apiRestInterfaces;
    }
}
