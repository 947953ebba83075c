/*
 * Decodes a string response into an ApiResultData, which parses the JSON itself before the
 * top-level data object is attached, then reports to an optional ApiListener. Transport errors are
 * forwarded unchanged with a null result. Any throwable during handling becomes failure code -2.
 */
package app.feed.callback;

import android.text.TextUtils;

import app.sdk.main.core.feed.net.ApiRequest;
import app.sdk.main.core.feed.net.ApiResponse;
import app.sdk.main.core.feed.model.ApiResult;
import app.sdk.main.core.feed.model.ApiResultData;
import app.sdk.main.core.feed.api.ApiListener;
import app.sdk.main.core.feed.api.ApiUtils;
import app.sdk.main.core.feed.base.BaseCallback;
import app.util.json.JsonUtils;

import org.json.JSONObject;

public final class DataResponseCallback extends BaseCallback<String> {

    /**
     * Nullable; each call on it is guarded.
     */
    public final ApiListener listener;

    public DataResponseCallback(ApiListener listener) {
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
            JSONObject json = JsonUtils.toJsonObject(response.body);
            ApiResult apiResult = new ApiResultData();
            apiResult.parse(json);
            // Assigned after parse, so this value replaces anything parse left in data.
            apiResult.data = JsonUtils.getJsonObject(json, "data");

            if (apiResult.isSuccess()) {
                if (listener != null) {
                    listener.onSuccess(apiResult);
                }
            } else {
                int code = apiResult.code;
                String message = apiResult.message;
                // Falls back to ApiUtils.getErrorMessage when the server sent an empty or null
                // message, e.g. a failing code with no msg still gets readable text.
                if (TextUtils.isEmpty(message)) {
                    message = ApiUtils.getErrorMessage(code);
                }

                if (listener != null) {
                    listener.onFailure(code, message, apiResult);
                }
            }
        } catch (Throwable e) {
            // Covers parse errors and exceptions thrown by the listener's onSuccess alike, so the
            // listener may hear -2 after a success call.
            if (listener != null) {
                listener.onFailure(-2, ApiUtils.getErrorMessage(-2), null);
            }
        }
    }

}
