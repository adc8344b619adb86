/*
 * Callback that returns a list of VideoInfo on success or an int code on failure.
 */
package com.syberix.qifan.player.expand.model;

import com.syberix.qifan.player.expand.model.entity.VideoInfo;

import java.util.List;

public interface GetVideoInfoListListener {
    void onGetVideoInfoList (List<VideoInfo> videoInfos);
    void onFail(int code);
}
