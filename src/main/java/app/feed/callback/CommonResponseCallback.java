/*
 * Turns a string response into an ApiResultSimple, filled from the top-level ret, msg and req_id
 * fields, and passes the outcome to an optional ApiListener. Transport failures go straight
 * through with no result object. A parsed response goes to onSuccess or onFailure according to the
 * result's isSuccess. Any throwable raised while handling the body becomes a failure with the
 * fixed code -2.
 */
package app.feed.callback;

import android.text.TextUtils;

import app.sdk.main.core.feed.net.ApiRequest;
import app.sdk.main.core.feed.net.ApiResponse;
import app.sdk.main.core.feed.model.ApiResult;
import app.sdk.main.core.feed.model.ApiResultSimple;
import app.sdk.main.core.feed.api.ApiListener;
import app.sdk.main.core.feed.api.ApiUtils;
import app.sdk.main.core.feed.base.BaseCallback;
import app.util.json.JsonUtils;

import org.json.JSONObject;

public final class CommonResponseCallback extends BaseCallback<String> {

    /**
     * May be null. Every callback checks it first, so with no listener the response is consumed
     * silently.
     */
    public final ApiListener listener;

    public CommonResponseCallback(ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(ApiRequest request, int code, String message, Throwable e) {
        if (listener != null) {
            listener.onFailure(code, message, null);
        }
    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<String> response) {
        try {
            String body = response.body;
            JSONObject json = JsonUtils.toJsonObject(body);
            ApiResult apiResult = new ApiResultSimple();
            apiResult.setRet(JsonUtils.getInt(json, "ret"));
            apiResult.message = JsonUtils.getString(json, "msg");
            apiResult.requestId = JsonUtils.getString(json, "req_id");

            if (apiResult.isSuccess()) {
                if (listener != null) {
                    listener.onSuccess(apiResult);
                }
            } else {
                // The code is read back from the result object after setRet, not taken from the
                // raw ret value.
                int code = apiResult.code;
                String message = apiResult.message;
                // An empty or null server message falls back to the text ApiUtils.getErrorMessage
                // gives for this code.
                if (TextUtils.isEmpty(message)) {
                    message = ApiUtils.getErrorMessage(code);
                }

                if (listener != null) {
                    listener.onFailure(code, message, apiResult);
                }
            }
        } catch (Throwable e) {
            // Any throwable from reading the body, parsing, or the listener's own onSuccess ends
            // here, so nothing escapes this method and the listener gets -2 with no result.
            if (listener != null) {
                listener.onFailure(-2, ApiUtils.getErrorMessage(-2), null);
            }
        }
    }

}
