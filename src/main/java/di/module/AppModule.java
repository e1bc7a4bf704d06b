/*
 * Dagger module that holds the Application and exposes application-wide bindings: the Application
 * itself, the same object as a qualified Context, a Gson, the database built from that Context,
 * and mappings from interfaces to implementations for the remote API, database source, data
 * manager and preference store. Bindings marked @Singleton are scoped, so the component reuses one
 * instance of each.
 */
package di.module;

import android.app.Application;
import android.content.Context;

import app.di2.FragmentQualifier;
import app.preference.PreferenceStoreImpl;

import com.google.gson.Gson;
import com.galrato.basemodule.data.AppDataManager;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.db.AppDataSource;
import com.galrato.basemodule.data.db.AppDataSourceImpl;
import com.galrato.basemodule.data.db.AppDatabase;
import com.galrato.basemodule.data.network.NetworkDataSourceImpl;
import com.galrato.basemodule.data.network.RemoteApi;
import com.galrato.basemodule.data.preference.PreferenceStore;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 应用相关依赖的提供和注入管理
 */
@Module
public class AppModule {

    private final Application application;
    public AppModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    public AppDatabase provideAppDatabase(@FragmentQualifier Context context) {
        return AppDatabase.buildDatabase(context);
    }

    @Provides
    public Application provideApplication() {
        return application;
    }

    /**
     * The Application is returned as the qualified Context, so the database built from it holds an
     * application-lifetime context.
     */
    @Provides @FragmentQualifier
    public Context provideContext() {
        return application;
    }

    @Provides @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    /**
     * This method and the three below return their argument unchanged; they only bind an interface
     * to the implementation Dagger constructs.
     */
    @Provides @Singleton
    public RemoteApi provideApiHelper(NetworkDataSourceImpl appApiHelper) {
        return appApiHelper;
    }

    @Provides @Singleton
    public AppDataSource provideDbHelper(AppDataSourceImpl appDbHelper) {
        return appDbHelper;
    }

    @Provides @Singleton
    public DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides @Singleton
    public PreferenceStore providePreferencesHelper(PreferenceStoreImpl appPreferencesHelper) {
        return appPreferencesHelper;
    }
}
