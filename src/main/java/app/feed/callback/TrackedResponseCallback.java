/*
 * Handles a string response while timing it, and reports every outcome through
 * ApiUtils.reportSuccess or reportFailure along with the config and request params. On success it
 * copies the trace id and any supplied biz id, scene id and flag from the result's meta into the
 * stats held by the DrawSettings singleton, then reports and notifies the listener. Elapsed time
 * is measured from startTime, which this class reads but never sets. Each outcome is reported
 * before the listener is told.
 */
package app.feed.callback;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;

import app.sdk.main.core.feed.log.Logger;
import app.sdk.main.core.feed.net.ApiRequest;
import app.sdk.main.core.feed.net.ApiResponse;
import app.sdk.main.core.feed.settings.DrawSettings;
import app.sdk.main.core.feed.settings.StatsData;
import app.sdk.main.core.feed.model.ApiResultMeta;
import app.sdk.main.core.feed.api.ApiListener;
import app.sdk.main.core.feed.api.ApiUtils;
import app.sdk.main.core.feed.base.BaseCallback;
import app.util.json.JsonUtils;

import org.json.JSONObject;

public final class TrackedResponseCallback extends BaseCallback<String> {

    public final ApiConfig config;
    /**
     * Raw Map handed unchanged to every report call.
     */
    public final Map params;
    public final ApiListener listener;

    public TrackedResponseCallback(ApiConfig config, Map params,
                                   ApiListener listener) {
        this.config = config;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onFailure(ApiRequest request, int code, String message, Throwable e) {
        // Cost is taken on entry, so it excludes the reporting and listener work.
        long costTime = SystemClock.elapsedRealtime() - startTime;
        ApiUtils.reportFailure(config, costTime, null, code, message, e, params);

        if (listener != null) {
            listener.onFailure(code, message, null);
        }
    }

    @Override
    public void onSuccess(ApiRequest request, ApiResponse<String> response) {
        long costTime = SystemClock.elapsedRealtime() - startTime;
        // Declared outside the try so the catch can still report the request id when the failure
        // came after parsing; it stays null if parsing itself failed.
        String reqId = null;

        try {
            String body = response.body;
            JSONObject json = JsonUtils.toJsonObject(body);
            // The parser flag is true when the config is encrypted or cacheable.
            ApiResultMeta apiResult = ResponseParser.parse(
                    config.encrypted || config.cacheable, json);
            reqId = apiResult.requestId;

            if (apiResult.isSuccess()) {
                // Apply the values returned by the server to the shared stats
                DrawSettings.getInstance().stats.traceId = apiResult.meta().traceId;
                // Negative ids leave the stored value untouched; e.g. 7 replaces a stored 3, while
                // -1 keeps 3.
                if (apiResult.meta().bizId > -1) {
                    DrawSettings settings = DrawSettings.getInstance();
                    int bizId = apiResult.meta().bizId;
                    // Throws if the singleton is null, which the catch turns into failure -2 after
                    // the trace id was already written.
                    Objects.requireNonNull(settings);
                    if (bizId > -1) {
                        StatsData stats = settings.stats;
                        if (stats.bizId != bizId) {
                            stats.bizId = bizId;
                        }
                    }
                }
                if (apiResult.meta().sceneId > -1) {
                    DrawSettings settings = DrawSettings.getInstance();
                    int sceneId = apiResult.meta().sceneId;
                    Objects.requireNonNull(settings);
                    if (sceneId > -1) {
                        StatsData stats = settings.stats;
                        if (stats.sceneId != sceneId) {
                            stats.sceneId = sceneId;
                        }
                    }
                }
                // Zero is skipped, so a response can set any non-zero flag but never clear it back
                // to 0.
                if (apiResult.meta().flag != 0) {
                    DrawSettings settings = DrawSettings.getInstance();
                    int flag = apiResult.meta().flag;
                    settings.stats.flag = flag;
                }

                // Reported before the listener runs, so a listener that throws causes a further
                // failure report with code -2.
                ApiUtils.reportSuccess(config, costTime, reqId, apiResult, params);

                if (listener != null) {
                    listener.onSuccess(apiResult);
                }
            } else {
                int code = apiResult.code;
                String message = apiResult.message;
                if (TextUtils.isEmpty(message)) {
                    message = ApiUtils.getErrorMessage(code);
                }

                // The throwable is null here because the server did answer; only the catch passes
                // one.
                ApiUtils.reportFailure(config, costTime, reqId, code, message, null, params);

                if (listener != null) {
                    listener.onFailure(code, message, apiResult);
                }
            }
        } catch (Throwable e) {
            Logger.error("FeedApi", "callback error", e);
            ApiUtils.reportFailure(config, costTime, reqId, -2,
                    ApiUtils.getErrorMessage(-2), e, params);

            if (listener != null) {
                listener.onFailure(-2,
                        ApiUtils.getErrorMessage(-2), null);
            }
        }
    }
}
