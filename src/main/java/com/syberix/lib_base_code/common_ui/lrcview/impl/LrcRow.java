package com.syberix.lib_base_code.common_ui.lrcview.impl;

/**
 * One line of lyrics: the time it starts at (milliseconds from the start of the song), the time
 * as written in the .lrc file ("01:02.50") and its text.
 */
public class LrcRow implements Comparable<LrcRow> {
    public String strTime;
    public long startTime;
    public String content;

    public LrcRow(String strTime, long startTime, String content) {
        this.strTime = strTime;
        this.startTime = startTime;
        this.content = content;
    }

    @Override
    public int compareTo(LrcRow another) {
        return Long.compare(startTime, another.startTime);
    }

    @Override
    public String toString() {
        return "[" + strTime + "]" + content;
    }
}
