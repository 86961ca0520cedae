/*
 * Computes a sampled hex digest of a file or DataSource and checks a file against an expected
 * value. hashSource reads a fixed number of evenly spaced blocks through updateDigest and
 * hex-encodes the digest with toHex. Unless the whole source was hashed, it puts a header built by
 * formatHeader from encodeSize values in front of the hex. verifyFileWith parses the expected
 * string with parseHeader into a HashInfo, rehashes with the same segment count and block size,
 * and compares either whole strings or the parsed fields. hashSource closes its source after
 * reading, whether or not the reading succeeds.
 */
package com.ss.android.filehash;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

public class FileHasher {
    /**
     * Lower-case hex alphabet indexed by a 4-bit value; toHex looks up each nibble here.
     */
    public static final char[] HEX_DIGITS = new char[]{
            '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'
    };

    public static String hashFile(File file) {
        // Default sampling is 9 blocks of 8192 bytes; a missing file or any failure gives ""
        // instead of an exception.
        return hashFileOrEmpty(file, 9, 8192L);
    }

    // Reverses encodeSize: hex value minus 31, shifted right by 4.
    public static long decodeSize(String sizeStr) throws RuntimeException {
        try {
            long value = Long.parseLong(sizeStr, 16);
            // Worked example: "af" parses to 175, minus 31 gives 144, and shifted right by 4 gives
            // 9, which is the inverse of encodeSize(9).
            return (value - 31L) >> 4;
        } catch (Throwable e) {
            // Any parse failure, including null or non-hex input, becomes a RuntimeException whose
            // message ends with the rejected string.
            throw new RuntimeException(StringDecryptor.decrypt(new byte[0], new byte[0]) + sizeStr);
        }
    }

    public static int verifyFile(String verifyStr, File file) {
        return verifyFileWith(verifyStr, file, null);
    }

    // Returns 0 on match, 1 on mismatch, 2 for an empty expected value, 3 for an unsupported version,
    // 4 for an unparsable header, 5 for a missing file, 6 when no hash could be computed, 99 on error.
    public static int verifyFileWith(String verifyStr, File file, DataSource dataSource) {
        if (verifyStr == null || verifyStr.length() == 0) {
            return 2;
        }
        int result = 0;
        boolean fileExists;
        try {
            if (dataSource != null) {
                // A DataSource counts as present only if it has at least one byte. An empty source
                // is closed here because hashSource, which would otherwise close it, is never
                // reached.
                fileExists = dataSource.length() > 0;
                if (!fileExists) {
                    try {
                        dataSource.close();
                    } catch (Throwable ignored) {
                    }
                    return 5;
                }
            } else if (file == null) {
                return 5;
            } else {
                fileExists = file.exists();
            }
            if (!fileExists) {
                return 5;
            }
            // -1 means "no header". hashSource treats non-positive values as a request to hash the
            // whole source, so a plain expected hash is matched against a plain whole-source hash.
            int segmentCount = -1;
            long blockSize = -1;
            HashInfo verifyInfo;
            try {
                verifyInfo = parseHeader(verifyStr);
            } catch (Throwable ignored) {
                return 4;
            }
            if (verifyInfo != null) {
                // Versions above 1 are rejected before any hashing, since parseHeader leaves their
                // other fields unset.
                if (HashInfo.getVersion(verifyInfo) > 1) {
                    return 3;
                }
                segmentCount = HashInfo.getSegmentCount(verifyInfo);
                blockSize = HashInfo.getBlockSize(verifyInfo);
            }
            String hashStr;
            try {
                if (dataSource != null) {
                    hashStr = hashSource(dataSource, segmentCount, blockSize);
                } else {
                    hashStr = hashFile(file, segmentCount, blockSize);
                }
            } catch (Throwable e) {
                // Hashing failures, such as a short read in updateDigest, are reported as code 6
                // rather than 99.
                e.printStackTrace();
                hashStr = null;
            }
            if (hashStr == null || hashStr.length() == 0) {
                return 6;
            }
            // Without a header, the expected value is a bare whole-source hash and is compared as
            // a string.
            if (verifyInfo == null) {
                if (!hashStr.equals(verifyStr)) {
                    result = 1;
                }
            } else if (HashInfo.getVersion(verifyInfo) == 1
                    && HashInfo.getBlockCount(verifyInfo) == 1) {
                if (!hashStr.equals(verifyStr)) {
                    result = 1;
                }
            } else if (HashInfo.getHash(verifyInfo) != null) {
                HashInfo fileInfo = null;
                try {
                    // The computed string is parsed back so that its segment count and block size
                    // can be checked along with the digest, since hashSource may have replaced
                    // them with whole-source values. A result that yields no HashInfo counts as a
                    // mismatch.
                    fileInfo = parseHeader(hashStr);
                } catch (Throwable ignored) {
                }
                if (fileInfo == null
                        || HashInfo.getSegmentCount(verifyInfo) != HashInfo.getSegmentCount(fileInfo)
                        || HashInfo.getBlockSize(verifyInfo) != HashInfo.getBlockSize(fileInfo)
                        || !HashInfo.getHash(verifyInfo).equals(HashInfo.getHash(fileInfo))) {
                    result = 1;
                }
            } else {
                result = 1;
            }
            return result;
        } catch (Throwable ignored) {
        }
        // Reached only when an unexpected exception escapes the checks above.
        return 99;
    }

    public static String hashFileOrEmpty(File file, int segmentCount, long blockSize) {
        String result;
        boolean isGolden = false;
        try {
            if (!(file == null || !file.exists())) {
                isGolden = true;
            }
            // Only existing files are hashed; the catch below also turns hashing errors, such as a
            // failed read, into "".
            if (isGolden) {
                return hashFile(file, segmentCount, blockSize);
            }
            return "";
        } catch (Throwable e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static String hashFile(File file, int segmentCount, long blockSize) throws Exception {
        // Opens the file for reading; hashSource closes it when it is done.
        return hashSource(new RandomAccessDataSource(file), segmentCount, blockSize);
    }

    // Hashes evenly spaced blocks of the source (first, middle ones, last); falls back to the whole source.
    public static String hashSource(DataSource dataSource, int segmentCount, long blockSize) throws Exception {
        MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (digest == null) {
            return "";
        }
        try {
            long fileLength = dataSource.length();
            // Sampling is dropped when either parameter is non-positive or when the blocks would
            // cover more than 80 percent of the source. For example, a 50,000-byte file with 9
            // blocks of 8192 bytes needs 73,728 bytes, which is over the 40,000 limit, so the
            // whole file is hashed as one block.
            if (segmentCount <= 0 || blockSize <= 0 || (segmentCount * blockSize) > ((fileLength * 8) / 10)) {
                segmentCount = 1;
                blockSize = fileLength;
            }
            byte[] buffer = new byte[8192];
            long offset = 0;
            // The first block always starts at offset 0; when the whole source is hashed, this
            // single call reads everything.
            updateDigest(dataSource, digest, buffer, 0, blockSize);
            if (segmentCount > 2) {
                // Padding spreads the gaps evenly between the blocks. For 1,000,000 bytes and 9
                // blocks of 8192: (1,000,000 - 73,728) / 8 = 115,784, so the middle blocks start
                // at 123,976, 247,952 and so on, and the last starts at 991,808.
                long padding = (fileLength - (((long) segmentCount) * blockSize)) / ((long) (segmentCount - 1));
                int i = 1;
                while (i < segmentCount - 1) {
                    offset += blockSize + padding;
                    updateDigest(dataSource, digest, buffer, offset, blockSize);
                    i++;
                }
            }
            if (segmentCount > 1) {
                // The last block is aligned to the end of the source, so rounding in padding never
                // leaves the tail unhashed.
                updateDigest(dataSource, digest, buffer, fileLength - blockSize, blockSize);
            }
            String hashResult = toHex(digest.digest());
            // A whole-source hash is returned as bare hex; sampled hashes carry a header so that
            // verifyFileWith can repeat the same sampling.
            if (segmentCount == 1 && blockSize == fileLength) {
                return hashResult;
            }
            return formatHeader(segmentCount, blockSize) + StringDecryptor.decrypt(new byte[0], new byte[0]) + hashResult;
        } finally {
            try {
                dataSource.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void updateDigest(DataSource dataSource, MessageDigest digest, byte[] buffer, long offset, long length) throws IOException {
        // The length is only a hint to seek; RandomAccessDataSource ignores it.
        dataSource.seek(offset, length);
        long sumRead = 0;
        while (sumRead < length) {
            // Each read asks for at most the buffer size; for example, 20,000 bytes with an
            // 8192-byte buffer reads 8192, 8192, then 3616.
            int readLen = dataSource.read(buffer, 0, (int) Math.min(length - sumRead, (long) buffer.length));
            // A zero or negative count means the source ended before the block did, so the block
            // fails instead of looping forever.
            if (readLen <= 0) {
                throw new IOException(StringDecryptor.decrypt(new byte[0], new byte[0]) + readLen + StringDecryptor.decrypt(new byte[0], new byte[0]) + sumRead + StringDecryptor.decrypt(new byte[0], new byte[0]) + length);
            }
            digest.update(buffer, 0, readLen);
            sumRead += (long) readLen;
        }
    }

    public static String toHex(byte[] data) {
        if (data != null) {
            int length = data.length;
            char[] out = new char[(length * 2)];
            int i = 0;
            int j = 0;
            while (i < length) {
                int next = j + 1;
                // The high nibble comes first, so the byte 0xAB becomes 'a' then 'b'. Masking with
                // 255 stops negative bytes from indexing below zero, so -1 gives "ff".
                out[j] = HEX_DIGITS[(data[i + 0] & 255) >> 4];
                j = next + 1;
                out[next] = HEX_DIGITS[data[i + 0] & 15];
                i++;
            }
            return new String(out, 0, out.length);
        }
        throw new NullPointerException(StringDecryptor.decrypt(new byte[0], new byte[0]));
    }

    public static String formatHeader(int segmentCount, long blockSize) {
        // Both numbers go through encodeSize, so parseHeader undoes them with decodeSize.
        return StringDecryptor.decrypt(new byte[0], new byte[0])
                + encodeSize((long) segmentCount)
                + StringDecryptor.decrypt(new byte[0], new byte[0])
                + encodeSize(blockSize);
    }

    public static HashInfo parseHeader(String header) throws Exception {
        if (!header.startsWith(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            return null;
        }
        // parts[1] is taken as the hash and parts[0] holds the header fields. Missing parts or
        // non-numeric fields throw, which verifyFileWith reports as code 4.
        String[] parts = header.split(StringDecryptor.decrypt(new byte[0], new byte[0]));
        String[] segments = parts[0].split(StringDecryptor.decrypt(new byte[0], new byte[0]));
        HashInfo hashInfo = new HashInfo();
        HashInfo.setVersion(hashInfo, Integer.parseInt(segments[1]));
        // Newer versions return after only the version is set, leaving the other fields at their
        // defaults.
        if (HashInfo.getVersion(hashInfo) > 1) {
            return hashInfo;
        }
        HashInfo.setBlockCount(hashInfo, Integer.parseInt(segments[2]));
        String[] segments2 = segments[3].split(StringDecryptor.decrypt(new byte[0], new byte[0]));
        // Worked example: an encoded segment count of "af" decodes to 9, and a block size of
        // "2001f" decodes to 8192.
        HashInfo.setSegmentCount(hashInfo, (int) decodeSize(segments2[0]));
        HashInfo.setBlockSize(hashInfo, decodeSize(segments2[1]));
        HashInfo.setHash(hashInfo, parts[1]);
        return hashInfo;
    }

    // Encodes a value as hex of (value << 4) + 31.
    public static String encodeSize(long size) {
        // For example, 8192 becomes 131,072 + 31 = 131,103, which is written as "2001f".
        return Long.toHexString((size << 4) + 31L);
    }

    /**
     * Holds the fields parsed from an expected-hash header; it is created only by parseHeader
     * through the private constructor and read through the static accessors.
     */
    public static class HashInfo {
        public int version;
        public long blockSize;
        public int blockCount;
        public int segmentCount;
        public String hash;

        private HashInfo() {
        }

        public static int getVersion(HashInfo info) {
            return info.version;
        }

        public static int getBlockCount(HashInfo info) {
            return info.blockCount;
        }

        public static int getSegmentCount(HashInfo info) {
            return info.segmentCount;
        }

        /**
         * Each setter returns the value it stored.
         */
        public static int setSegmentCount(HashInfo info, int segmentCount) {
            info.segmentCount = segmentCount;
            return segmentCount;
        }

        public static String getHash(HashInfo info) {
            return info.hash;
        }

        public static int setVersion(HashInfo info, int version) {
            info.version = version;
            return version;
        }

        public static int setBlockCount(HashInfo info, int blockCount) {
            info.blockCount = blockCount;
            return blockCount;
        }

        public static long getBlockSize(HashInfo info) {
            return info.blockSize;
        }

        public static long setBlockSize(HashInfo info, long blockSize) {
            info.blockSize = blockSize;
            return blockSize;
        }

        public static String setHash(HashInfo info, String hash) {
            info.hash = hash;
            return hash;
        }
    }
}
