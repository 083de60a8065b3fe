package com.galtevik.scanner.generator.retrofit;

/**
 * onSuccess gets a tag and the raw response; onFailure gets a message.
 */
public interface IApiCallback {
    void onSuccess(Object obj, Object o);

    void onFailure(Object obj);
}
