package com.lannodex.core.feed;

/** A call's result: status "success" with its response, or an error text as status. */
public class ApiResponse<T> {
    public static final String SUCCESS = "success";
    private String status;
    private T response;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(status);
    }
}
