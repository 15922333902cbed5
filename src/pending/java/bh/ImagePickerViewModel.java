package bh;

import android.content.Context;

import app.service.m0_2;

import ge.g0_2;
import ge.z_2;

import id.o_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.remove.base.BaseViewModel;

import lg.ImageItem;

import app.network.ApiService;

import image.ImageRepository;
import image.ImageStorage;
import image.SubscriptionRepository;

/**
 * Holds the picker's image list as a flow and exposes it to observers through a read-only state
 * type.
 */
public final class ImagePickerViewModel extends BaseViewModel {
    public final z_2<List<ImageItem>> imagesFlow;
    public final g0_2<List<ImageItem>> imagesState;
    public final ImageRepository imageRepository;
    public File imageFile;
    public SubscriptionRepository subscriptionRepository;
    public ImageStorage bitmapHandler;
    public Context context;
    public ApiService call;

    /**
     * The storage, subscription, context and API arguments go to the base class and are also kept
     * here to back the overridden getters.
     */
    public ImagePickerViewModel(ImageRepository imageRepository, SubscriptionRepository subscriptionRepository, ImageStorage imageStorage, Context context, ApiService apiService) {
        super(imageStorage, subscriptionRepository, context, apiService);
        this.imageRepository = imageRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = imageStorage;
        this.context = context;
        this.call = apiService;
        new ArrayList<>();
        // The list starts from the initial value given to the flow factory, before any images are
        // loaded.
        this.imagesFlow = m0_2.a(o_2.y);
        // imagesState is the same object as imagesFlow, not a copy, so every value written to the
        // flow is seen through it.
        this.imagesState = this.imagesFlow;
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
