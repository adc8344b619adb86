package com.syberix.qifan.xapp;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options GlideRequests keeps as its defaults: Glide's RequestOptions under the app's
 * own type.
 */
public final class GlideOptions extends RequestOptions {
}
