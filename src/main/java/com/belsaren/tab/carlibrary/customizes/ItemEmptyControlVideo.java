/*
 * A StandardGSYVideoPlayer variant that supplies its own control layout and switches off touch
 * gestures. A double tap does nothing, and drags on the surface can no longer seek, change volume
 * or change brightness.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.belsaren.tab.carlibrary.R;

public class ItemEmptyControlVideo extends StandardGSYVideoPlayer {

    public ItemEmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        // This is the layout the base player inflates for its controls.
        return R.layout.item_empty_control_video_view;
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
        //不需要双击
    }

    /*** 取消控件滑动事件 */
    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent first decides which gesture a drag has started. Clearing all three flags
        // afterwards cancels whatever it chose, so this order matters.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;
        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;
        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;

    }

    public ItemEmptyControlVideo(Context context) {
        super(context);
    }

    public ItemEmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
