// Stand-in for walle's ChannelReader: getRaw reads the channel text written into the APK; this
// stand-in keeps it in the comment of the APK (zip) file.
package com.meituan.android.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class ChannelReader {
    private ChannelReader() {
    }

    /** The comment of the zip file's end-of-central-directory record, or null when it has none. */
    public static String getRaw(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            int tail = (int) Math.min(file.length(), 22 + 0xFFFF);
            byte[] buffer = new byte[tail];
            file.seek(file.length() - tail);
            file.readFully(buffer);
            for (int i = tail - 22; i >= 0; i--) {
                int commentLength = (buffer[i + 20] & 0xff) | (buffer[i + 21] & 0xff) << 8;
                if (buffer[i] == 0x50 && buffer[i + 1] == 0x4b && buffer[i + 2] == 5 && buffer[i + 3] == 6
                        && i + 22 + commentLength == tail) {
                    return commentLength == 0 ? null : new String(buffer, i + 22, commentLength, StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
