package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.activity.MyAttentionActivity;
import com.galrato.module.main.MainActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the Me tab's follows count opens my follows; the followed account's button there unfollows it, tapped again follows it. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {
    @Test
    public void unfollowAndFollowFromMyFollows() throws Exception {
        BackendServer server = MeScreens.signIn();
        MainActivity main = MeScreens.meTab();
        RecyclerView counts = main.findViewById(R.id.rv_mine_top);
        String follows = main.getString(R.string.attention);
        MeScreens.await(() -> {
            MeScreens.layout(counts);
            return MeScreens.text(counts, follows) != null;
        });
        MeScreens.row(counts, follows).performClick();
        MyAttentionActivity mine = MeScreens.next(MyAttentionActivity.class);

        View page = mine.getWindow().getDecorView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        MeScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View button = ((ViewGroup) MeScreens.row(list, "Ezoom Service")).getChildAt(1);
        button.performClick();
        MeScreens.await(() -> !follows(server, "2002"));
        button.performClick();
        MeScreens.await(() -> follows(server, "2002"));
        assertEquals(true, follows(server, "2002"));
    }

    private static boolean follows(BackendServer server, String who) {
        for (JsonElement f : server.store.getAsJsonArray("friends")) {
            if (f.getAsJsonObject().get("from").getAsString().equals("1001") && f.getAsJsonObject().get("to").getAsString().equals(who)) {
                return true;
            }
        }
        return false;
    }
}
