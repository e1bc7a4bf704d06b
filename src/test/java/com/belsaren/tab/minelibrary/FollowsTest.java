package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.MyAttentionActivity;
import com.belsaren.tab.minelibrary.databinding.ItemMineAttentionLayoutBinding;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the Me tab's follow count opens my follows, which lists the user followed; tapping its follow button unfollows. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {
    @Test
    public void followListAndUnfollow() throws Exception {
        BackendServer server = MeScreens.signIn();
        JsonObject follow = new JsonObject();
        follow.addProperty("from", "1001");
        follow.addProperty("to", "2001");
        server.store.getAsJsonArray("friends").add(follow);
        int before = server.store.getAsJsonArray("friends").size();

        MainActivity main = MeScreens.meTab();
        RecyclerView counts = main.findViewById(R.id.rv_mine_top);
        MeScreens.await(() -> MeScreens.text(counts, "1") != null); // one follow
        MeScreens.row(counts, "关注").performClick();
        MyAttentionActivity follows = MeScreens.next(MyAttentionActivity.class);
        RecyclerView list = follows.findViewById(R.id.recyclerView); // the follows page's list
        MeScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View row = MeScreens.row(list, "Sam Rider");
        ItemMineAttentionLayoutBinding item = DataBindingUtil.getBinding(row);
        item.attentionText.performClick();
        MeScreens.await(() -> server.store.getAsJsonArray("friends").size() == before - 1);
        assertEquals(before - 1, server.store.getAsJsonArray("friends").size());
    }
}
