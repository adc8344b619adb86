package com.syberix.lib_base_code.common_ui.lrcview.impl;

import com.syberix.lib_base_code.common_ui.lrcview.ILrcBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses .lrc text: each line holds one or more time tags ("[mm:ss]", "[mm:ss.xx]" or
 * "[mm:ss.xxx]") followed by its text, e.g. "[00:12.50][01:30.00]la la". A line with several tags
 * gives one row per tag. Tags that are not times ("[ti:...]", "[ar:...]") and lines without a tag
 * are skipped. The rows come back sorted by time.
 */
public class DefaultLrcBuilder implements ILrcBuilder {
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    @Override
    public List<LrcRow> getLrcRows(String rawLrc) {
        List<LrcRow> rows = new ArrayList<>();
        if (rawLrc == null || rawLrc.isEmpty()) {
            return rows;
        }
        for (String line : rawLrc.split("\\r?\\n|\\r")) {
            Matcher matcher = TIME_TAG.matcher(line);
            List<String> tags = new ArrayList<>();
            List<Long> times = new ArrayList<>();
            int textStart = 0;
            // Only tags at the head of the line count; the text starts after the last of them.
            while (matcher.find() && matcher.start() == textStart) {
                tags.add(matcher.group().substring(1, matcher.group().length() - 1));
                times.add(toMillis(matcher.group(1), matcher.group(2), matcher.group(3)));
                textStart = matcher.end();
            }
            String content = line.substring(textStart).trim();
            for (int i = 0; i < tags.size(); i++) {
                rows.add(new LrcRow(tags.get(i), times.get(i), content));
            }
        }
        Collections.sort(rows);
        return rows;
    }

    /**
     * "01", "02", "5" gives 62500: the fraction is read as tenths, hundredths or thousandths by its
     * number of digits.
     */
    private static long toMillis(String min, String sec, String fraction) {
        long millis = Long.parseLong(min) * 60_000L + Long.parseLong(sec) * 1000L;
        if (fraction != null) {
            long value = Long.parseLong(fraction);
            if (fraction.length() == 1) {
                value *= 100;
            } else if (fraction.length() == 2) {
                value *= 10;
            }
            millis += value;
        }
        return millis;
    }
}
