package app.common.io.util.output;

import java.io.ByteArrayOutputStream;

/**
 * Collects the bytes written to it in memory.
 */
public class ByteCollectingOutputStream extends ByteArrayOutputStream {
}
