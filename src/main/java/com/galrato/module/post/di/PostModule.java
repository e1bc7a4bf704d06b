/*
 * Dagger module for the post screens that supplies a CompositeDisposable and five view models.
 * Each view model method builds a ViewModelProvider over the owner given to the constructor.
 * get(Class) returns the instance already stored for that class and creates one through the lambda
 * handed to ViewModelProviderFactory only when none exists. DataManager is taken as a parameter
 * and is not provided here.
 */
package com.galrato.module.post.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrato.basemodule.base.ViewModelProviderFactory;
import com.galrato.basemodule.data.DataManager;
import com.galrato.module.post.viewmodel.PostDetailViewModel;
import com.galrato.module.post.viewmodel.PostReportViewModel;
import com.galrato.module.post.viewmodel.PostSaveImgViewModel;
import com.galrato.module.post.viewmodel.PublishPostViewModel;
import com.galrato.module.post.viewmodel.TopicSelectViewModel;

import io.reactivex.disposables.CompositeDisposable;

import dagger.Module;
import dagger.Provides;

import app.di2.ActivityScope;

@ActivityScope
@Module
public class PostModule {
    /**
     * The owner whose ViewModelStore keeps the view models, so they live as long as that store
     * does.
     */
    private final ViewModelStoreOwner viewModelStoreOwner;

    public PostModule(ViewModelStoreOwner viewModelStoreOwner) {
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    /**
     * Unscoped, so every request builds a new CompositeDisposable.
     */
    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    public PostDetailViewModel providePostDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        // When a PostDetailViewModel is already stored for this owner, the dataManager and
        // compositeDisposable passed here go unused, because ViewModelProvider returns the stored
        // instance.
        return new ViewModelProvider(viewModelStoreOwner,new ViewModelProviderFactory<>(PostDetailViewModel.class, () -> new PostDetailViewModel(dataManager, compositeDisposable))).get(PostDetailViewModel.class);
    }

    @Provides
    public PostSaveImgViewModel providePostSaveImgViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner,new ViewModelProviderFactory<>(PostSaveImgViewModel.class, () -> new PostSaveImgViewModel(dataManager, compositeDisposable))).get(PostSaveImgViewModel.class);
    }

    @Provides
    public PublishPostViewModel providePublishPostViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        // Same pattern for PublishPostViewModel; the lambda runs only when the owner's store lacks
        // one.
        return new ViewModelProvider(viewModelStoreOwner,new ViewModelProviderFactory<>(PublishPostViewModel.class, () -> new PublishPostViewModel(dataManager, compositeDisposable))).get(PublishPostViewModel.class);
    }

    @Provides
    public TopicSelectViewModel provideTopicSelectViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner,new ViewModelProviderFactory<>(TopicSelectViewModel.class, () -> new TopicSelectViewModel(dataManager, compositeDisposable))).get(TopicSelectViewModel.class);

    }

    @Provides
    public PostReportViewModel providePostReportViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        // Same pattern for PostReportViewModel, keyed by its class in the owner's store.
        return new ViewModelProvider(viewModelStoreOwner,new ViewModelProviderFactory<>(PostReportViewModel.class, () -> new PostReportViewModel(dataManager, compositeDisposable))).get(PostReportViewModel.class);

    }
}
