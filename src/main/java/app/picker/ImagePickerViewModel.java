/*
 * View model for the image picker. It exposes the device's albums and paged album images from an
 * ImageRepository, and passes its storage, subscription, context and API dependencies to
 * BaseViewModel, returning the same instances from the overridden getters. loadImages builds a new
 * Pager on each call, and its factory, AlbumImagesLoader, creates a fresh paging source for the
 * chosen album whenever one is needed. imagesFlow starts as an empty list, and imagesState exposes
 * that same flow.
 */
package app.picker;

import android.content.Context;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.remove.base.BaseViewModel;

import model.Album;
import model.ImageItem;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;

import app.network.ApiService;

import image.ImageRepository;
import image.ImageStorage;
import image.SubscriptionRepository;

public final class ImagePickerViewModel extends BaseViewModel {
    public final MutableStateFlow<List<ImageItem>> imagesFlow;
    /**
     * This is the same object as imagesFlow, typed as StateFlow so holders of this field cannot
     * set its value through it.
     */
    public final StateFlow<List<ImageItem>> imagesState;
    /**
     * AlbumImagesLoader reads this field and throws NullPointerException if it is null.
     */
    public final ImageRepository imageRepository;
    public File imageFile;
    public SubscriptionRepository subscriptionRepository;
    public ImageStorage bitmapHandler;
    public Context context;
    public ApiService call;

    public ImagePickerViewModel(ImageRepository imageRepository, SubscriptionRepository subscriptionRepository, ImageStorage imageStorage, Context context, ApiService apiService) {
        super(imageStorage, subscriptionRepository, context, apiService);
        this.imageRepository = imageRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = imageStorage;
        this.context = context;
        this.call = apiService;
        new ArrayList<>();
        this.imagesFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.imagesState = this.imagesFlow;
    }

    /** The device's albums, newest first. */
    public final Flow<List<Album>> albumFlow() {
        return imageRepository.albums();
    }

    /** Pages of one album's images (its bucket id), 60 at a time; each collection reads afresh. */
    public final Flow<PagingData<ImageItem>> loadImages(String album) {
        // The page size is 60. The null second argument is the initial key, so the first load
        // receives a null key.
        return new Pager<Integer, ImageItem>(new PagingConfig(60), null, new AlbumImagesLoader(this, album)).getFlow();
    }

    @Override
    public ImageStorage getBitmapHandler() {
        return this.bitmapHandler;
    }

    @Override
    public ApiService getCall() {
        return this.call;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }
}
