package com.app.shanghai.metro.ui;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.shanghai.metro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlTestActTest {

    @Test
    public void showsTheRichText() {
        HtmlTestAct activity = Robolectric.buildActivity(HtmlTestAct.class).setup().get();

        String text = ((TextView) activity.findViewById(R.id.tv_)).getText().toString();
        assertTrue(text, text.startsWith("我啊，作为一名美女纸，每天都过得很养生！"));
        assertTrue(text, text.contains("\uFFFC") && text.trim().endsWith("晒最毒的太阳，抹最贵的防晒霜。"));
    }
}
