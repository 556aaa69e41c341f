package com.app.shanghai.metro.ui.h5page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class H5PageActivityTest {

    @Test
    public void showsThePageWithItsTitle() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "活动");
        bundle.putString("url", MetroServer.BASE_URL + "/h5/activity.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5PageActivity.class)
                .putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, bundle);
        H5PageActivity activity = Robolectric.buildActivity(H5PageActivity.class, intent).setup().get();

        assertEquals("活动", ((TextView) activity.findViewById(R.id.tv_center_title)).getText().toString());
        WebView page = (WebView) ((FrameLayout) activity.findViewById(R.id.content_layout)).getChildAt(0);
        assertEquals(MetroServer.BASE_URL + "/h5/activity.html", shadowOf(page).getLastLoadedUrl());
    }
}
