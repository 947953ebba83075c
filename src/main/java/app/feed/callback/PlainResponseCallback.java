/*
 * Builds an ApiResultExtended from the ret, msg and req_id fields of a string response and hands
 * it to an optional ApiListener. Transport failures are forwarded with no result. The result's
 * isSuccess picks between success and failure. A throwable anywhere in handling is turned into
 * failure code -2.
 */
package app.feed.callback;

import android.text.TextUtils;

import app.sdk.main.core.feed.net.ApiRequest;
import app.sdk.main.core.feed.net.ApiResponse;
import app.sdk.main.core.feed.model.ApiResult;
import app.sdk.main.core.feed.model.ApiResultExtended;
import app.sdk.main.core.feed.api.ApiListener;
import app.sdk.main.core.feed.api.ApiUtils;
import app.sdk.main.core.feed.base.BaseCallback;
import app.util.json.JsonUtils;

import org.json.JSONObject;

public final class PlainResponseCallback extends BaseCallback<String> {

    /**
     * Can be null; all three callback paths check it before calling.
     */
    public final ApiListener listener;

    public PlainResponseCallback(ApiListener listener) {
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
            ApiResult apiResult = new ApiResultExtended();
            // Only ret, msg and req_id are read here; other fields of the extended result keep
            // their defaults.
            apiResult.setRet(JsonUtils.getInt(json, "ret"));
            apiResult.message = JsonUtils.getString(json, "msg");
            apiResult.requestId = JsonUtils.getString(json, "req_id");

            if (apiResult.isSuccess()) {
                if (listener != null) {
                    listener.onSuccess(apiResult);
                }
            } else {
                // The code is taken from the result after setRet rather than from the parsed ret
                // value.
                int code = apiResult.code;
                String message = apiResult.message;
                // Missing text is filled from ApiUtils.getErrorMessage for the same code.
                if (TextUtils.isEmpty(message)) {
                    message = ApiUtils.getErrorMessage(code);
                }

                if (listener != null) {
                    listener.onFailure(code, message, apiResult);
                }
            }
        } catch (Throwable e) {
            // No exception leaves onSuccess; the listener gets -2 and a null result instead.
            if (listener != null) {
                listener.onFailure(-2, ApiUtils.getErrorMessage(-2), null);
            }
        }
    }

}
