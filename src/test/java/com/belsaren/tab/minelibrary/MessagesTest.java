package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.MyCommentsAndRepliesActivity;
import com.belsaren.tab.minelibrary.activity.MyMessageActivity;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's messages open the message centre; its comments and replies list shows the reply to the user's post,
 *  clearing it by mistake and cancelling the popup's question keeps it; confirmed, it empties the list on the server. */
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
        MeScreens.shows(centre.findViewById(R.id.main_back), "Back");
        assertTrue("the follows row's picture shows under its word", centre.getBinding().mboundView2.getHeight() > 0 && centre.getBinding().mboundView2.getDrawable() != null);
        assertNotNull(MeScreens.text((ViewGroup) centre.getBinding().mboundView2.getParent(), centre.getString(R.string.mine_message_attention)));
        ((ViewGroup) centre.getBinding().getRoot()).getChildAt(3).performClick(); // the comments and replies entry
        MyCommentsAndRepliesActivity comments = MeScreens.next(MyCommentsAndRepliesActivity.class);
        MeScreens.shows(comments.findViewById(R.id.main_back), "Back");
        MeScreens.shows(comments.getBinding().tvClear, "Clear");
        RecyclerView list = comments.getBinding().rvComment;
        MeScreens.await(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(MeScreens.row(list, "Sam Rider"));

        // the harmless mistake: clear tapped by mistake, the screen's own question, cancelled: the reply stays, listed and stored
        comments.getBinding().tvClear.performClick();
        TextView question = (TextView) MeScreens.popupView(R.id.tv_normal_value);
        assertTrue(question.getText().toString().startsWith("确定要清空历史消息吗？"));
        MeScreens.tapPopup(R.id.fl_cancel_view);
        MeScreens.await(() -> !question.isShown());
        assertEquals(1, server.store.getAsJsonArray("messageLogs").size());
        assertEquals(1, list.getAdapter().getItemCount());
        Thread.sleep(600); // the clear button takes one tap in 500 ms

        comments.getBinding().tvClear.performClick();
        MeScreens.tapPopup(R.id.fl_ok_view);
        MeScreens.await(() -> server.store.getAsJsonArray("messageLogs").size() == 0);
        assertEquals(0, server.store.getAsJsonArray("messageLogs").size());
        assertEquals(1, server.count("message/msg/empty")); // the cancelled question sent none
    }

    /** A reply whose message comes without its content, listed after a pull in the row that showed another reply, shows no text of that reply. */
    @Test
    public void refreshedReplyWithoutContentShowsNoEarlierText() throws Exception {
        BackendServer server = MeScreens.signIn();
        JsonArray logs = server.store.getAsJsonArray("messageLogs");
        logs.add(JsonParser.parseString("{\"pushMessageId\":1,\"receiveUserId\":1001,\"sendUserId\":2001,\"messageTypeCode\":\"comments_responses\",\"createDate\":1,"
                + "\"userBaseInfo\":{\"nickname\":\"Sam Rider\"},\"messageContentVo\":{\"contentTemplate\":\"Nice car!\",\"paramMap\":{}}}"));

        MainActivity main = MeScreens.meTab();
        RecyclerView menu = main.findViewById(R.id.rv_mine_bottom);
        MeScreens.await(() -> menu.getAdapter().getItemCount() > 0);
        MeScreens.row(menu, main.getString(R.string.item_array_mine_message_text)).performClick();
        ((ViewGroup) MeScreens.next(MyMessageActivity.class).getBinding().getRoot()).getChildAt(3).performClick(); // the comments and replies entry
        RecyclerView list = MeScreens.next(MyCommentsAndRepliesActivity.class).getBinding().rvComment;
        assertNotNull(MeScreens.text(MeScreens.row(list, "Sam Rider"), "Nice car!"));

        logs.remove(0);
        logs.add(JsonParser.parseString("{\"pushMessageId\":2,\"receiveUserId\":1001,\"sendUserId\":2002,\"messageTypeCode\":\"comments_responses\",\"createDate\":2,"
                + "\"userBaseInfo\":{\"nickname\":\"Lee Walker\"}}"));
        MeScreens.pull(list, false);
        assertNull(MeScreens.text(MeScreens.row(list, "Lee Walker"), "Nice car!"));
    }
}
