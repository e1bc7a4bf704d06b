/*
 * A members injector for PayResultActivity with the same flow. The factory or constructor keeps an
 * AdasViewModel provider, and injectMembers fetches a model from it and delegates the assignment
 * to BaseActivityViewModelInjector.
 */
package app.injection;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.activity.pay.PayResultActivity;
import com.belsaren.tab.carlibrary.model.AdasViewModel;

import app.inject.MembersInjector;

import javax.inject.Provider;

public final class PayResultActivityInjector implements MembersInjector<PayResultActivity> {

    public PayResultActivityInjector(Provider<AdasViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<PayResultActivity> create(Provider<AdasViewModel> provider) {
        return new PayResultActivityInjector(provider);
    }

    @Override
    public void injectMembers(PayResultActivity activity) {
        // The model is requested at injection time rather than at construction, so the provider is
        // not asked for anything until an activity is injected.
        BaseActivityViewModelInjector.injectViewModel(activity, viewModelProvider.get());
    }

    private final Provider<AdasViewModel> viewModelProvider;
}
