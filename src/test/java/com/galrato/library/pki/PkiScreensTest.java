package com.galrato.library.pki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.tab.minelibrary.MeScreens;
import com.galrato.basemodule.FrameworkScreens;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.db.entity.VehicleModelEntity;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.x5WebView.OnlineCustomerActivity;
import com.galrato.library.netty.NettyService2;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.MainActivity;

import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

import javax.net.ssl.X509KeyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import vehicle.VehicleServer;

/** PKI jobs from the app's start: a screen's REST call over TLS, the car tab's link over mutual TLS, the app's log and date helper. */
@RunWith(RobolectricTestRunner.class)
public class PkiScreensTest {
    @After
    public void reset() {
        NettyService2.getInstance().onServiceDestroy();
        System.setProperty(BackendServer.BASE_URL_PROPERTY, BackendServer.start().baseUrl());
    }

    /** With the portal reached over TLS, the Me tab's service page asks for its chat address through the PKI socket factory. */
    @Test
    public void aScreensPortalCallGoesOverTlsToTheStandIn() throws Exception {
        BackendServer server = MeScreens.signIn();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(PermissionGroups.CAMERA_AUDIO_STORAGE_PERMISSIONS);
        MainActivity main = MeScreens.meTab();
        RecyclerView menu = main.findViewById(com.belsaren.tab.minelibrary.R.id.rv_mine_bottom);
        MeScreens.await(() -> menu.getAdapter().getItemCount() > 0);
        System.setProperty(BackendServer.BASE_URL_PROPERTY, server.tlsUrl()); // the hosts are HTTPS, as in the field
        MeScreens.row(menu, main.getString(com.belsaren.tab.minelibrary.R.string.item_array_mine_service_text)).performClick();

        Robolectric.buildActivity(OnlineCustomerActivity.class, FrameworkScreens.started(OnlineCustomerActivity.class)).setup();
        LoginJobsTest.await(() -> server.last("third/carinfo/getServerOnlineUrl") != null);
        assertTrue(server.last("third/carinfo/getServerOnlineUrl").tls);
    }

    /** The car tab starts the vehicle link, which logs in over TLS with the app's client certificate. */
    @Test
    public void theCarTabsLinkLogsInWithTheAppsCertificate() throws Exception {
        FrameworkScreens.carTab();
        VehicleServer cars = VehicleServer.start();
        FrameworkScreens.awaitLink(() -> !cars.loginCertificates.isEmpty());
        X509KeyManager own = (X509KeyManager) new PkiCertManager(ApplicationProvider.getApplicationContext(), null)
                .createKeyManagerFactory().getKeyManagers()[0];
        String alias = own.chooseClientAlias(new String[]{"RSA", "EC"}, null, null);
        assertEquals(own.getCertificateChain(alias)[0].getSubjectX500Principal().getName(), cars.loginCertificates.get(0));
    }

    /** The app's logger prints the started car tab's resume, one line; the car model's cache is dated by the PKI date helper, ten minutes ahead. */
    @Test
    public void theStartedCarTabLogsThroughItsPrinterAndDatesItsModelCache() throws Exception {
        FrameworkScreens.carTab();
        FrameworkScreens.awaitLink(() -> ShadowLog.getLogsForTag("JMEV_").stream()
                .anyMatch(l -> l.type == Log.INFO && l.msg.equals("CarMainFragment onResume : ")));
        DataManager data = BaseApplication.getInstance().getAppComponent().getDataManager();
        VehicleModelEntity[] cached = new VehicleModelEntity[1];
        FrameworkScreens.awaitLink(() -> BackendServer.start().last("mobilex/vehicleimg/model") != null);
        FrameworkScreens.awaitLink(() -> (cached[0] = data.getVehicleModel("LGAEZ0000TEST0001").subscribeOn(Schedulers.io())
                .onErrorReturnItem(new VehicleModelEntity()).blockingGet()).getData().contains("\"series\":\"1\""));
        long ahead = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(cached[0].getUpdateTime()).getTime() - System.currentTimeMillis();
        assertTrue(cached[0].getUpdateTime(), ahead > 9 * 60_000 && ahead <= 10 * 60_000);
    }
}
