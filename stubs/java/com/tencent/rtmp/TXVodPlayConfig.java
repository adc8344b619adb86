// Stand-in for the video SDK's TXVodPlayConfig: the player stand-in needs no settings.
package com.tencent.rtmp;

public class TXVodPlayConfig {
}
