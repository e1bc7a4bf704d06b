package com.galrato.module.map;

import static com.galrato.module.post.PostJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.amap.api.services.core.PoiItem;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.map.ui.adapter.SearchMapListBean;
import com.galrato.module.map.viewmodel.MapFavoritesViewModel;
import com.galrato.module.map.viewmodel.MapViewModel;
import com.galrato.module.map.viewmodel.SetAddressViewModel;
import com.galrato.module.post.PostJobsTest;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Map jobs through the map screens' view models, signed in as the seed user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    private BackendServer server;
    private DataManager dataManager;

    @Before
    public void signIn() {
        server = BackendServer.fresh();
        dataManager = PostJobsTest.signIn(server);
    }

    @After
    public void withdrawConsent() {
        AppSpState.getInstance().setAppStartUserAgreement(false);
    }

    /** Job 7: keyword search, parking near my location, my province's service providers, a collected place, history. */
    @Test
    public void mapSearchNearbyServicesCollectAndHistory() throws Exception {
        dataManager.setLatitude(23.1300); // the fix the location client stores
        dataManager.setLongitude(113.3250);
        MapViewModel map = new MapViewModel(dataManager, new CompositeDisposable());
        map.searchPoi("car wash");
        await(() -> map.poiList.getValue() != null);
        PoiItem wash = map.poiList.getValue().get(0);
        assertEquals("Sparkle Car Wash", wash.getTitle());
        map.searchNearbyParking();
        await(() -> map.nearbyParkingList.getValue() != null);
        assertEquals("Tianhe Road Parking", map.nearbyParkingList.getValue().get(0).getPoiItem().getTitle());
        map.province = "Guangdong";
        map.loadProvinces();
        await(() -> map.serviceList.getValue() != null);
        assertEquals("Ezoom Service Tianhe", map.serviceList.getValue().get(0).getPoiItem().getTitle());

        SearchMapListBean picked = new SearchMapListBean();
        picked.setPoiItem(wash);
        map.selectedPoi.setValue(picked);
        map.addCollect();
        await(() -> map.selectedPoi.getValue().getCollectId() > 0);
        map.saveSearchHistory(picked);
        await(() -> !dataManager.getUserSearches("1001").subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        map.loadHistory(); // the search panel reloads it when opened
        await(() -> map.historyList.getValue() != null && !map.historyList.getValue().isEmpty());
        assertEquals("Sparkle Car Wash", map.historyList.getValue().get(0).getTitle());
    }

    /** Job 9: favourites list under a time filter, uncollect and collect again. */
    @Test
    public void favouritesListFilterUncollectAndCollect() throws Exception {
        JsonObject place = new JsonObject();
        place.addProperty("id", 900);
        place.addProperty("customerId", 1001);
        place.addProperty("title", "Sparkle Car Wash");
        place.addProperty("latitude", 23.135);
        place.addProperty("longitude", 113.3221);
        place.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() - 60L * 86_400_000L)));
        server.store.getAsJsonArray("favouritePlaces").add(place);

        MapFavoritesViewModel favourites = new MapFavoritesViewModel(dataManager, new CompositeDisposable());
        favourites.refresh();
        await(() -> favourites.favorites.getValue() != null);
        CollectListBean.ListBean wash = null;
        for (CollectListBean.ListBean item : favourites.favorites.getValue()) {
            if (item.getId() == 900) wash = item;
        }
        favourites.setFilterType(1);
        assertFalse("older than 30 days", favourites.favorites.getValue().contains(wash));
        favourites.setFilterType(2);
        assertTrue(favourites.favorites.getValue().contains(wash));

        CollectListBean.ListBean shown = wash;
        favourites.removeCollect(shown);
        await(() -> !shown.isCollected());
        assertFalse(server.store.getAsJsonArray("favouritePlaces").contains(place));
        favourites.addCollect(shown);
        await(() -> shown.isCollected());
        assertEquals("Sparkle Car Wash", server.last("mobilexservice/collect/addLocaleCollect").param("title"));
    }

    /** Job 10: a searched place becomes the home address; in fence mode the place is handed back unsaved. */
    @Test
    public void searchedPlaceSetAsHomeAndPickedForFence() throws Exception {
        SetAddressViewModel address = new SetAddressViewModel(dataManager, new CompositeDisposable());
        address.isHome.setValue(true);
        address.searchPoi("Parking");
        await(() -> address.searchResults.getValue() != null);
        PoiItem parking = address.searchResults.getValue().get(0);
        address.saveAddress(parking);
        await(() -> address.selectionDone.getValue());
        assertEquals(parking.getTitle(), server.last("mobilexservice/collect/addHome").param("title"));

        SetAddressViewModel fence = new SetAddressViewModel(dataManager, new CompositeDisposable());
        fence.isSelectMode.setValue(true);
        fence.saveAddress(parking);
        assertTrue(fence.selectionDone.getValue());
        assertSame(parking, fence.selectedPoi);
    }
}
