/*
 * Callback that receives the new position and its LrcRow after a lyric seek.
 */
package com.syberix.lib_base_code.common_ui.lrcview;

import com.syberix.lib_base_code.common_ui.lrcview.impl.LrcRow;

public interface ILrcViewListener {
	void onLrcSought(int newPosition, LrcRow row);
}
