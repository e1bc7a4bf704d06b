/*
 * A guide screen that shows the activity_swipe_delete layout and picks its image from the integer
 * "GUIDE_TYPE" extra of the launching intent. Like the other guides, it swallows the back key.
 */
package com.galrato.basemodule.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseActivity;

public class SwipeDeleteGuide extends BaseActivity {

    public ImageView guideImage;

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_swipe_delete;
    }

    @Override
    public void initView() {
        // initData dereferences this field, so it must be bound before initData runs.
        guideImage = findViewById(R.id.iv_image);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra reads as 0.
        int guideType = intent.getIntExtra("GUIDE_TYPE", 0);
        // 根据引导类型显示对应的左滑删除提示图
        switch (guideType) {
            // Each of the three codes sets its own drawable. Any other value, including the 0
            // default, falls to the default branch and keeps whatever image the layout gives
            // iv_image.
            case 256:
                guideImage.setImageResource(R.drawable.icon_guide_fence_delete);
                break;
            case 257:
                guideImage.setImageResource(R.drawable.icon_guide_reserve_delete);
                break;
            case 258:
                guideImage.setImageResource(R.drawable.icon_guide_garage_delete);
                break;
            default:
                break;
        }
    }

    /**
     * Empty and without super, so back does not close the screen.
     */
    @Override
    public void onBackPressed() {
        //不让返回
    }
}
