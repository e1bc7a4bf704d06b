package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.MyCommentsAndRepliesActivity;
import com.belsaren.tab.minelibrary.activity.MyMessageActivity;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the Me tab's messages open the message centre; its comments and replies list shows the reply to the user's post,
 *  and clearing it (confirmed in the popup) empties the list on the server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Test
    public void commentsListedThenCleared() throws Exception {
        BackendServer server = MeScreens.signIn();
        JsonObject reply = JsonParser.parseString("{\"pushMessageId\":1,\"receiveUserId\":1001,\"sendUserId\":2001,"
                + "\"messageTypeCode\":\"comments_responses\",\"createDate\":" + System.currentTimeMillis() + ",\"relationContent\":\"My new car\","
                + "\"userBaseInfo\":{\"nickname\":\"Sam Rider\"},\"messageContentVo\":{\"contentTemplate\":\"Nice car!\",\"paramMap\":{}}}").getAsJsonObject();
        server.store.getAsJsonArray("messageLogs").add(reply);

        MainActivity main = MeScreens.meTab();
        RecyclerView menu = main.findViewById(R.id.rv_mine_bottom);
        MeScreens.await(() -> menu.getAdapter().getItemCount() > 0);
        MeScreens.row(menu, main.getString(R.string.item_array_mine_message_text)).performClick();
        MyMessageActivity centre = MeScreens.next(MyMessageActivity.class);
        ((ViewGroup) centre.getBinding().getRoot()).getChildAt(3).performClick(); // the comments and replies entry
        MyCommentsAndRepliesActivity comments = MeScreens.next(MyCommentsAndRepliesActivity.class);
        RecyclerView list = comments.getBinding().rvComment;
        MeScreens.await(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(MeScreens.row(list, "Sam Rider"));

        comments.getBinding().tvClear.performClick();
        MeScreens.tapPopup(R.id.fl_ok_view);
        MeScreens.await(() -> server.store.getAsJsonArray("messageLogs").size() == 0);
        assertEquals(0, server.store.getAsJsonArray("messageLogs").size());
    }
}
