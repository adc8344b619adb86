/*
 * Lyric view contract: it takes parsed rows, a seek listener, and a time to seek the lyrics to.
 */
package com.syberix.lib_base_code.common_ui.lrcview;

import com.syberix.lib_base_code.common_ui.lrcview.impl.LrcRow;

import java.util.List;

public interface ILrcView {
	void setLrc(List<LrcRow> lrcRows);
	void setListener(ILrcViewListener listener);
	void seekLrcToTime(long time);
}
