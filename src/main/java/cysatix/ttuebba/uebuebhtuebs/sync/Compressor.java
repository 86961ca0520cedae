package cysatix.ttuebba.uebuebhtuebs.sync;

/** Packs and unpacks the bytes of a record. */
public interface Compressor {
    byte[] compress(byte[] data) throws Exception;

    byte[] decompress(byte[] data) throws Exception;
}
