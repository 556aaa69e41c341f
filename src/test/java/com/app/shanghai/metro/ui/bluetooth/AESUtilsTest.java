package com.app.shanghai.metro.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESUtilsTest {

    @Test
    public void decryptGivesBackTheTextOnlyWithTheSameKey() throws Exception {
        String secret = AESUtils.encrypt("5f4dcc3b5aa765d61d8327deb882cf99", "乘车码 0123ABCD");
        assertEquals("乘车码 0123ABCD", AESUtils.decrypt("5f4dcc3b5aa765d61d8327deb882cf99", secret));
        try {
            AESUtils.decrypt("e10adc3949ba59abbe56e057f20f883e", secret);
            fail("wrong key decrypted");
        } catch (Exception expected) {
        }
    }
}
