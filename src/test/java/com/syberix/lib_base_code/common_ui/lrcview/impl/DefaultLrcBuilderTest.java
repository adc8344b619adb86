package com.syberix.lib_base_code.common_ui.lrcview.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Lyrics as the singing screens get them (lines joined with "\r\n"): one row per time tag, in
 * time order, with its text; tags that are not times and lines without a tag give no row.
 */
public class DefaultLrcBuilderTest {

    @Test
    public void rowsComeWithTheirTimesInOrder() {
        String lrc = "[ti:小星星]\r\n[00:17.00][00:25.5]一闪一闪亮晶晶\r\n[00:01.00]满天都是\r\n"
                + "no tag here\r\n[01:02.345] 挂在天上 \r\n[00:05]小星星\r\n";
        List<String> rows = new ArrayList<>();
        for (LrcRow row : new DefaultLrcBuilder().getLrcRows(lrc)) {
            rows.add(row.startTime + " " + row.content);
        }
        assertEquals(List.of("1000 满天都是", "5000 小星星", "17000 一闪一闪亮晶晶", "25500 一闪一闪亮晶晶",
                "62345 挂在天上"), rows);
        assertEquals(0, new DefaultLrcBuilder().getLrcRows("").size());
    }
}
