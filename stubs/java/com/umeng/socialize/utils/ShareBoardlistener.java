// Stand-in for Umeng share's share-board click listener (the share SDK isn't served). A Java
// interface, so Kotlin callers pass a lambda. media is null for a button the app added.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media);
}
