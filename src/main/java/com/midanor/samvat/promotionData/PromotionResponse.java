package com.midanor.samvat.promotionData;

import java.io.Serializable;
import java.util.List;

/**
 * This wraps a promotions reply: a list plus code, status, message and error.
 */
public class PromotionResponse implements Serializable {

    @f.e.c.x.a
    @f.e.c.x.c("data")
    private List<PromotionResponseData> data = null;

    /**
     * These are primitives, so if unset they read as 0 and false, which are indistinguishable from
     * real zero or false values.
     */
    @f.e.c.x.a
    @f.e.c.x.c("code")
    private int code;

    @f.e.c.x.a
    @f.e.c.x.c("status")
    private boolean status;

    @f.e.c.x.a
    @f.e.c.x.c("message")
    private String message;

    @f.e.c.x.a
    @f.e.c.x.c("error")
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
