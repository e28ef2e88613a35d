/*
 * One of these runs per request, on the main thread: a network or non-2xx failure, an unparsable
 * body, a nonzero error_code, or success.
 */
package com.ixlara.corelibrary.http;

import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * Result of one request, delivered on the main thread; type is the caller's request code.
 */
public interface HttpCallback {
    void onSuccess(int type, JSONObject jsonobj);

    void onNetError(int type, String msg);

    void onJsonError(int type, Object backObj);

    void onErrorMsg(int type, ErrorVo errorVo);
}
