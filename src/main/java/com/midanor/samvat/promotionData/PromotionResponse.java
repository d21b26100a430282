/*
 * Gson envelope for the promotion reply: a list of PromotionResponseData entries plus a numeric
 * code, a status flag, a message and an error text. Callers read getData for the entries and the
 * other fields to judge the outcome.
 */
package com.midanor.samvat.promotionData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromotionResponse implements Serializable {

    @Expose
    @SerializedName("data")
    private List<PromotionResponseData> data = null;

    /**
     * Primitive fields default to 0 and false when the reply omits them, which cannot be told
     * apart from a server sending those values.
     */
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("error")
    private String error;

    private final static long serialVersionUID = -3225342741696438670L;


    public List<PromotionResponseData> getData() {
        return data;
    }

    public void setData(List<PromotionResponseData> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "PromotionResponse{" +
                "data=" + data +
                ", code=" + code +
                ", status=" + status +
                ", message='" + message + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
