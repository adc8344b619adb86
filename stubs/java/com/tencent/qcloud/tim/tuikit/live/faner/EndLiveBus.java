// Stand-in for the live kit's EndLiveBus (the app's own addition to TUIKit's live module, not
// served): the EventBus event that a live has ended.
package com.tencent.qcloud.tim.tuikit.live.faner;

public class EndLiveBus {
}
