/*
 * Orders passage models by the first entry that StringUtils.getDigit returns for each title, read
 * as an integer, so the activity can list entrances in numeric order.
 */
package com.app.shanghai.metro.ui.enterpassage;

import com.app.shanghai.metro.output.EnterPassageModel;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;

public class DigitComparator implements Comparator<EnterPassageModel> {

    @Override
    public int compare(EnterPassageModel o1, EnterPassageModel o2) {
        ArrayList<String> digit1 = StringUtils.getDigit(o1.getTitleName());
        ArrayList<String> digit2 = StringUtils.getDigit(o2.getTitleName());
        if (digit1.size() > 0 && digit2.size() > 0) {
            // The order is numeric, not textual: entries "2" and "10" give 2 - 10 = -8, so "2"
            // sorts first.
            return Integer.valueOf(digit1.get(0)) - Integer.valueOf(digit2.get(0));
        } else {
            // If either title yields no entry, the pair counts as equal, and Collections.sort,
            // which is stable, keeps their relative order.
            return 0;
        }
    }
}
