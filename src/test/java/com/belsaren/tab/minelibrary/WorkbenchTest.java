package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.login.UserBean;
import com.belsaren.bean.work.WorkBenchBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.ThreadSourceAndActionBean;
import com.belsaren.tab.minelibrary.model.WorkThreadViewModel;
import com.belsaren.tab.minelibrary.model.WorkbenchViewModel;
import com.belsaren.tab.minelibrary.presenter.LeadPresenter;
import com.blankj.utilcode.util.Utils;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.WorkOverviewCallback;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: a dealer clerk's workbench shows the clerk's dealer and abilities; a lead saved for the clerk is in today's lead list. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void clerkSeesWorkbenchAndTodaysLead() throws Exception {
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BackendServer server = BackendServer.fresh();
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        BaseNetResponse<UserBean> reply = login.toSmsLogin(form).blockingFirst();
        AppSpState.getInstance().setLoginAccessToken(reply.getData().getAccess_token());

        WorkbenchViewModel bench = new WorkbenchViewModel(null, new CompositeDisposable());
        bench.loadWorkbench();
        await(() -> bench.getBenchBean().getValue() != null);
        assertEquals("D0077 Riverside Motors", bench.getDealerName().getValue());
        assertFalse(bench.getEmptyState().getValue());

        AtomicReference<Integer> leadId = new AtomicReference<>();
        new LeadPresenter(new WorkOverviewCallback() {
            @Override public void onWorkBench(BaseNetResponse<WorkBenchBean> r) { }
            @Override public void onCarSeriesList(List<CarSeriesBean> r) { }
            @Override public void onThreadSourceAndAction(BaseNetResponse<ThreadSourceAndActionBean> r) { }
            @Override public void onThreadFollowers(BaseArrayResponse<ThreadFollowerBean> r) { }
            @Override public void onIntegerResult(BaseNetResponse<Integer> r) { leadId.set(r.getData()); }
            @Override public void showError(String e) { }
            @Override public void showLoading(boolean isShow) { }
        }).saveLead2("{\"userName\":\"Zhao Lei\",\"mobile\":\"13900000009\",\"followUserId\":"
                + bench.getBenchBean().getValue().getSystemUserId() + ",\"primarySource\":1}");
        await(() -> leadId.get() != null);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        WorkThreadViewModel leads = new WorkThreadViewModel(null, new CompositeDisposable());
        leads.setupRecyclerView(screen, new RecyclerView(screen));
        leads.setupTopRecyclerView(screen, new RecyclerView(screen));
        leads.onRefresh(new SmartRefreshLayout(screen));
        await(() -> leads.totalCount.getValue() == 1);
        assertEquals(1, (int) leads.totalCount.getValue());
        assertEquals("Zhao Lei", leads.taskList.getValue().get(0).getUserName());
        assertEquals(leadId.get().intValue(), leads.taskList.getValue().get(0).getLeadId());
    }
}
