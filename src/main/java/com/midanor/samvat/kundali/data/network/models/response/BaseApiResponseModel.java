/*
 * Generic reply envelope holding a payload of type T, read from the JSON key data, alongside a
 * status code and a message string.
 */
package com.midanor.samvat.kundali.data.network.models.response;

import com.google.gson.annotations.SerializedName;

public class BaseApiResponseModel<T> {
    @SerializedName("data")
    private T data;
    private final String statusCode;
    private final String message;

    /**
     * Both strings start empty rather than null.
     */
    public BaseApiResponseModel() {
        statusCode = "";
        message = "";
    }

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final String getStatusCode() {
        return statusCode;
    }
}
