package com.app.shanghai.library.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.shanghai.library.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePickerTest {

    private static ImageItem item(String path) {
        return new ImageItem(path, path, 0, 0, 0, "image/jpeg", 0);
    }

    @Test
    public void selectionStopsAtTheLimit() {
        ImagePicker picker = ImagePicker.getInstance();
        picker.clearSelectedImages();
        picker.setSelectLimit(2);
        assertTrue(picker.addSelectedImageItem(item("/a.jpg"), true));
        assertTrue(picker.addSelectedImageItem(item("/b.jpg"), true));
        assertFalse(picker.addSelectedImageItem(item("/c.jpg"), true));
        assertEquals(2, picker.getSelectedImages().size());

        picker.addSelectedImageItem(item("/a.jpg"), false);
        assertTrue(picker.addSelectedImageItem(item("/c.jpg"), true));
        assertTrue(picker.isSelect(item("/c.jpg")));
    }
}
