// Stand-in for the badgeview library's Badge.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    /** 0 hides the badge; a negative number shows a dot. */
    Badge setBadgeNumber(int badgeNum);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    interface OnDragStateChangedListener {
        /** The badge was dragged off its view and let go there. */
        int STATE_SUCCEED = 1;

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
