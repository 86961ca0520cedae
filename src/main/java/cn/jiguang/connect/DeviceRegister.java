/*
 * Registers the device with a server and logs it in over a long-lived connection, then acts on the
 * server's result codes. sendUpdate sends a register packet built from three joined info strings
 * (device, app, user) and the reply's status code. sendRegister sends a login packet and, on code
 * 0, records the session id and server time. Both take a number from nextSequence, encrypt through
 * PacketBuilder, wait on BaseConnection.receive and decode with PacketHandler. buildPacket,
 * encryptPayload and parsePacket form their own frame: optional gzip plus AES keyed by a seed
 * carried in the header. The static lastDeviceId links buildDeviceInfo to the cache sendUpdate
 * saves.
 */
package cn.jiguang.connect;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.config2.EventReporter;
import cn.jiguang.deviceid2.Bootstrap;
import cn.jiguang.deviceid2.DeviceId;
import cn.jiguang.deviceid2.ErrorMessages;
import cn.jiguang.deviceid2.PacketWriter;
import cn.jiguang.deviceid2.ReportCache;
import cn.jiguang.device3.ContextSettings;
import cn.jiguang.device3.DownloadStorage;
import cn.jiguang.device3.IoUtils;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.identity2.CryptoUtils;
import cn.jiguang.identity2.DeviceIdStore;
import cn.jiguang.internal.JConstants;
import cn.jiguang.keepalive.ActionDispatcher;
import cn.jiguang.keepalive.CodeException;
import cn.jiguang.keepalive.SafeInvoker;
import cn.jiguang.log2.Logger2;
import cn.jiguang.net.BaseConnection;
import cn.jiguang.packet.ExtendedReplyPacket;
import cn.jiguang.packet.PacketBuilder;
import cn.jiguang.packet.PacketHandler;
import cn.jiguang.packet.PacketHeader;
import cn.jiguang.packet.ReplyPacket;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report4.ActionSender;
import cn.jiguang.report5.ReportUtils;
import cn.jiguang.thread.SafeRunnable;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

/**
 * Device registration operations.
 */
public class DeviceRegister {

    /**
     * Set only as a side effect of buildDeviceInfo and read by sendUpdate when it saves the report
     * cache, so it is null until buildDeviceInfo has run at least once.
     */
    public static String lastDeviceId;


    /**
     * Resets stored registration values by writing null into each setting, in two storeItems
     * batches. The boolean-backed factories are called with both true and false, so both variants
     * of each setting are reset. handleErrorCode calls this for server code 1012.
     */
    public static void clearCache(Context context) {

        PrefsHelper.storeItems(context, new Setting[]{
                Setting.defaultSensitiveStringO().setValue(null),
                Setting.defaultSensitiveStringP().setValue(null),
                Setting.booleanPersistentSensitiveD(false).setValue(null),
                Setting.booleanPersistentSensitiveD(true).setValue(null),
                Setting.defaultSensitiveT().setValue(null),
                Setting.defaultFalseQ().setValue(null),
                Setting.defaultLongR().setValue(null),
                Setting.booleanSensitiveB(true).setValue(null),
                Setting.booleanSensitiveB(false).setValue(null),
                Setting.booleanSensitiveC(true).setValue(null),
                Setting.booleanSensitiveC(false).setValue(null)
        });

        PrefsHelper.storeItems(context, new Setting[]{
                Setting.persistentLongD().setValue(null),
                Setting.persistentStringE().setValue(null),
                Setting.persistentSensitiveStringG().setValue(null)
        });
    }

    /**
     * Resets only the two booleanSensitiveC variants, a subset of what clearCache removes, and
     * leaves the other stored values in place.
     */
    public static void clearRegisterState(Context context) {
        PrefsHelper.storeItems(context, new Setting[]{
                Setting.booleanSensitiveC(true).setValue(null),
                Setting.booleanSensitiveC(false).setValue(null)
        });
    }

    /**
     * Builds, encrypts and sends a login packet, then waits for one reply. Returns -1 for any
     * local failure: empty encryption, a non-zero send result, a receive exception or a reply that
     * doesn't decode with header code 1. Otherwise returns the server's code, where 0 means logged
     * in. On 0 it also sets the session id, reports the server time and starts reportUserState.
     */
    public static int sendRegister(Context context, BaseConnection baseConnection) {
        long lastReportTime = ReportUtils.getLastReportTime(context);
        String deviceFlag = ReportUtils.getDeviceFlag(context);
        String sanitizedFlag = StringUtils.filterPrintable(deviceFlag);
        // A null flag becomes an empty string, so the packet builder never gets null for this
        // field.
        String simOperator = sanitizedFlag == null ? "" : sanitizedFlag;
        String localIP = ReportUtils.getIpAddress(context);

        // Read before the packet is built; the same byte is logged again in binary after the
        // payload exists.
        byte networkType = ActionDispatcher.getInstance().getByteBeforeLogin(context);
        String versionCode = ActionDispatcher.getInstance().getSdkVersions();
        Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastReportTime
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + localIP
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + versionCode
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (int) networkType
        );
        short clientCode = ActionDispatcher.getInstance().getRegFlags();
        int sdkType = ContextSettings.getIntProperty(context);
        // A cached id from earlier registration, if DeviceIdStore has one; it goes into the login
        // packet unchanged.
        String cachedDeviceId = DeviceIdStore.obtainDeviceId(context);

        // Stays empty unless the call below returns a Bundle and at least one of its three values
        // is put into the JSON object.
        String pluginParams = "";
        Object params = SafeInvoker.callSafely(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        JSONObject paramsObj = new JSONObject();
        // Missing doubles default to 200.0 and a missing long to 0. Any exception is swallowed, so
        // whatever keys were put before it still get sent.
        if (params instanceof Bundle) {
            try {
                Bundle bd = (Bundle) params;
                paramsObj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        bd.getDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 200.0));
                paramsObj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        bd.getDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 200.0));
                paramsObj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        bd.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            } catch (Throwable ignored) {
            }
        }
        // An empty JSON object is not sent as "{}"; the field stays an empty string instead.
        if (paramsObj.length() > 0) {
            pluginParams = paramsObj.toString();
        }

        String rawCountry = getCountry(context);
        // The country code is passed through String.format and then digested to hex. A null digest
        // becomes an empty string, otherwise the hex is uppercased, so "ab12" becomes "AB12".
        String fingerprint = StringUtils.digestHexValue(String.format(Locale.ENGLISH, rawCountry));
        fingerprint = fingerprint == null ? "" : fingerprint.toUpperCase();
        String appKey = ReportUtils.getAppKey(context);
        int dialogMode = EventReporter.mode;
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastReportTime
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + clientCode
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sdkType
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cachedDeviceId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + pluginParams
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fingerprint
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKey
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + versionCode
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + dialogMode);

        Logger2.notice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fingerprint);
        // nextSequence advances and persists the shared counter, so every login attempt consumes
        // one number, even one that later fails.
        byte[] loginPayload = PacketBuilder.buildLoginPacket(nextSequence(context), lastReportTime, simOperator, localIP,
                versionCode, clientCode, networkType, sdkType, cachedDeviceId, pluginParams, fingerprint, appKey, dialogMode);
        Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Integer.toBinaryString(networkType & 0xff));

        byte[] encrypted = PacketBuilder.encryptPacket(context, loginPayload);

        // Nothing is sent when encryption yields null or zero bytes.
        if (encrypted == null || encrypted.length < 1) {
            return -1;
        }

        int sendCode = baseConnection.send(encrypted);
        if (sendCode != 0) {
            return -1;
        }
        ByteBuffer byteBuffer;
        try {
            // Blocks until a reply arrives or the 20000 limit passes; a CodeException from receive
            // ends the attempt with -1.
            byteBuffer = baseConnection.receive(20000);
        } catch (CodeException e1) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e1);
            return -1;
        }
        // array() hands over the buffer's whole backing array, which decodePacket then parses.
        byte[] bytes = byteBuffer.array();
        Pair<PacketHeader, ByteBuffer> pair = PacketHandler.decodePacket(context, bytes, "");
        // The login reply must carry header code 1. sendUpdate instead requires 0, so the two
        // replies are told apart by this field.
        if (pair == null || pair.first == null || pair.second == null || pair.first.code != 1) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return -1;
        }
        ReplyPacket replyPacket = new ReplyPacket(pair.first, (ByteBuffer) pair.second);
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), replyPacket.toString());
        int code = replyPacket.code;
        // The reply flag is stored before the code is checked, so it is saved for failed logins
        // too.
        PrefsHelper.storeItems(context, new Setting[]{Setting.persistentIntMinusOneI().setValue(replyPacket.flag)});
        if (code != 0) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ErrorMessages.getMessage(code));
        } else {
            // The request id from a successful reply becomes the process-wide TCP session id.
            JConstants.tcpSessionId = replyPacket.requestId;
            // The reply time is in seconds. Multiplying by 1000L makes the product a long, so 12
            // becomes 12000 milliseconds and large values don't overflow int.
            long serverTime = replyPacket.timestamp * 1000L;
            EventReporter.reportDuration(context, serverTime);
            EventReporter.reportCode(context, replyPacket.flag);
            Logger2.detail(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + JConstants.tcpSessionId
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + serverTime);
            Logger2.notice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ReportUtils.getRetryCount(context));
            // Passes the report time read at the start of this call; reportUserState returns at
            // once for values of 0 or below.
            reportUserState(context, lastReportTime);
            ActionSender.reportLogin(context, lastReportTime, ReportUtils.getRetryCount(context));
        }
        return code;
    }

    /**
     * Returns immediately; the work runs on a runnable posted through EventReporter. The time is
     * AES-encrypted with CoreInitializer.bootTag and Base64-encoded only for the log line. If the
     * call below returns Boolean true and both permissions are granted, it reads a shared text
     * file, decrypts it and makes sure it holds this package's entry with the given time,
     * rewriting the file only when something changed.
     */
    public static void reportUserState(final Context context, final long lastReportTime) {
        // A zero or negative time means nothing to record, so no job is posted.
        if (lastReportTime <= 0) {
            return;
        }

        EventReporter.postRunnable(new SafeRunnable() {
            @Override
            public void doWork() {
                // Concatenating with "" turns the long into its decimal text, e.g. 42 becomes
                // "42".
                String reportString = "" + lastReportTime;
                String ciphered = CryptoUtils.encryptAes(reportString, CoreInitializer.bootTag);
                // An empty ciphertext stops the whole job, including the file update further down.
                if (TextUtils.isEmpty(ciphered)) {
                    return;
                }
                String encodedReport = new String(Base64.encode(ciphered.getBytes(), Base64.NO_WRAP));
                Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + encodedReport);

                Object result = SafeInvoker.callSafely(context,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                // Any result that is not a Boolean, or is false, skips the file work.
                if ((result instanceof Boolean) && (Boolean) result) {
                    // Both permissions must be granted; if either is missing, the file is neither
                    // read nor written.
                    if (!PackageUtils.hasPermissionGranted(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
                            !PackageUtils.hasPermissionGranted(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        return;
                    }
                    try {
                        String cache = DownloadStorage.readDownloadedText(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        StringBuilder sb = new StringBuilder();
                        boolean shouldWrite = false;
                        // With no stored text, the new content is just this package's entry:
                        // package name, separator, time.
                        if (TextUtils.isEmpty(cache)) {
                            sb.append(context.getPackageName())
                                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                    .append(lastReportTime);
                            shouldWrite = true;
                        } else {
                            // The stored text is AES-encrypted with the same bootTag key used for
                            // writing at the end.
                            cache = CryptoUtils.decryptAes(cache, CoreInitializer.bootTag);
                            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cache);
                            sb.append(cache);
                            // If the exact package-plus-time entry is already present, the file is
                            // left as it is.
                            if (sb.indexOf(context.getPackageName()
                                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastReportTime) != -1) {
                                shouldWrite = false;
                            } else {
                                // The package is present with another time. startIndex is the
                                // index one past the end of the package name. For a name of length
                                // 3 at index 0, startIndex is 4 and chars 5 up to 13 are replaced.
                                // StringBuilder.replace cuts an end past the length down to the
                                // length; a start beyond it throws, and the outer catch drops the
                                // update.
                                if (sb.indexOf(context.getPackageName()) != -1) {
                                    // overwrite the stored time that follows this package's entry
                                    int startIndex = sb.indexOf(context.getPackageName()) + context.getPackageName().length() + 1;
                                    sb.replace(startIndex + 1, startIndex + 9, String.valueOf(lastReportTime));
                                } else {
                                    // The package is absent, so a separator and a new
                                    // package-and-time entry are added to the end of the existing
                                    // entries.
                                    sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                            .append(context.getPackageName())
                                            .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                            .append(lastReportTime);
                                }
                                shouldWrite = true;
                            }
                        }
                        // Only changed content is encrypted again and written back; any failure
                        // during read, decrypt or write is swallowed by the catch below.
                        if (shouldWrite) {
                            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sb.toString()
                                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            DownloadStorage.writeDownloadedText(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    CryptoUtils.encryptAes(sb.toString(), CoreInitializer.bootTag));
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
    }

    /**
     * Handles a code with reporting always on.
     */
    public static void handleError(Context context, int code) {
        handleErrorCode(context, code, true);
    }

    /**
     * When report is true, logs the code and its message and dispatches it as an event, with an
     * empty or null message passed through. Codes 11 and 1007 end without a notification, 1012
     * clears the cached registration, and 10001, 1005, 1006, 1008 and 1009 each build a
     * notification text. Any other code is only logged.
     */
    public static void handleErrorCode(Context context, int code, boolean report) {
        if (report) {
            String message = ErrorMessages.getMessage(code);
            Logger2.alert(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code);
            if (!TextUtils.isEmpty(message)) {
                Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
            }
            ActionDispatcher.getInstance().dispatchEvent(context, 0, code, message);
        }
        // Read before the code checks, so it is fetched even for codes whose text doesn't use it.
        String ip = ReportUtils.getIpAddress(context);
        if (code == 11) {
            return;
        }
        if (code == 1012) {
            clearCache(context);
            return;
        }
        String flagName;
        if (code == 10001) {
            flagName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            switch (code) {
                case 1005:
                    flagName = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + context.getPackageName()
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ip
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    break;
                case 1006:
                    flagName = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + context.getPackageName()
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    break;
                case 1007:
                    Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                case 1008:
                    flagName = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ip
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    break;
                case 1009:
                    flagName = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ip
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    break;
                default:
                    Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code);
                    return;
            }
        }
        PackageUtils.showNotification(context, flagName, -1);
    }

    /**
     * Frames an encrypted body: u16 total length at offset 0, the two key-id bytes, a u32 nonce at
     * offset 4, the u16 plain length, then the body. keyId must be exactly two characters and the
     * body non-empty, otherwise IllegalArgumentException. Synchronized, so concurrent callers
     * build their frames one at a time.
     */
    public static synchronized byte[] buildPacket(String keyId, int sessionNonce, byte[] encBody, boolean compressed, int plainLen) {
        if (TextUtils.isEmpty(keyId) || keyId.length() != 2 || encBody == null || encBody.length == 0) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        PacketWriter buf = new PacketWriter(300);
        // Placeholder for the total length, which is not known until the body is written.
        buf.writeU16(0);
        buf.writeBytes(keyId.getBytes());
        buf.writeU32((long) sessionNonce);
        buf.writeU16(plainLen);
        buf.writeBytes(encBody);
        // patch the total length and the flag byte into the header
        buf.writeU16At(buf.position(), 0);
        byte topByte = 0;
        if (compressed) topByte = (byte) (topByte | 1);
        // Offset 4 is the top byte of the nonce, so only its lower 24 bits stay in the frame. The
        // byte always has bit 16 set and bit 1 when compressed, giving 0x11 or 0x10, which
        // parsePacket reads back as flag >>> 24.
        buf.writeU8At((byte) (topByte | 16), 4);
        return buf.toByteArray();
    }

    /**
     * Turns a JSON string into a frame for buildPacket. The bytes are gzipped only when that makes
     * them strictly smaller; an IOException keeps the raw bytes. A random seed produces the AES
     * key through buildTimeToken, and the key's first 16 characters serve as the IV, so the key
     * must be at least 16 characters long.
     */
    public static byte[] encryptPayload(String keyId, String jsonStr) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] rawBytes = StringUtils.toBytes(jsonStr);
        boolean isCompressed = false;
        try {
            byte[] compressedData = IoUtils.gzipCompress(rawBytes);
            if (compressedData.length < rawBytes.length) {
                rawBytes = compressedData;
                isCompressed = true;
            }
        } catch (IOException e) {
            isCompressed = false;
        }
        // Taken after optional compression, so it is the size of the bytes fed to AES, not of the
        // original JSON.
        int plainLength = rawBytes.length;
        int seed = CryptoUtils.nextRandomInt();
        String derivedKey = CryptoUtils.buildTimeToken(seed);
        byte[] encrypted = CryptoUtils.aesTransform(rawBytes, derivedKey, derivedKey.substring(0, 16), true);
        return buildPacket(keyId, seed, encrypted, isCompressed, plainLength);
    }

    /**
     * Sends one UDP datagram and waits for one reply. The 6000 ms socket timeout applies to
     * receive, which then throws SocketTimeoutException, an IOException.
     */
    public static byte[] sendAndReceive(DatagramSocket socket, DatagramPacket req) throws IOException {
        socket.setSoTimeout(6000);
        socket.send(req);
        // Replies are capped at 1024 bytes; a longer datagram loses the rest, as DatagramSocket
        // discards what doesn't fit.
        byte[] buf = new byte[1024];
        DatagramPacket rp = new DatagramPacket(buf, buf.length);
        Logger2.trace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        socket.receive(rp);
        // Copies only the received length, so the result doesn't carry the unused tail of the
        // 1024-byte buffer.
        byte[] result = new byte[rp.getLength()];
        System.arraycopy(rp.getData(), 0, result, 0, result.length);
        return result;
    }

    /**
     * Reverses the buildPacket layout: skips the length and key-id shorts, splits the next int
     * into flags and seed, skips the plain-length short and takes the rest as body. Null, empty or
     * too-short input gives CodeException 4. A non-zero seed means the body is AES-decrypted, with
     * failure or null giving code 5. Flag bit 1 triggers gunzip.
     */
    public static byte[] parsePacket(byte[] data) throws CodeException {
        if (data == null || data.length == 0) {
            throw new CodeException(4, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        int flag;
        long timestamp;
        byte[] encrypted;
        try {
            ByteBuffer buf = ByteBuffer.wrap(data);
            buf.getShort();
            buf.getShort();
            // top byte carries flags, the lower 24 bits the key seed
            int flagAndTimestamp = buf.getInt();
            // For a header int 0x11000ABC this gives flag 0x11 and a seed of 0xABC (2748); the
            // flag's low bit is set, so the body is decompressed below.
            flag = flagAndTimestamp >>> 24;
            timestamp = flagAndTimestamp & 0xFFFFFF;
            buf.getShort();
            encrypted = new byte[buf.remaining()];
            buf.get(encrypted, 0, encrypted.length);
        } catch (Throwable e) {
            throw new CodeException(4, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        // A seed of 0 means the body is returned without decryption.
        if (timestamp != 0) {
            String derivedKey = CryptoUtils.buildTimeToken(timestamp);
            try {
                encrypted = CryptoUtils.aesTransform(encrypted, derivedKey, derivedKey.substring(0, 16), false);
                if (encrypted == null) {
                    throw new CodeException(5, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            } catch (Exception e) {
                throw new CodeException(5, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // A gunzip failure is ignored and the decrypted, still compressed bytes are returned.
        if ((flag & 1) == 1) {
            try {
                encrypted = IoUtils.gzipDecompress(encrypted);
            } catch (IOException e2) {
            }
        }
        return encrypted;
    }

    /**
     * Sends the register packet and returns the server status, or -1 for local failures: null
     * encryption, send error, receive exception, or a reply not decoding with header code 0.
     * buildDeviceInfo runs first and sets lastDeviceId, which is saved on success at the end. A
     * status of 0 without an app key or with a zero timestamp also returns -1.
     */
    public static int sendUpdate(Context paramContext, BaseConnection baseConnection) {
        String deviceInfo = buildDeviceInfo(paramContext);
        String bootInfo = Bootstrap.getInstance(paramContext).bootInfo;
        String appInfo = buildAppInfo(paramContext);
        String userInfo = buildUserInfo(paramContext);
        long stateFlags = ActionDispatcher.getInstance().getLoginFlags();
        String appKey = ReportUtils.getAppKey(paramContext);
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + deviceInfo
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bootInfo
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appInfo
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + userInfo
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stateFlags
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKey);
        // Consumes one number from the shared sequence, just as sendRegister does.
        byte[] registerRequest = PacketBuilder.encryptPacket(paramContext, PacketBuilder.buildRegisterPacket(nextSequence(paramContext), deviceInfo, bootInfo, appInfo, userInfo, stateFlags, appKey));

        if (registerRequest == null) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return -1;
        }
        int code = baseConnection.send(registerRequest);
        if (code != 0) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return -1;
        }
        ByteBuffer responseBuffer = null;
        try {
            responseBuffer = baseConnection.receive(20000);
        } catch (CodeException e) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            return -1;
        }
        Pair<PacketHeader, ByteBuffer> decoded = PacketHandler.decodePacket(paramContext, responseBuffer.array(), "");
        if (decoded == null || decoded.first == null || decoded.second == null || decoded.first.code != 0) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return -1;
        }
        ExtendedReplyPacket extendedReplyPacket = new ExtendedReplyPacket(decoded.first, (ByteBuffer) decoded.second);
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + extendedReplyPacket);
        int statusCode = extendedReplyPacket.code;
        // The status is stored before it is checked, so failures are recorded too.
        PrefsHelper.storeItems(paramContext, new Setting[]{Setting.defaultIntMinusOne().setValue(statusCode)});
        if (statusCode == 0) {
            long sequence = extendedReplyPacket.timestamp;
            String payload = extendedReplyPacket.deviceId;
            String registeredKey = extendedReplyPacket.appKey;
            String secretInfo = extendedReplyPacket.payload;
            Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sequence
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + registeredKey
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + secretInfo);
            // A zero status is treated as failure when the reply lacks an app key or has a zero
            // timestamp; the stored status stays 0 in that case.
            if (StringUtils.isEmpty(registeredKey) || 0 == sequence) {
                Logger2.alert(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return -1;
            }
            EventReporter.reportString(paramContext, secretInfo);
            EventReporter.reportTimed(paramContext, sequence, payload, registeredKey);
            ActionSender.reportRegister(paramContext, sequence, registeredKey);

            // Saves the id that buildDeviceInfo set at the start of this call.
            new ReportCache().withDeviceId(DeviceRegister.lastDeviceId).save(paramContext);
        }
        return statusCode;
    }

    /**
     * Used when joining fields so a null or empty value becomes the default instead of the text
     * "null".
     */
    public static String defaultIfEmpty(String str, String defaultStr) {
        return StringUtils.isEmpty(str) ? defaultStr : str;
    }

    /**
     * Returns the next packet sequence number and persists it. A stored -1 means none yet, so a
     * random start in 0..9999 is drawn. Even values step by 1 and odd by 2, mod 10000: 4 gives 5,
     * 5 gives 7, 9998 gives 9999, 9999 gives 1. Every returned value is therefore odd.
     * Synchronized so callers in this process don't read the same stored value.
     */
    public static synchronized long nextSequence(Context paramContext) {
        long seq = PrefsHelper.getValue(paramContext, Setting.defaultLongMinusOneM()).longValue();
        if (seq == -1) {
            seq = Math.abs(new SecureRandom().nextInt(10000));
        }
        long skip = (seq % 2 == 0) ? 1 : 2;
        seq = (seq + skip) % 10000;
        PrefsHelper.storeItems(paramContext, new Setting[]{Setting.defaultLongMinusOneM().setValue(seq)});
        return seq;
    }

    /**
     * Joins device id, serial id, package name and IP with separators, and stores the device id in
     * lastDeviceId as a side effect. Empty ids become "", so each field keeps its position.
     */
    public static String buildDeviceInfo(Context paramContext) {
        String deviceId = lastDeviceId = DeviceId.getDeviceId(paramContext);
        String serialId = Bootstrap.getInstance(paramContext).serialId;
        return defaultIfEmpty(deviceId, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + defaultIfEmpty(serialId, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + paramContext.getPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + ReportUtils.getIpAddress(paramContext);
    }

    /**
     * Joins eleven fields in fixed order. Only the first five go through defaultIfEmpty; the rest
     * are concatenated as they are, so a null among them appears as the text "null".
     */
    public static String buildAppInfo(Context paramContext) {
        String versionName = ActionDispatcher.getInstance().getLogSdkVersions();
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + versionName);
        Bootstrap bs = Bootstrap.getInstance(paramContext);
        return defaultIfEmpty(bs.osVersion, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + defaultIfEmpty(bs.model, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + defaultIfEmpty(bs.brand, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + defaultIfEmpty(bs.product, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + defaultIfEmpty(ReportUtils.getChannel(paramContext), "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + versionName + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + bs.language + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + bs.timezone + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + bs.cpuInfo + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + bs.romVersion + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + bs.extraInfo;
    }

    /**
     * Joins eleven fields: id source, stored device id, oaid, Android id, IMEI, custom id and five
     * extra ids. The custom id is blanked when it equals a fixed string, ignoring case. IMEI is
     * read only when ReportUtils enables it. Any exception makes the whole result "".
     */
    public static String buildUserInfo(Context paramContext) {
        String result = "";
        try {
            String userCustomId = Bootstrap.getInstance(paramContext).customId;
            if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(userCustomId)) {
                userCustomId = "";
            }
            String localDeviceId = DeviceIdStore.obtainDeviceId(paramContext);
            // Read after obtainDeviceId, so it describes the source of the id fetched on the line
            // above.
            int source = DeviceIdStore.idSource;
            String oaid = Bootstrap.getInstance(paramContext).oaid;
            String androidId = Bootstrap.getInstance(paramContext).androidId;
            String imei = "";
            if (ReportUtils.isImeiEnabled(paramContext)) {
                imei = PackageUtils.getImei(paramContext, "");
            }
            Object extraIds = SafeInvoker.callSafely(paramContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            String firstExtraId = "";
            String secondExtraId = "";
            String thirdExtraId = "";
            String fourthExtraId = "";
            String fifthExtraId = "";
            JSONObject extraJson;
            // Extra ids are read only when the call returns a JSONObject; each missing key stays
            // "".
            if (extraIds != null && extraIds instanceof JSONObject) {
                extraJson = (JSONObject) extraIds;
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + extraIds.toString());
                firstExtraId = extraJson.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                secondExtraId = extraJson.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                thirdExtraId = extraJson.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                fourthExtraId = extraJson.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                fifthExtraId = extraJson.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            }
            result = source + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + defaultIfEmpty(localDeviceId, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + defaultIfEmpty(oaid, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + defaultIfEmpty(androidId, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + defaultIfEmpty(imei, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + defaultIfEmpty(userCustomId, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + defaultIfEmpty(firstExtraId, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + defaultIfEmpty(secondExtraId, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + defaultIfEmpty(thirdExtraId, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + defaultIfEmpty(fourthExtraId, "") + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + defaultIfEmpty(fifthExtraId, "");
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * A non-empty JConstants.testCountry takes precedence; otherwise the code comes from
     * PackageUtils.
     */
    public static String getCountry(Context param) {
        String code = JConstants.testCountry;
        if (!TextUtils.isEmpty(code)) {
            return code;
        }
        return PackageUtils.getCountryCode(param);
    }
}
