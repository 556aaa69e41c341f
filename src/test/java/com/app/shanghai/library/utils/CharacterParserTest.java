package com.app.shanghai.library.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CharacterParserTest {

    @Test
    public void stationNamesBecomeToneLessPinyin() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("renminguangchang", parser.getSelling("人民广场"));
        assertEquals("xujiahui", parser.getSelling("徐家汇"));
        assertEquals("1haoxian", parser.getSelling("1号线"));
    }
}
