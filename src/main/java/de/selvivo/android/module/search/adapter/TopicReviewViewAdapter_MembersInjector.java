/*
 * Fills the image-loading field of a TopicReviewViewAdapter after the adapter has been built. The
 * constructor or create keeps the provider, and each injectMembers call asks it for an
 * ImageWrapper and hands that to injectImageWrapper, which writes the field directly.
 */
package de.selvivo.android.module.search.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class TopicReviewViewAdapter_MembersInjector implements MembersInjector<TopicReviewViewAdapter> {
    private final Provider<ImageWrapper> imageWrapperProvider;

    public TopicReviewViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
        this.imageWrapperProvider = imageWrapperProvider;
    }

    public static MembersInjector<TopicReviewViewAdapter> create(Provider<ImageWrapper> imageWrapperProvider) {
        return new TopicReviewViewAdapter_MembersInjector(imageWrapperProvider);
    }

    @Override
    public void injectMembers(TopicReviewViewAdapter instance) {
        injectImageWrapper(instance, imageWrapperProvider.get());
    }

    /**
     * The "glide" qualifier picks which bound ImageWrapper is supplied.
     */
    @Named("glide")
    public static void injectImageWrapper(TopicReviewViewAdapter instance, ImageWrapper imageWrapper) {
        instance.imageWrapper = imageWrapper;
    }
}
