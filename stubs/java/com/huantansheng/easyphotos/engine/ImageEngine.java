// Stand-in for EasyPhotos' ImageEngine (library not served): the image loader the app hands to the
// album. The stand-in's album is the system's picker, which draws its own thumbnails, so it asks the
// engine for nothing.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
