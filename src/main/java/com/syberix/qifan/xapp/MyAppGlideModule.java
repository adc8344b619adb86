/*
 * Glide module for the app; returning false from isManifestParsingEnabled makes Glide skip looking
 * for module entries in the manifest.
 */
package com.syberix.qifan.xapp;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
