/*
 * Dagger component that injects five post-screen activities under @ActivityScope, built from
 * PostModule plus whatever ApplicationComponent exports.
 */
package com.galrato.module.post.di;

import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.module.post.ui.PostDetailActivity;
import com.galrato.module.post.ui.PostReportActivity;
import com.galrato.module.post.ui.PostSaveImgActivity;
import com.galrato.module.post.ui.PublishPostActivity;
import com.galrato.module.post.ui.TopicSelectActivity;

import dagger.Component;

import app.di2.ActivityScope;

/**
 * Every view model method in PostModule needs a DataManager that the module does not provide, so
 * it has to come from ApplicationComponent.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = PostModule.class)
public interface PostComponent {
    /**
     * Each inject method fills the given activity's injected members, which stay unset until it is
     * called.
     */
    void injectPostDetailActivity(PostDetailActivity postDetailActivity);

    void injectPostReportActivity(PostReportActivity postReportActivity);

    void injectPublishPostActivity(PublishPostActivity publishPostActivity);

    void injectPostSaveImgActivity(PostSaveImgActivity postSaveImgActivity);

    void injectTopicSelectActivity(TopicSelectActivity topicSelectActivity);
}
