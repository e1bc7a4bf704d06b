/*
 * Shows a pushed notification message as a full-screen transparent popup placed at the bottom of a
 * parent view, with a title, content text, an action button and a close icon. The static list
 * shownNotifications blocks a second popup for a message equal to one already listed. The entry is
 * added before the popup is built, and it is removed when the popup is dismissed or when showing
 * it throws. The action button routes through ARouter. Values starting with "http" open the web
 * activity, and any other value is used as the route path. After routing, the popup is dismissed,
 * so the close icon and the action button both end in the same dismiss listener.
 */
package com.galrato.basemodule.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.R;
import com.galrato.library.netty.message.NotifyMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 消息通知弹窗
 */
public class NotificationDialog {

    /**
     * Messages currently on screen. An entry is added before the popup is built and removed by
     * the dismiss listener, or when showing the popup fails. ArrayList is not synchronized, so every access must stay on one
     * thread.
     */
    public static List<NotifyMessage> shownNotifications = new ArrayList<>();

    public static void showNotificationDialog(final Context context, final NotifyMessage notifyMessage, View parent) {
        Log.i("NettyService", "showNotificationDialog " + notifyMessage + " " + shownNotifications.contains(notifyMessage));
        try {
            // contains uses NotifyMessage's equals, so a message equal to one on screen returns
            // here without building a second popup.
            if (!shownNotifications.contains(notifyMessage)) {
                shownNotifications.add(notifyMessage);
            } else return;
            final PopupWindow popupWindow = new PopupWindow();
            View utilView = View.inflate(context, R.layout.dialog_update, null);
            TextView alertVersion = utilView.findViewById(R.id.alertVersion);
            utilView.findViewById(R.id.alertTitle).setVisibility(View.GONE);
            alertVersion.setVisibility(View.VISIBLE);
            alertVersion.setText(notifyMessage.getTitle());
            // title 显示的drawable
            if (notifyMessage.getShowErrorLog() == 1) {
                alertVersion.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.notification_jingao, 0, 0, 0);
            } else alertVersion.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            alertVersion.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dp_10));
            // 关闭
            ImageView utilClose = utilView.findViewById(R.id.iv_close);
            // 描述内容
            TextView utilDes = utilView.findViewById(R.id.tv_des);
            utilDes.setText(notifyMessage.getContent());
            // 按钮
            final TextView updateView = utilView.findViewById(R.id.tv_update);
            String buttonMsg = notifyMessage.getButtonMsg();
            // A null or empty button text falls back to the default label.
            if (!TextUtils.isEmpty(buttonMsg)) updateView.setText(buttonMsg);
            else updateView.setText("知道了");
            //  设置弹窗菜单的背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The popup fills the whole window in both directions. With the transparent
            // background, only the inflated layout decides what is visible.
            popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

            popupWindow.setContentView(utilView);

            // This listener is the one place that clears the entry after a normal close. It runs
            // for both the close icon and the action button, since both end in dismiss().
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    shownNotifications.remove(notifyMessage);
                }
            });
            //关闭功能监听
            utilClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            updateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String androidAction = notifyMessage.getAndroidAction();
                        if (!TextUtils.isEmpty(androidAction)) {
                            // An action such as an https address opens the web activity route,
                            // with the address passed as the "url" extra.
                            if (androidAction.startsWith("http")) {
                                ARouter.getInstance().build("/base/web_activity").withString("url", androidAction).navigation();
                            } else {
                                // A non-http action is used as the route path, and it is also
                                // passed as the "url" extra.
                                ARouter.getInstance().build(androidAction).withString("url", androidAction).navigation();
                            }
                        }
                    } catch (Exception e) {
                        // Routing errors are only printed, so the dismiss below still runs and the
                        // entry is still cleared.
                        e.printStackTrace();
                    }

                    popupWindow.dismiss();
                }
            });
            if (!popupWindow.isShowing()) {
                try {
                    popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The popup never appeared, so its dismiss listener would not clear the entry.
                    // It is removed here so that a later call with the same message can show it
                    // again.
                    shownNotifications.remove(notifyMessage);
                }
            } else {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
