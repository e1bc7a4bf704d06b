package com.galrato.basemodule.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.EmptyResultSetException;
import androidx.test.core.app.ApplicationProvider;

import com.galrato.basemodule.data.db.entity.PostCardItem;
import com.galrato.basemodule.data.db.entity.VehicleModelEntity;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 2: the app's database (as AppModule builds it) stores rows and reads them back through AppDataSource. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    @Test
    public void rowsRoundTripThroughAppDataSource() {
        AppDatabase database = AppDatabase.buildDatabase(ApplicationProvider.getApplicationContext());
        AppDataSource source = new AppDataSourceImpl(database);

        source.insertVehicleModel(new VehicleModelEntity("LGAEZ0000TEST0001", "{\"img\":\"a.png\"}", "2024-01-01 00:00:00"))
                .subscribeOn(Schedulers.io()).blockingAwait();
        VehicleModelEntity model = source.getVehicleModel("LGAEZ0000TEST0001").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("{\"img\":\"a.png\"}", model.getData());
        // A vin with no row ends the read with Room's empty-result error, not a null row.
        Throwable missing = source.getVehicleModel("NONE").subscribeOn(Schedulers.io()).materialize().blockingGet().getError();
        assertTrue(missing instanceof EmptyResultSetException);

        // A draft is saved by deleting the stored items and inserting the current ones.
        source.insertPostCards(Arrays.asList(new PostCardItem("one", "1.png"), new PostCardItem("two", "2.png")))
                .subscribeOn(Schedulers.io()).blockingAwait();
        List<PostCardItem> stored = source.getAllPostCardItems().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(2, (int) source.deletePostCards(stored).subscribeOn(Schedulers.io()).blockingGet());
        assertTrue(source.getAllPostCardItems().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        database.close();
    }
}
