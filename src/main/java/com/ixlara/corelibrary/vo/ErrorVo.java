/*
 * Gson reads only error_msg; HttpManager checks error_code on the raw JSON.
 */
package com.ixlara.corelibrary.vo;

/**
 * A server's refusal: {"error_code":..,"error_msg":..}.
 */
public class ErrorVo {
    private String error_msg;

    public String getError_msg() {
        return error_msg;
    }
}
