/*
 * Implements the page callbacks that the draw adapter calls for a vertical video page, keeping no
 * state of its own and reading and writing fields on one shared VideoPage. showDrawGuide records a
 * guide request and, on the first page, attaches a guide view the first time a draw video is seen.
 * showDrawGuideDialog opens a dialog unless one is already visible, and scrollToNextPage refuses
 * to move while that dialog shows. reportDrawFirstPlay sends at most one first-play analytics
 * event, using getVideoPlayType to classify the item. attachItemInfo swaps in a refreshed feed
 * item whose id matches.
 */
package app.draw.video.page;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.core.view.DPDrawGuideView;
import com.bytedance.sdk.dp.proguard.ar.a_2;

import java.util.Map;

import dpsdk.util.log.JsonUtils;
import dpsdk.core.widget.draw.impl.guide.GuideHelper;
import dpsdk.core.widget.draw.impl.settings.DrawSettings;
import dpsdk.core.widget.draw.impl.log.AnalyticsEvent;
import dpsdk.core.widget.draw.impl.model.DrawFeedItem;
import dpsdk.core.widget.draw.impl.model.DrawVideoItem;

public class VideoPageCallback implements DrawAdapter.PageCallback {
    /**
     * Every read and write below goes through this page, so its fields are the state shared
     * between these callbacks and the page itself.
     */
    public final VideoPage videoPage;

    public VideoPageCallback(VideoPage videoPage) {
        this.videoPage = videoPage;
    }

    @Override
    public void showDrawGuideDialog(View itemView, DrawVideoItem item) {
        // A dialog that is still showing is kept, so repeated calls never stack dialogs; a
        // dismissed one is replaced by a fresh instance.
        if (videoPage.guideDialog != null && videoPage.guideDialog.isShowing()) {
            return;
        }
        Activity activity = videoPage.getActivity();
        videoPage.guideDialog = new a_2(activity);
        videoPage.guideDialog.o0OoO00o = new GuideDismissListener(this);
        videoPage.guideDialog.oo000oO(videoPage.sceneId != 2);
        videoPage.guideDialog.o00o0o(item != null);
        videoPage.guideDialog.show();
    }

    @Override
    public void scrollToNextPage(boolean bySwip) {
        // Because && binds tighter than ||, this reads as pendingView != null || (scrollTask !=
        // null && isScrolling).
        if (videoPage.pendingView != null || videoPage.scrollTask != null && videoPage.isScrolling) {
            return;
        }
        if (videoPage.guideDialog != null && videoPage.guideDialog.isShowing()) {
            return;
        }
        if (videoPage.isPaused) {
            return;
        }
        // Only a swipe-triggered advance skips this check; any other advance needs the configured
        // guide mode to be 1.
        if (!bySwip && DrawSettings.getInstance().config.guideMode != 1) {
            return;
        }

        if (videoPage.viewPager == null || videoPage.viewPager.getAdapter() == null) return;
        // For example, with current item 3 and a count of 5 the pager moves to 4, while on item 4
        // nothing happens, so the last page never scrolls past the end.
        int nextPosition = videoPage.viewPager.getCurrentItem() + 1;
        int totalCount = videoPage.viewPager.getAdapter().oOO0oOO0();
        if (nextPosition < totalCount) {
            videoPage.viewPager.o0000OOo(nextPosition, true);
        }
    }

    @Override
    public void showDrawGuide() {
        // The flag is set before any early return, so the request is kept even when the pager is
        // missing or not on its first item.
        videoPage.guideRequested = true;
        if (videoPage.viewPager == null) return;
        if (videoPage.viewPager.getCurrentItem() != 0) {
            return;
        }
        if (!videoPage.canShowGuide()) return;

        // Double-checked creation of the shared helper, so concurrent callers end up with one
        // instance.
        if (GuideHelper.instance == null) {
            synchronized (GuideHelper.class) {
                if (GuideHelper.instance == null) {
                    GuideHelper.instance = new GuideHelper();
                }
            }
        }
        GuideHelper guideHelper = GuideHelper.instance;
        // The value is captured before the write below, so this call still acts on the state it
        // found.
        boolean hasShownDrawGuide = guideHelper.hasDrawVideo;
        // Remember that a draw video has been seen before the guide is shown
        if (!hasShownDrawGuide) {
            guideHelper.hasDrawVideo = true;
            guideHelper.spHelper.prefs.edit().putBoolean("has_draw_video", true).apply();
        }

        // Only the first call ever gets past this, since the flag is already stored; a null
        // drawParams does not block the guide, while mIsShowGuide false does.
        if (!hasShownDrawGuide) {
            if (videoPage.drawParams != null) {
                if (!videoPage.drawParams.mIsShowGuide) {
                    return;
                }
            }
            // Any Throwable here is swallowed, and because the seen flag was already saved, later
            // calls do not retry.
            try {
                if (videoPage.guideView == null) {
                    videoPage.guideView = new DPDrawGuideView(videoPage.getAppContext());
                    videoPage.guideView.setListener(new GuideClickListener(this));
                    videoPage.guideView.o00o0o(true, (ViewGroup) videoPage.container);
                }
            } catch (Throwable ignore) {
            }
        }
    }

    @Override
    public Context getContext() {
        // Falls back to the application context when the page has no activity.
        return videoPage.getActivity() == null ? videoPage.getAppContext() : videoPage.getActivity();
    }

    @Override
    public void reportDrawFirstPlay(Object object) {
        // One-shot: reported is set at the end even when no event is sent, so a call off the first
        // page, or with no start time, still uses up the single report.
        if (videoPage.reported) {
            return;
        }
        if (videoPage.viewPager.getCurrentItem() == 0 && videoPage.startTime > 0) {
            // Milliseconds elapsed since the page's start time.
            long duration = System.currentTimeMillis() - videoPage.startTime;
            String videoPlayType = "other";
            if (object instanceof DrawVideoItem) {
                videoPlayType = getVideoPlayType((DrawVideoItem) object);
            }
            // Stays the literal "null" unless the play type is cache_video.
            String cachePlayReason = "null";
            if ("cache_video".equals(videoPlayType)) {
                cachePlayReason = videoPage.cachePlayReason;
            }

            String scope = videoPage.tag;
            String event = "video_play_draw_first";
            String source = videoPage.pageSource;
            int sceneId = videoPage.sceneId;
            int categoryId = videoPage.categoryId;
            Map<String, Object> params = videoPage.pageData == null ? null : videoPage.pageData.params;

            if (object != null) {
                // When the object is not a DrawVideoItem, ids and group source are sent as 0 and
                // feed_type stays "ads".
                boolean jsonNull = object instanceof DrawVideoItem;
                String enterFrom;
                String feedType = "ads";
                DrawVideoItem videoItem = jsonNull ? (DrawVideoItem) object : null;
                String categoryName = JsonUtils.getCategoryName(sceneId, categoryId);
                enterFrom = JsonUtils.getEnterFrom(videoItem, sceneId, categoryId);
                String listEntrance = JsonUtils.getListEntrance(sceneId, categoryId);

                if (jsonNull) {
                    // A live item is reported as live even if it is also an ad.
                    feedType = ((DrawVideoItem) object).isLive() ? "live" : (((DrawVideoItem) object).isAd() ? "ads" : "video");
                }

                AnalyticsEvent appLogEvent = new AnalyticsEvent(scope, event, source, params);
                appLogEvent.addParam("group_id", jsonNull ? ((DrawVideoItem) object).groupId : 0L);
                appLogEvent.addParam("item_id", jsonNull ? ((DrawVideoItem) object).itemId : 0L);
                appLogEvent.addParam("feed_type", feedType);
                appLogEvent.addParam("group_source", jsonNull ? ((DrawVideoItem) object).groupSource : 0);
                appLogEvent.addParam("category_name", categoryName);
                appLogEvent.addParam("enter_from", enterFrom);
                appLogEvent.addParam("position", "detail");
                appLogEvent.addParam("duration", duration);
                appLogEvent.addParam("list_entrance", listEntrance);
                appLogEvent.addParam("video_play_type", videoPlayType);
                appLogEvent.addParam("cache_play_reason", cachePlayReason);
                appLogEvent.addParam("scene_type", JsonUtils.getSceneType(sceneId));
                appLogEvent.addParam("component_type", JsonUtils.getComponentType(sceneId));
                if (jsonNull) {
                    appLogEvent.addParam("category_server", ((DrawVideoItem) object).categoryServer);
                }
                appLogEvent.send();
            }
        }
        // A start time of -1 fails the > 0 test, so no duration can be computed from it
        // afterwards.
        videoPage.startTime = -1L;
        videoPage.reported = true;
    }

    @Override
    public void attachItemInfo(DrawFeedItem feedItem) {
        try {
            if (videoPage.adapter != null) {
                // Linear scan: the first item whose feed item has a matching non-empty id is
                // replaced and the scan stops; if nothing matches, the adapter is left unchanged,
                // and a null argument throws into the catch below.
                for (int i = 0, size = videoPage.adapter.oOO0oOO0(); i < size; i++) {
                    Object oObject = videoPage.adapter.oo0oo00(i);
                    if (oObject instanceof DrawVideoItem) {
                        if (((DrawVideoItem) oObject).feedItem != null && !TextUtils.isEmpty(feedItem.id) && feedItem.id.equals(((DrawVideoItem) oObject).feedItem.id)) {
                            ((DrawVideoItem) oObject).feedItem = feedItem;
                            return;
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public String getVideoPlayType(DrawVideoItem item) {
        // Checks run in a fixed order and the first hit wins; for example, a video without
        // isOutside that is in both cacheItems and outsideItems returns cache_video.
        if (!item.isVideo()) return "other";
        if (item.isOutside) {
            return "outside_video";
        }
        if (videoPage.cacheItems.contains(item)) {
            return "cache_video";
        }
        // Compared by identity, so only that exact preloaded instance counts.
        if (videoPage.preloadItem == item) {
            return "preload_video";
        }
        if (videoPage.outsideItems != null && videoPage.outsideItems.contains(item)) {
            return "outside_video";
        }
        return "online_video";
    }
}
