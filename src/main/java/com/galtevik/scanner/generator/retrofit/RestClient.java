package com.galtevik.scanner.generator.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    public static final String BASE_URL = "https://consent.iubenda.com/public/";
    private static APIService apiRestInterfaces;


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
            apiRestInterfaces = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create(gson)).client(httpClient.build())
                    .build().create(APIService.class);
        }
        return apiRestInterfaces;
    }
}
