/*
 * Receives a tagged response object on success, or a message on failure.
 */
package com.galtevik.scanner.generator.retrofit;

public interface IApiCallback {
    void onSuccess(Object tag, Object response);

    void onFailure(Object message);
}
