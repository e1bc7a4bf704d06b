package di.module;

import android.app.Activity;

import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.model.OnlineCustomerViewModel;
import com.galrato.basemodule.model.WebX5JsLoadViewModel;

import dagger.Module;
import dagger.Provides;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Named;

/**
 * What the web screens' component (DaggerActivityComponent) asks of its module: each screen's view
 * model, with the data manager and a fresh set of subscriptions that the view model disposes.
 */
@Module
public class ActivityInjectModule {
    private final Activity activity;

    public ActivityInjectModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    @Named("presenter")
    public CompositeDisposable providePresenter() {
        return provideCompositeDisposable();
    }

    @Provides
    public OnlineCustomerViewModel provideOnlineCustomerViewModel(DataManager dataManager, CompositeDisposable disposable) {
        return new OnlineCustomerViewModel(dataManager, disposable);
    }

    @Provides
    public WebX5JsLoadViewModel provideWebX5JsLoadViewModel(DataManager dataManager, CompositeDisposable disposable) {
        return new WebX5JsLoadViewModel(dataManager, disposable);
    }
}
