/*
 * Extends Glide's request builder so that every chained option call returns this subclass instead
 * of the base type. Each override forwards to the same method in RequestBuilder and casts the
 * result back. The cast relies on the base method returning this builder or a copy of it, whose
 * runtime class stays GlideRequest. Instances come from GlideRequests.as, which passes the Glide
 * instance, its request manager, the target resource class and the context. As a result, a chain
 * such as load, placeholder, circleCrop, into stays typed from end to end.
 */
package com.syberix.qifan.xapp;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.util.List;

/**
 * Glide请求
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {


    /**
     * Copy constructor: takes the state of another builder but a new transcode class.
     * getDownloadOnlyRequest uses it to turn the current request into one that yields a File.
     */
    GlideRequest(@android.support.annotation.NonNull Class<TranscodeType> transcodeClass, @android.support.annotation.NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Package-private, so only code in this package, such as GlideRequests.as, can build a fresh
     * request for a given resource class.
     */
    GlideRequest(@android.support.annotation.NonNull com.bumptech.glide.Glide glide, @android.support.annotation.NonNull com.bumptech.glide.RequestManager requestManager, @android.support.annotation.NonNull Class<TranscodeType> transcodeClass, @android.support.annotation.NonNull android.content.Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // The download-only options are applied to the new copy, so this builder itself keeps its
        // own settings.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(float value) {
        // Scales the size requested from the target; a value of 0.5 on a 200 by 100 view decodes
        // at 100 by 50. Glide rejects values outside 0 to 1 with IllegalArgumentException.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // When true, a resource missing from both the memory and disk caches makes the load fail
        // instead of fetching from the source.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@android.support.annotation.NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // Chooses which forms of the resource, the source data or the transformed result, are
        // written to and read from the disk cache.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> priority(@android.support.annotation.NonNull com.bumptech.glide.Priority priority) {
        // Priority orders this load against other loads waiting to run.
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> placeholder(@android.support.annotation.Nullable android.graphics.drawable.Drawable drawable) {
        // The placeholder shows while the load runs; setting the drawable form or the resource-id
        // form replaces whichever was set before.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> placeholder(@android.support.annotation.DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.placeholder(id);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> fallback(@android.support.annotation.Nullable android.graphics.drawable.Drawable drawable) {
        // The fallback shows when the model is null; if none is set, Glide shows the error
        // drawable for a null model instead.
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> fallback(@android.support.annotation.DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.fallback(id);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> error(@android.support.annotation.Nullable android.graphics.drawable.Drawable drawable) {
        // The error drawable shows when the load fails, and also for a null model when no fallback
        // is set.
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> error(@android.support.annotation.DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.error(id);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> theme(@android.support.annotation.Nullable android.content.res.Resources.Theme theme) {
        // Theme used to resolve drawable resources such as the placeholder and error ids.
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // Skipping the memory cache leaves disk caching under the control of diskCacheStrategy.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the decode size in pixels instead of taking it from the target view.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> override(int size) {
        // Square shorthand: override(300) requests 300 by 300.
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> signature(@android.support.annotation.Nullable com.bumptech.glide.load.Key key) {
        // The key becomes part of the cache key. Changing it for the same model, for example after
        // the content at a URL changes, makes earlier cached entries miss.
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public <Y> GlideRequest<TranscodeType> set(@android.support.annotation.NonNull com.bumptech.glide.load.Option<Y> option, @android.support.annotation.NonNull Y y) {
        // Sets one typed option value that decoders and loaders read by its Option key.
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> decode(@android.support.annotation.NonNull Class<?> clazz) {
        // Sets the class the data is decoded into before transcoding.
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@android.support.annotation.NonNull android.graphics.Bitmap.CompressFormat format) {
        // Format here and quality below (0 to 100, as Bitmap.compress takes) are used when a
        // decoded Bitmap is written to the disk cache.
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> encodeQuality(int value) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(value);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> frame(long value) {
        // Frame time in microseconds to take from a video source, for example 2000000 for the
        // frame at two seconds.
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> format(@android.support.annotation.NonNull DecodeFormat format) {
        // Preferred bitmap pixel format; for example, PREFER_RGB_565 uses 2 bytes per pixel
        // against 4 for ARGB_8888.
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Prevents Bitmap.Config.HARDWARE for decoded bitmaps, since such bitmaps cannot be drawn
        // on a software canvas or have their pixels read.
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> downsample(@android.support.annotation.NonNull DownsampleStrategy strategy) {
        // Rule for choosing the sampled size when the source is larger than the requested size.
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> timeout(int value) {
        // Timeout in milliseconds for HTTP URL loads.
        return (GlideRequest<TranscodeType>) super.timeout(value);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // Each optional variant applies its transformation only to resource types it supports and
        // leaves the rest untransformed; the matching plain variant throws for an unsupported
        // type.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        // centerCrop scales the image to fill the target and crops the overflow; fitCenter and
        // centerInside keep the whole image, and centerInside never enlarges it.
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        // Crops to a circle; the area outside the circle is transparent.
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> transform(@android.support.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        // Replaces earlier transformations with this one for Bitmap results and for drawables
        // built from bitmaps.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @SuppressWarnings("varargs")
    @Override
    @android.support.annotation.NonNull
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> transform(@android.support.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
        // Combines several transformations and applies them in the given order, for example
        // centerCrop followed by rounded corners.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @SuppressWarnings("varargs")
    @Override
    @android.support.annotation.NonNull
    @android.support.annotation.CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@android.support.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
        // Same effect as the varargs transform above.
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@android.support.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(@android.support.annotation.NonNull Class<Y> clazz, @android.support.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        // Binds a transformation to one resource class; as with the other optional forms, other
        // classes pass through untransformed.
        return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public <Y> GlideRequest<TranscodeType> transform(@android.support.annotation.NonNull Class<Y> clazz, @android.support.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        // Clears the transformations set so far on this builder.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        // Disables animation of animated resources such as GIFs.
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> apply(@android.support.annotation.NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Merges the given options into this builder; values set in those options override the
        // ones already here.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> transition(@android.support.annotation.NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> options) {
        // Transition played when the resource replaces the placeholder, for example a cross-fade.
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> listener(@android.support.annotation.Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // listener drops any earlier listeners and keeps only this one; addListener below appends
        // instead, so several listeners can observe one load.
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> addListener(@android.support.annotation.Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<TranscodeType> error(@android.support.annotation.Nullable RequestBuilder<TranscodeType> builder) {
        // A separate request that starts only if this one fails; its result is shown in place of
        // the error drawable.
        return (GlideRequest<TranscodeType>) super.error(builder);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> error(@android.support.annotation.Nullable Object o) {
        // Builds the error request from the given model, using this builder's options.
        return (GlideRequest<TranscodeType>) super.error(o);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@android.support.annotation.Nullable RequestBuilder<TranscodeType> builder) {
        // The thumbnail request runs alongside this one, and its result is shown until the full
        // resource arrives.
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @SafeVarargs
    @SuppressWarnings("varargs")
    @Override
    @android.support.annotation.NonNull
    public final GlideRequest<TranscodeType> thumbnail(@android.support.annotation.Nullable RequestBuilder<TranscodeType>... builders) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@android.support.annotation.Nullable List<RequestBuilder<TranscodeType>> list) {
        return (GlideRequest<TranscodeType>) super.thumbnail(list);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads the same model as a thumbnail at a fraction of the target size; for example, 0.25
        // on a 400 by 400 view gives 100 by 100.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable Object o) {
        // Sets the model; the typed overloads below choose the loader by type: String and Uri for
        // paths and URLs, Integer for a resource id, File for a local file.
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable android.graphics.Bitmap bitmap) {
        // In-memory Bitmap and Drawable models are not written to the disk cache.
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable android.graphics.drawable.Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable android.net.Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable java.io.File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<TranscodeType> load(@android.support.annotation.RawRes @android.support.annotation.DrawableRes @android.support.annotation.Nullable Integer id) {
        return (GlideRequest<TranscodeType>) super.load(id);
    }

    @android.support.annotation.NonNull
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable java.net.URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable byte[] bytes) {
        return (GlideRequest<TranscodeType>) super.load(bytes);
    }

    @android.support.annotation.CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Returns an independent copy, so option changes on the copy leave this builder as it was
        // and one base request can be reused for several targets.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
