package com.galrato.basemodule.base;

import com.belsaren.bean.LinkBean;
import com.belsaren.bean.base.PushExtraBean;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;

import org.apache.commons.lang3.StringUtils;

import cn.jpush.android.api.NotificationMessage;

/**
 * What a push does in the app, from the extras the server puts on it (PushExtraBean): a popup
 * push (pushType 1) shows its dialog when it arrives, whose button follows the popup's link; an
 * opened notification follows its own link, as a tapped message in the message list does.
 */
public final class PushMessageHandler {
    private static final int PUSH_TYPE_POPUP = 1;

    private PushMessageHandler() {
    }

    public static void handlePushNotification(NotificationMessage message) {
        PushExtraBean extra = readExtra(message);
        if (extra == null || extra.getPushType() != PUSH_TYPE_POPUP) {
            return;
        }
        MessageDialog.build()
                .setTitle(extra.getPopupTitle())
                .setMessage(extra.getPopupContent())
                .setCancelButton(extra.getCancelText())
                .setOkButton(extra.getSkipText(), (dialog, v) -> {
                    AppRouteNavigator.openLink(new LinkBean(extra.getPopupSkipType(), extra.getPopupSkipTarget()));
                    return false;
                })
                .show();
    }

    public static void readPushSkipType(NotificationMessage message) {
        PushExtraBean extra = readExtra(message);
        if (extra != null) {
            AppRouteNavigator.openLink(new LinkBean(extra.getSkipType(), extra.getSkipTarget()));
        }
    }

    private static PushExtraBean readExtra(NotificationMessage message) {
        if (message == null || StringUtils.isBlank(message.notificationExtras)) {
            return null;
        }
        return new Gson().fromJson(message.notificationExtras, PushExtraBean.class);
    }
}
