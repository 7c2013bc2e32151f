/*
 * Uploads a file through Retrofit while reporting the number of bytes written so far to a
 * ProgressListener.
 */
package com.syvatix.rent.app.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedFile;

public class CountingTypedFile extends TypedFile {
    public final ProgressListener listener;

    public CountingTypedFile(String mimeType, File file, ProgressListener listener) {
        super(mimeType, file);
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // Copies in 4096-byte chunks; for a 10000-byte file the listener receives 4096, 8192, then
        // 10000.
        byte[] buffer = new byte[4096];
        FileInputStream in = new FileInputStream(file());
        long total = 0;
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                total += read;
                // The total is reported before its chunk is written, so it can run ahead of the
                // output. listener must be non-null.
                this.listener.transferred(total);
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }
}
