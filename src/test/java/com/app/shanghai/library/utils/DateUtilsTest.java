package com.app.shanghai.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    @Test
    public void convertsBetweenTheCallersFormats() {
        String time = "2024-03-05 08:30:00";
        assertEquals("03-05 08:30", DateUtils.changeTimeFormat(time, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        assertEquals("2024-03", DateUtils.stringDateToStringData("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time));
        assertEquals("2024-03-05", DateUtils.changeTimeFormat(time));
        assertEquals("2024-03-05 星期二 08:30", DateUtils.date2yyyyMMddWeekHHmm(time));
        assertEquals("05:30", DateUtils.changeTimeHHmm("05:30:00"));
        assertEquals("", DateUtils.changeTimeHHmm(""));
    }

    @Test
    public void formatsDurationsGivenInSeconds() {
        assertEquals("1小时5分钟", DateUtils.date2HHMM("3900"));
        assertEquals("5分钟", DateUtils.date2HHMM("300.0"));
        assertEquals("1分钟", DateUtils.date2HHMM("20"));
    }

    @Test
    public void comparesTimesOfDayWithLaterSecondPositive() {
        assertTrue(DateUtils.getTimeCompare("05:30:00", "23:00:00") > 0);
        // 末班车过了零点：次日
        assertTrue(DateUtils.getTimeCompare("05:30:00", "00:30:00") < 0);
        assertTrue(DateUtils.getTimeCompare("22:00", "07:00:00") < 0);
        assertEquals(0, DateUtils.getTimeCompare("07:00", "07:00:00"));
    }

    @Test
    public void timeDifferenceIsPositiveForThePast() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long hourAgo = DateUtils.getTimeDifference(format.format(new Date(System.currentTimeMillis() - 3600 * 1000)));
        assertTrue(Math.abs(hourAgo - 3600 * 1000) < 2000);
        assertTrue(DateUtils.getTimeDifference(format.format(new Date(System.currentTimeMillis() + 3600 * 1000))) < 0);
    }
}
