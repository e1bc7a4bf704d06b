package com.galrato.module.post.di;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.module.post.ui.PostDetailActivity;
import com.galrato.module.post.ui.PostReportActivity;
import com.galrato.module.post.ui.PostSaveImgActivity;
import com.galrato.module.post.ui.PublishPostActivity;
import com.galrato.module.post.ui.TopicSelectActivity;
import com.galrato.module.post.viewmodel.PostDetailViewModel;
import com.galrato.module.post.viewmodel.PostReportViewModel;
import com.galrato.module.post.viewmodel.PostSaveImgViewModel;
import com.galrato.module.post.viewmodel.PublishPostViewModel;
import com.galrato.module.post.viewmodel.TopicSelectViewModel;

import dagger.internal.Preconditions;

/**
 * Wires the five post screens to their view models. Each view model is built from the application
 * component's repository plus a value from PostModule's provideCompositeDisposable.
 */
public final class PostActivityComponent implements PostComponent {
    private ApplicationComponent appComponent;

    private PostModule activityModule;

    private PostActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Activities build a new component for each injection, so no component state is shared between
     * screens.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    private PostDetailViewModel postDetailViewModel() {
        // Nothing is cached. Every call runs the repository getter and both provide methods again,
        // so each injection gets a fresh view model. A null from any of them throws
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(activityModule.providePostDetailViewModel(Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private PostReportViewModel postReportViewModel() {
        return Preconditions.checkNotNull(activityModule.providePostReportViewModel(Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private PostSaveImgViewModel postSaveImgViewModel() {
        return Preconditions.checkNotNull(activityModule.providePostSaveImgViewModel(Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private PublishPostViewModel publishPostViewModel() {
        return Preconditions.checkNotNull(activityModule.providePublishPostViewModel(Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TopicSelectViewModel topicSelectViewModel() {
        return Preconditions.checkNotNull(activityModule.provideTopicSelectViewModel(Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * build() has already rejected a missing module or app component, so both fields are non-null
     * from here on.
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.applicationComponent;
        this.activityModule = builder.activityModule;
    }

    /**
     * Returns the same instance it was given. The only member set is the view model, through
     * BaseActivityViewModelInjector.
     */
    private PostDetailActivity fillPostDetail(PostDetailActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, postDetailViewModel());

        return instance;
    }

    private PostReportActivity fillPostReport(PostReportActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, postReportViewModel());

        return instance;
    }

    private PostSaveImgActivity fillPostSaveImg(PostSaveImgActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, postSaveImgViewModel());

        return instance;
    }

    private PublishPostActivity fillPublishPost(PublishPostActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, publishPostViewModel());

        return instance;
    }

    private TopicSelectActivity fillTopicSelect(TopicSelectActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, topicSelectViewModel());

        return instance;
    }

    @Override
    public void injectPostSaveImgActivity(PostSaveImgActivity activity) {
        fillPostSaveImg(activity);
    }

    @Override
    public void injectPostDetailActivity(PostDetailActivity activity) {
        fillPostDetail(activity);
    }

    @Override
    public void injectTopicSelectActivity(TopicSelectActivity activity) {
        fillTopicSelect(activity);
    }

    @Override
    public void injectPublishPostActivity(PublishPostActivity activity) {
        fillPublishPost(activity);
    }

    @Override
    public void injectPostReportActivity(PostReportActivity activity) {
        fillPostReport(activity);
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private PostModule activityModule;

        private Builder() {
        }

        /**
         * Reads the builder field directly. It returns null if the setter was never called.
         */
        public static ApplicationComponent getApplicationComponent(Builder builder) {
            return builder.applicationComponent;
        }

        public static PostModule getActivityModule(Builder builder) {
            return builder.activityModule;
        }

        public Builder setActivityModule(PostModule activityModule) {
            // A null argument fails here with NullPointerException, not later in build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
            // Same null rule as setActivityModule.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * The module is checked before the app component. If both are missing, only the module is
         * named in the exception.
         */
        public PostComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(PostModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new PostActivityComponent(this);
        }
    }
}
