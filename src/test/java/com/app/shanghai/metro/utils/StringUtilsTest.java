package com.app.shanghai.metro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringUtilsTest {

    @Test
    public void mobileIsElevenDigitsStartingWith13To19() {
        assertTrue(StringUtils.isMobile("13812345678"));
        assertFalse(StringUtils.isMobile("12812345678"));
        assertFalse(StringUtils.isMobile("1381234567"));
        assertFalse(StringUtils.isMobile("1381234567a"));
    }

    @Test
    public void passwordNeedsLettersAndDigitsSixToSixteen() {
        assertTrue(StringUtils.checkPwd("abc123"));
        assertFalse(StringUtils.checkPwd("abcdef"));
        assertFalse(StringUtils.checkPwd("123456"));
        assertFalse(StringUtils.checkPwd("ab12"));
        assertFalse(StringUtils.checkPwd("abc123abc123abc12"));
        assertEquals("abc123", StringUtils.filterInputPwd("a b@c1_23"));
    }

    @Test
    public void emojiAreFoundAndRemovedButChineseStays() {
        assertTrue(StringUtils.containsEmoji("好\uD83D\uDE00"));
        assertTrue(StringUtils.containsEmoji("天气\u2600"));
        assertFalse(StringUtils.containsEmoji("地铁1号线，人民广场！"));
        assertEquals("你好ok", StringUtils.filterEmoji("你\uD83D\uDE00好ok\u2764\uFE0F"));
    }
}
