/*
 * Parses raw lyric text into a list of LrcRow entries.
 */
package com.syberix.lib_base_code.common_ui.lrcview;

import com.syberix.lib_base_code.common_ui.lrcview.impl.LrcRow;

import java.util.List;

public interface ILrcBuilder {
	List<LrcRow> getLrcRows(String rawLrc);
}
