package com.app.shanghai.metro.utils;

import com.app.shanghai.metro.R;

/**
 * 线路号（"1"、"01" 等）对应的名称、颜色和图标；1-18 号线以外的用灰色
 */
public class ResourceUtils {
    private static final int[] COLORS = {
            R.color.resource_utils_line_other, R.color.resource_utils_line_1,
            R.color.resource_utils_line_2, R.color.resource_utils_line_3,
            R.color.resource_utils_line_4, R.color.resource_utils_line_5,
            R.color.resource_utils_line_6, R.color.resource_utils_line_7,
            R.color.resource_utils_line_8, R.color.resource_utils_line_9,
            R.color.resource_utils_line_10, R.color.resource_utils_line_11,
            R.color.resource_utils_line_12, R.color.resource_utils_line_13,
            R.color.resource_utils_line_14, R.color.resource_utils_line_15,
            R.color.resource_utils_line_16, R.color.resource_utils_line_17,
            R.color.resource_utils_line_18};
    private static final int[] IMAGES = {
            R.drawable.resource_utils_line_other, R.drawable.resource_utils_line_1,
            R.drawable.resource_utils_line_2, R.drawable.resource_utils_line_3,
            R.drawable.resource_utils_line_4, R.drawable.resource_utils_line_5,
            R.drawable.resource_utils_line_6, R.drawable.resource_utils_line_7,
            R.drawable.resource_utils_line_8, R.drawable.resource_utils_line_9,
            R.drawable.resource_utils_line_10, R.drawable.resource_utils_line_11,
            R.drawable.resource_utils_line_12, R.drawable.resource_utils_line_13,
            R.drawable.resource_utils_line_14, R.drawable.resource_utils_line_15,
            R.drawable.resource_utils_line_16, R.drawable.resource_utils_line_17,
            R.drawable.resource_utils_line_18};

    /**
     * 线路号的数字，不是数字时为 0
     */
    public static int getLineInt(String lineNo) {
        try {
            return Integer.parseInt(lineNo.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static int index(String lineNo) {
        int no = getLineInt(lineNo);
        return no > 0 && no < COLORS.length ? no : 0;
    }

    public static String getLineName(String lineNo) {
        int no = getLineInt(lineNo);
        return no > 0 ? no + "号线" : (lineNo == null ? "" : lineNo);
    }

    public static int getLineColor(String lineNo) {
        return COLORS[index(lineNo)];
    }

    public static int getLineSelectColor(String lineNo) {
        return getLineColor(lineNo);
    }

    public static int getLineImage(String lineNo) {
        return IMAGES[index(lineNo)];
    }

    public static int getLineNumIcon(String lineNo) {
        return getLineImage(lineNo);
    }

    public static int getLineSelectImage(String lineNo) {
        return R.drawable.resource_utils_line_select;
    }
}
