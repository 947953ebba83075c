/*
 * Converts a string response into whatever ApiResult ApiUtils.parse builds from the JSON, then
 * notifies an optional ApiListener of success or failure. Transport errors pass through without a
 * result. Any throwable while handling the body is reported as code -2.
 */
package app.feed.callback;

import android.text.TextUtils;

import app.sdk.main.core.feed.net.ApiRequest;
import app.sdk.main.core.feed.net.ApiResponse;
import app.sdk.main.core.feed.model.ApiResult;
import app.sdk.main.core.feed.api.ApiListener;
import app.sdk.main.core.feed.api.ApiUtils;
import app.sdk.main.core.feed.base.BaseCallback;
import app.util.json.JsonUtils;

import org.json.JSONObject;

public final class ParsedResponseCallback extends BaseCallback<String> {

    public final ApiListener listener;

    public ParsedResponseCallback(ApiListener listener) {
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
            // The result type and all of its fields come from ApiUtils.parse; a null return would
            // throw at isSuccess and end in the -2 failure below.
            ApiResult apiResult = ApiUtils.parse(json);
            if (apiResult.isSuccess()) {
                if (listener != null) {
                    listener.onSuccess(apiResult);
                }
            } else {
                int code = apiResult.code;
                String message = apiResult.message;
                // An empty or null server message is replaced by the text ApiUtils.getErrorMessage
                // maps to the code.
                if (TextUtils.isEmpty(message)) {
                    message = ApiUtils.getErrorMessage(code);
                }

                if (listener != null) {
                    listener.onFailure(code, message, apiResult);
                }
            }
        } catch (Throwable e) {
            // Reached on any throwable, including one from the listener's onSuccess.
            if (listener != null) {
                listener.onFailure(-2, ApiUtils.getErrorMessage(-2), null);
            }
        }
    }

}
