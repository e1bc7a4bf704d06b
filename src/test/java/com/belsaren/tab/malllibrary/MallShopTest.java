package com.belsaren.tab.malllibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belsaren.bean.RouterBean;
import com.belsaren.tab.malllibrary.model.MallShopItemViewModel;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the shop-by-type screen's view model lists the points mall's commodities of its route. */
@RunWith(RobolectricTestRunner.class)
public class MallShopTest {
    @Test
    public void shopByTypeListsCommodities() throws Exception {
        BackendServer server = BackendServer.fresh();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MallShopItemViewModel vm = new MallShopItemViewModel(null, new CompositeDisposable());
        RecyclerView list = new RecyclerView(screen);
        vm.initRecyclerView(list, screen);
        RouterBean route = new RouterBean();
        route.setRouterType("source_mall_integral_shop_type");
        route.setTitleName("Points mall");
        route.setRouterId(3);
        vm.initWithRouter(route);
        for (int i = 0; i < 3000 && !vm.getLoadFinished().getValue(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Points mall", vm.getTitle().getValue());
        assertFalse(vm.getEmpty().getValue());
        assertEquals(server.store.getAsJsonArray("commodities").size(), list.getAdapter().getItemCount());
    }
}
