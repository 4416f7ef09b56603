/*
 * Keeps one Retrofit UserService that uses fastjson for bodies and RxJava for calls, and rebuilds
 * it whenever G.BASE_URL differs from the URL it was built for.
 */
package com.obnenia.service;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.obnenia.m.G;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the UserService for the server that G.BASE_URL names.
 */
public class RetrofitClient {
    private static String baseUrl;
    private static UserService userService;

    public static synchronized UserService getUserService() {
        // Comparing with the cached URL lets a changed G.BASE_URL take effect on the next call,
        // and synchronized keeps two threads from building the service at the same time.
        if (userService == null || !G.BASE_URL.equals(baseUrl)) {
            baseUrl = G.BASE_URL;
            userService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(UserService.class);
        }
        return userService;
    }
}
