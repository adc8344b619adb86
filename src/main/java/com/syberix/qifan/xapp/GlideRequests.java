/*
 * Extends Glide's request manager so that the requests it starts are GlideRequest builders. as
 * creates them, and the other overrides cast what the base class returns; the casts hold because
 * those base methods build their requests through as. setRequestOptions normalizes default options
 * into GlideOptions, so every request applies options of that type. The lifecycle and tree node
 * come in through the constructor and let the base class pause and resume requests with the owning
 * screen.
 */
package com.syberix.qifan.xapp;

import com.bumptech.glide.RequestManager;

public class GlideRequests extends RequestManager {

    public GlideRequests(@android.support.annotation.NonNull com.bumptech.glide.Glide glide, @android.support.annotation.NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @android.support.annotation.NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @android.support.annotation.NonNull android.content.Context context) {

        super(glide, lifecycle, treeNode, context);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@android.support.annotation.NonNull Class<ResourceType> resourceClass) {
        // The only place this manager creates request builders; asBitmap, asGif, asDrawable,
        // asFile and each load overload in the base class end up here, so each builder returned is
        // a GlideRequest.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    @android.support.annotation.CheckResult
    public synchronized GlideRequests applyDefaultRequestOptions(@android.support.annotation.NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // Merges the given options into the defaults already held, while setDefaultRequestOptions
        // below replaces them outright. Both are synchronized against concurrent changes to the
        // options.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    protected void setRequestOptions(@android.support.annotation.NonNull com.bumptech.glide.request.RequestOptions toSet) {
        // A GlideOptions instance goes straight to the base class. Any other RequestOptions is
        // first applied onto a fresh GlideOptions, so the options the base class keeps are always
        // of that type.
        if (toSet instanceof com.syberix.qifan.xapp.GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Individual options are handled by the generated GlideOptions class to avoid
            // locking this class to a specific set of options.
            super.setRequestOptions(new com.syberix.qifan.xapp.GlideOptions().apply(toSet));
        }
    }

    @android.support.annotation.NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@android.support.annotation.NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequests addDefaultRequestListener(@android.support.annotation.NonNull com.bumptech.glide.request.RequestListener<Object> listener) {
        // Listener added to every request this manager starts, on top of any per-request
        // listeners.
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<android.graphics.Bitmap> asBitmap() {
        // asBitmap, asGif and asDrawable set the resource type the request decodes to; calling
        // load directly on this manager gives a Drawable request.
        return (GlideRequest<android.graphics.Bitmap>) super.asBitmap();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        // GIF sources come back as a GifDrawable; a non-GIF source fails to load under asGif.
        return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<android.graphics.drawable.Drawable> asDrawable() {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.asDrawable();
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@android.support.annotation.Nullable android.graphics.Bitmap bitmap) {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(bitmap);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@android.support.annotation.Nullable android.graphics.drawable.Drawable drawable) {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(drawable);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@android.support.annotation.Nullable String string) {
        // Each load overload here is shorthand for asDrawable followed by the same load call on
        // the builder.
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(string);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@android.support.annotation.Nullable android.net.Uri uri) {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(uri);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@android.support.annotation.Nullable java.io.File file) {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(file);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@android.support.annotation.RawRes @android.support.annotation.DrawableRes @android.support.annotation.Nullable Integer id) {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(id);
    }

    @android.support.annotation.NonNull
    @Override
    @Deprecated
    public GlideRequest<android.graphics.drawable.Drawable> load(@android.support.annotation.Nullable java.net.URL url) {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(url);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@android.support.annotation.Nullable byte[] bytes) {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(bytes);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(@android.support.annotation.Nullable Object o) {
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(o);
    }

    @android.support.annotation.NonNull
    @Override
    @android.support.annotation.CheckResult
    public GlideRequest<java.io.File> downloadOnly() {
        // downloadOnly fetches the source data into the disk cache and yields its File; download
        // does the same for a given model.
        return (GlideRequest<java.io.File>) super.downloadOnly();
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<java.io.File> download(@android.support.annotation.Nullable Object o) {
        return (GlideRequest<java.io.File>) super.download(o);
    }

    @android.support.annotation.NonNull
    @Override
    public GlideRequest<java.io.File> asFile() {
        return (GlideRequest<java.io.File>) super.asFile();
    }
}
