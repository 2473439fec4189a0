// Stand-in for the ad SDK's dislike dialog: only the callback type the app implements. No
// network; ads are plain views.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
