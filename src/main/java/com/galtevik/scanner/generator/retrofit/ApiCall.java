/*
 * Sends the consent request through one APIService, which RestClient builds on first use and every
 * ApiCall shares. getInstance returns a new object each time. Any HTTP response, error codes
 * included, reaches onSuccess tagged "accept"; only transport failures reach onFailure, with the
 * exception message.
 */
package com.galtevik.scanner.generator.retrofit;

import com.galtevik.scanner.generator.beans.TermsConditionRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCall {
    private static APIService service;

    public static ApiCall getInstance() {
        if (service == null) {
            service = RestClient.getClient();
        }
        return new ApiCall();
    }

    public void applyTermsCondition(String subject, String preferences, String ip, String contentType, String ApiKey, final IApiCallback iApiCallback) {
        service.acceptTermsConditions(subject, preferences, ip, ApiKey).enqueue(new Callback<TermsConditionRes>() {
            @Override
            public void onResponse(Call<TermsConditionRes> call, Response<TermsConditionRes> response) {
                iApiCallback.onSuccess("accept", response);
            }

            @Override
            public void onFailure(Call<TermsConditionRes> call, Throwable t) {
                iApiCallback.onFailure("" + t.getMessage());
            }
        });
    }

}
