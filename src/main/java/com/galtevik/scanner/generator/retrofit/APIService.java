/*
 * Retrofit definition of one form-encoded POST to the consent path, relative to the base URL. It
 * sends subject, preferences and IP address as form fields and the key in an ApiKey header.
 */
package com.galtevik.scanner.generator.retrofit;

import com.galtevik.scanner.generator.beans.TermsConditionRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APIService {
    @FormUrlEncoded
    @POST("consent")
    Call<TermsConditionRes> acceptTermsConditions(@Field("subject") String subject,
                                                  @Field("preferences") String preferences,
                                                  @Field("ip_address") String ip,
                                                  @Header("ApiKey") String ApiKey);


}
