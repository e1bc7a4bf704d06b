package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.model.MineAttentionListViewModel;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: following a user puts them in my follows list; tapping the row's button there unfollows them. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void followListAndUnfollow() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        AppSpState.getInstance().setLoginAccessToken(login.toSmsLogin(form).blockingFirst().getData().getAccess_token());
        int before = server.store.getAsJsonArray("friends").size();

        MineAttentionListViewModel follows = new MineAttentionListViewModel(null, new CompositeDisposable());
        follows.follow("2001");
        await(() -> server.store.getAsJsonArray("friends").size() == before + 1);
        follows.loadAttentions(0, "1001");
        await(() -> follows.attentionListLiveData.getValue() != null);
        int at = follows.attentionListLiveData.getValue().size() - 1; // the newest follow comes last
        assertEquals("Sam Rider", follows.attentionListLiveData.getValue().get(at).getNickname());
        assertEquals(1, follows.attentionListLiveData.getValue().get(at).getFriendRelation());

        follows.toggleFollow(at, follows.attentionListLiveData.getValue().get(at));
        await(() -> server.store.getAsJsonArray("friends").size() == before);
        assertEquals(before, server.store.getAsJsonArray("friends").size());
    }
}
