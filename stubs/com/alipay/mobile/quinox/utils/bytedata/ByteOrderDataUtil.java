/* Stand-in for the host framework's binary data helper: big-endian values, a string as its UTF-8 length and bytes (-1 for null). */
package com.alipay.mobile.quinox.utils.bytedata;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteOrderDataUtil {
    public static void writeString(OutputStream out, String s) throws IOException {
        DataOutputStream data = new DataOutputStream(out);
        if (s == null) {
            data.writeInt(-1);
        } else {
            byte[] bytes = s.getBytes("UTF-8");
            data.writeInt(bytes.length);
            data.write(bytes);
        }
    }

    public static void writeBoolean(OutputStream out, boolean b) throws IOException {
        out.write(b ? 1 : 0);
    }

    public static String readString(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        int length = data.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        data.readFully(bytes);
        return new String(bytes, "UTF-8");
    }

    public static boolean readBoolean(InputStream in) throws IOException {
        return new DataInputStream(in).readBoolean();
    }
}
