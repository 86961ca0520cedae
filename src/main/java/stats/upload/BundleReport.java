/*
 * Serializes every entry of an Android Bundle into a FlatBuffers table as a vector of key/value
 * string pairs, with each value turned into text by String.valueOf, then finishes the builder on
 * that table.
 */
package stats.upload;

import android.os.Bundle;

import com.google.flatbuffers.FlatBufferBuilder;

import stats.schema.KeyValueEntry;
import stats.schema.PermissionStatus;

import app.ui.splash.progress.StringDecryptor;

import java.util.Set;

/**
 * A part that writes the entries of a bundle as string key/value pairs.
 */
public class BundleReport extends BufferPayload {
    /**
     * Read again on each writeTo call; the constructor stores the reference as given.
     */
    public Bundle extras;

    public BundleReport(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public String getUrl() {
        return StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        );
    }

    @Override
    public void writeTo(FlatBufferBuilder byteWriter) {
        Set<String> keys = extras.keySet();
        // Sized from the bundle's entry count, so each key from the key set fills exactly one slot
        // in iteration order.
        int[] vector = new int[extras.size()];
        int index = 0;
        for (String key : keys) {
            // String.valueOf turns a null value into the text null instead of failing.
            String valueStr = String.valueOf(extras.get(key));
            vector[index++] = KeyValueEntry.create(
                    byteWriter,
                    byteWriter.createString(key),
                    byteWriter.createString(valueStr)
            );
        }
        int entries = PermissionStatus.createVector(byteWriter, vector);
        byteWriter.finish(PermissionStatus.create(byteWriter, entries));
    }
}
