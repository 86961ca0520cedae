/*
 * Builds the body of an upload request that carries the parts of a ReportSource. writeTo calls
 * buildPayload, which encrypts the flagged part bodies with a freshly generated key under a random
 * IV and wraps that key with an RSA public key in a FlatBuffers meta table. It then appends a
 * device header from buildHeader and, for encrypted sources, the block from encryptMeta.
 * buildHeader must run before encryptMeta, because it fills the snapshot field that encryptMeta
 * reads. writeTo puts a fixed header with CRC32 checksums in front of the payload, streams it all
 * through a raw deflater, and reports the sink's buffered size to the progress listener.
 */
package stats.upload;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import App2.core.startup.AppInfo;
import app.stats.core.report.ChannelInfo;
import app.stats.core.storage.PackageInfos;
import app.net.BitFlags;
import app.net.ProgressListener;
import app.net.UploadCallback;
import notify.error.NotifyException;
import app.net.info.InfoCollector;
import lannovel.tneueb.info.SystemInfoUtils;
import app.net.request.AddressInterceptor;
import app.net.request.ClientInfo;
import app.net.request.KeyConfig;
import app.device.support.CryptoUtils;
import app.support.platform.util.PackageUtils;

import com.google.flatbuffers.FlatBufferBuilder;

import stats.config.DefaultConfig;
import stats.schema.Callback3;
import stats.schema.DecimalRounder;
import stats.schema.DeviceHeader;
import stats.schema.DeviceTable;
import stats.schema.Function;
import stats.schema.KeyEnvelope;
import stats.schema.PayloadMeta;
import stats.schema.TaskUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;

import okio.BufferedSink;

/**
 * Request body that serializes the parts of a {@link ReportSource}, encrypting the parts
 * that ask for it with a freshly generated key, and writes the result deflated.
 */
public class CrashReportBody extends AddressInterceptor {
    /**
     * One generator shared by all instances; it only supplies the IV bytes in buildPayload.
     */
    public static SecureRandom random = new SecureRandom();
    /**
     * Set by buildHeader and read by encryptMeta, so it stays null until buildHeader has run.
     */
    public ClientInfo snapshot;
    public AppInfo appInfo;
    /**
     * Copied from the source's kind in the constructor and written as a single byte into the
     * stream header by writeTo.
     */
    public int flags = 0;
    /**
     * Chooses the AppInfo value that getEventName returns: 1 selects getSignature, and any other
     * value selects getAppId.
     */
    public int variant;
    public UploadCallback callback;
    public ReportSource source;

    @Override
    public String getPath() {
        return StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        );
    }

    @Override
    public String getAppKey(Context context) {
        return appInfo.getAppKey();
    }

    @Override
    public String getChannel(Context context) {
        return appInfo.getChannel();
    }

    @Override
    public String getTraceId() {
        return null;
    }

    @Override
    public byte getProtocolVersion() {
        // Matches the version byte 9 that writeTo writes first in the stream header.
        return 9;
    }

    @Override
    public String getBuildId() {
        return appInfo.getBuildId();
    }

    @Override
    public String getUserId() {
        return appInfo.getUserId();
    }

    @Override
    public String getVersionName() {
        return appInfo.getVersionName();
    }

    @Override
    public byte[] getRawBody() throws NotifyException {
        return new byte[0];
    }

    @Override
    public byte getPriority() {
        return 127;
    }

    @Override
    public String getUserAgent(Context context) {
        return "";
    }

    @Override
    public BitFlags getFlags() {
        BitFlags defaults = BitFlags.createDefault();
        defaults.addFlag(13312);
        return defaults;
    }

    @Override
    public List<String> getHosts(Context context) {
        return appInfo.getHosts();
    }

    @Override
    public byte[] getSignatureBytes() {
        return PackageInfos.getSignatureBytes(this.getContext());
    }

    @Override
    public void addHeaders(Request.Builder request) {
        request.header(StringDecryptor.decrypt(
                new byte[]{}, new byte[]{}), StringDecryptor.decrypt(
                new byte[]{}, new byte[]{}));
    }

    public CrashReportBody(Context context, AppInfo info, ReportSource source) {
        // Delegates with variant 0, so getEventName returns the app id unless the companion check
        // applies.
        this(context, info, source, 0);
    }

    public CrashReportBody(Context context, AppInfo appInfo, ReportSource source, int i) {
        super(context);
        this.source = source;
        this.appInfo = appInfo;
        // The kind is read once here, so later changes in the source do not reach the header.
        this.flags = source.getKind();
        this.variant = i;
    }


    /**
     * FlatBufferBuilder fills its buffer from the end toward the front, so the finished data
     * starts at the buffer's position and spans offset() bytes. For example, a 64-byte backing
     * array with position 40 and offset 24 yields bytes 40 to 63. The builder must already be
     * finished.
     */
    public static byte[] writerBytes(FlatBufferBuilder writer) {
        ByteBuffer buffer = writer.dataBuffer();
        byte[] array = buffer.array();
        int position = buffer.position();
        int length = writer.offset();
        byte[] bytes = new byte[length];
        System.arraycopy(array, position, bytes, 0, length);
        return bytes;
    }

    /**
     * Layout: meta length and meta, header length and header, encrypted meta length and
     * encrypted meta (length 0 when the source is not encrypted), then all part bodies.
     */
    private byte[] buildPayload() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        // A new key is made for each payload, and the same key and IV encrypt both the flagged
        // part bodies and the signature in encryptMeta. The key itself travels RSA-wrapped in the
        // meta table.
        byte[] aesKey = CryptoUtils.AesUtils.generateAesKey();
        byte[] iv = null;
        Cipher cipher = null;
        try {
            // Any exception while creating or initializing the cipher is swallowed. Parts then hit
            // the fallback below and are sent as empty bodies.
            Cipher instance = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            cipher = instance;
            // The IV length follows the cipher's block size, so it is 16 bytes for a cipher with
            // 16-byte blocks.
            iv = new byte[instance.getBlockSize()];
            random.nextBytes(iv);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, new SecretKeySpec(aesKey, StringDecryptor.decrypt(new byte[]{}, new byte[]{}
            )), ivParameterSpec);
        } catch (Exception e) {
        }
        FlatBufferBuilder byteWriter = new FlatBufferBuilder();
        List<ReportPart> parts = source.getParts();
        int size = parts.size();
        int[] partOffsets = new int[size];
        byte[][] bodies = new byte[size][];
        // Running byte offset of each body inside the concatenated body section written at the end
        // of the payload. For example, bodies of 10 and 30 bytes get offsets 0 and 10, and the
        // next part starts at 40.
        int offset = 0;
        int index = 0;
        for (ReportPart part : parts) {
            String url = part.getUrl();
            byte[] body = part.getBody();
            // The condition holds only when body is null, which is replaced by an empty array so
            // the length and write calls below have a value.
            if ((body == null || body.length == 0) && body == null) {
                body = new byte[0];
            }
            // This flag decides whether the body is encrypted, and the flag stored in the part
            // entry records whether that encryption succeeded.
            boolean isCompressed = part.isCompressed();
            if (isCompressed) {
                boolean encrypted = false;
                if (cipher != null) {
                    try {
                        body = cipher.doFinal(body);
                        encrypted = true;
                    } catch (Exception e) {
                    }
                }
                // A part that could not be encrypted is sent empty and unflagged.
                if (!encrypted) {
                    isCompressed = false;
                    body = new byte[0];
                }
            }
            // Each entry records the part's url, its offset into the body section and its length
            // after encryption; the offset is taken before it is advanced.
            partOffsets[index] = TaskUtils.create(byteWriter, SystemInfoUtils.stringFieldOffset(byteWriter, url), offset, body.length, isCompressed);
            offset += body.length;
            bodies[index] = body;
            index++;
        }
        // Starts from the built-in key config and switches to a loaded one only when loading
        // returns non-null; the default key version is passed to the loader.
        KeyConfig keyConfig = DefaultConfig.keyConfig;
        KeyConfig loaded = SystemInfoUtils.loadKeyConfig(this.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), keyConfig.keyVersion);
        if (loaded != null) {
            keyConfig = loaded;
        }
        // Base64 flag 3 combines NO_PADDING and NO_WRAP, so the text has no trailing equals signs
        // and no line breaks.
        String encryptedKey = Base64.encodeToString(CryptoUtils.RsaUtils.rsaEncrypt(keyConfig.publicKey, aesKey), 3);
        String encodedIv = Base64.encodeToString(iv, 3);
        // Java evaluates the string and child-table arguments before PayloadMeta.create runs, so
        // every nested object is finished before the parent table starts, as FlatBuffers requires.
        byteWriter.finish(PayloadMeta.create(
                byteWriter,
                KeyEnvelope.create(
                        byteWriter,
                        (byte) 1,
                        (byte) 1,
                        SystemInfoUtils.stringFieldOffset(byteWriter, encryptedKey),
                        keyConfig.keyVersion,
                        SystemInfoUtils.stringFieldOffset(byteWriter, encodedIv)
                ),
                PayloadMeta.createVector(
                        byteWriter, partOffsets
                )
        ));
        // Copied out now, because the header and the encrypted block use builders of their own.
        byte[] metaBytes = writerBytes(byteWriter);
        try {
            // Each block is prefixed with a big-endian four-byte length so a reader can split the
            // blocks; the unencrypted case writes length 0 and no bytes.
            dataOutputStream.writeInt(metaBytes.length);
            dataOutputStream.write(metaBytes);
            // Must come before encryptMeta, because this call collects the snapshot that
            // encryptMeta reads.
            byte[] header = buildHeader();
            dataOutputStream.writeInt(header.length);
            dataOutputStream.write(header);
            if (source.isEncrypted()) {
                byte[] encryptedMeta = encryptMeta(cipher);
                dataOutputStream.writeInt(encryptedMeta.length);
                dataOutputStream.write(encryptedMeta);
            } else {
                dataOutputStream.writeInt(0);
            }
            // Bodies are written last in part order, matching the offsets recorded in the part
            // entries.
            for (int i = 0; i < size; i++) {
                dataOutputStream.write(bodies[i]);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // A write failure yields an empty payload instead of an exception.
            return new byte[0];
        }
    }

    public final byte[] buildHeader() {
        // Collects fresh device and settings info on every call and overwrites any earlier
        // snapshot.
        this.snapshot = InfoCollector.collectAll(
                this.getContext(),
                this
        );
        FlatBufferBuilder byteWriter = new FlatBufferBuilder();
        ClientInfo.DeviceInfo deviceInfo = this.snapshot.device;
        ClientInfo.Settings2 settings = this.snapshot.settings;
        // Java evaluates all string offsets as arguments before DeviceHeader.create begins the
        // table, so no string is created inside an open table.
        byteWriter.finish(DeviceHeader.create(
                byteWriter,
                Build.VERSION.SDK_INT,
                SystemInfoUtils.stringFieldOffset(byteWriter, this.getContext().getPackageName()),
                SystemInfoUtils.stringFieldOffset(byteWriter, deviceInfo.model),
                deviceInfo.deviceType,
                SystemInfoUtils.stringFieldOffset(byteWriter, deviceInfo.manufacturer),
                SystemInfoUtils.stringFieldOffset(byteWriter, settings.sessionId),
                SystemInfoUtils.stringFieldOffset(byteWriter, deviceInfo.deviceId),
                SystemInfoUtils.stringFieldOffset(byteWriter, deviceInfo.language)
        ));
        return writerBytes(byteWriter);
    }

    @Override
    public void setListener(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // Level 9 is the strongest compression, and nowrap true emits raw deflate data with no
        // zlib header or trailer.
        Deflater deflater = new Deflater(9, true);
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(bufferedSink.outputStream(), deflater);
        DataOutputStream dataOutputStream = new DataOutputStream(deflaterOutputStream);
        byte[] payload = buildPayload();
        if (payload != null) {
            // Computed before any writing, and passed to the progress listener once the data is
            // written.
            String eventName = getEventName();
            CRC32 crc32 = new CRC32();
            crc32.update(payload);
            // The cast keeps the low 32 bits of the CRC32 value as a signed int.
            int value = (int) crc32.getValue();
            // Header: version, reserved byte, payload length and CRC, package name CRC,
            // version code, report kind, token and request count.
            dataOutputStream.writeByte(9);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeInt(payload.length);
            dataOutputStream.writeInt(value);
            // Resets the checksum so the same CRC32 object then covers only the package name
            // bytes.
            crc32.reset();
            crc32.update(this.getContext().getPackageName().getBytes());
            dataOutputStream.writeInt((int) crc32.getValue());
            dataOutputStream.writeInt(PackageUtils.getVersionCode(this.getContext()));
            dataOutputStream.writeByte(this.flags);
            String token = this.source.getToken();
            if (token == null) {
                token = "";
            }
            // writeBytes writes only the low byte of each char and adds no length prefix, so an
            // empty or null token adds nothing and the request count follows directly.
            dataOutputStream.writeBytes(token);
            dataOutputStream.writeInt(this.source.getRequestCount());
            dataOutputStream.write(payload);
            dataOutputStream.flush();
            // finish writes the remaining deflated data into the sink without closing it, and end
            // frees the deflater's native memory.
            deflaterOutputStream.finish();
            deflater.end();
            // The size reported is the number of bytes currently held in the sink's buffer.
            long size = bufferedSink.buffer().size();
            UploadCallback callback = this.callback;
            if (callback != null) {
                ProgressListener listener = callback.getProgressListener();
                if (listener != null) {
                    listener.onStep(eventName, size);
                }
            }
            // Pushes the buffered bytes on to the underlying sink after the listener has been
            // told.
            bufferedSink.flush();
        }
    }


    /**
     * Needs the snapshot from buildHeader and a cipher set up for encryption; the signature is
     * encrypted with the same key and IV as the part bodies. Any exception while encrypting or
     * finishing gives an empty array, which buildPayload then writes with length 0.
     */
    public final byte[] encryptMeta(Cipher cipher) {
        FlatBufferBuilder byteWriter = new FlatBufferBuilder();
        ClientInfo.Settings2 settings = snapshot.settings;
        // The current time is captured here, when the block is built, and the trailing zero
        // arguments are fixed values for every report.
        int settingsOffset = Function.create(
                byteWriter,
                SystemInfoUtils.stringFieldOffset(byteWriter, settings.path),
                settings.secure,
                settings.version,
                settings.flavor,
                SystemInfoUtils.stringFieldOffset(byteWriter, settings.carrier),
                SystemInfoUtils.stringFieldOffset(byteWriter, settings.region),
                SystemInfoUtils.stringFieldOffset(byteWriter, settings.locale),
                System.currentTimeMillis(),
                settings.port,
                settings.networkType,
                settings.rooted,
                SystemInfoUtils.stringFieldOffset(byteWriter, Build.VERSION.RELEASE),
                settings.compressed,
                settings.verbose,
                0L,
                0L,
                0
        );
        ClientInfo.DeviceInfo deviceInfo = snapshot.device;
        List<String> abiList = deviceInfo.abiList;
        // Stays 0 when the ABI list is null, and that 0 is passed as the vector offset to
        // DeviceTable.create.
        int abiVector = 0;
        if (abiList != null) {
            int size = abiList.size();
            // The string offsets must exist before createVector starts the vector, so they are
            // created first in this loop.
            int[] abiOffsets = new int[size];
            for (int i = 0; i < size; i++) {
                abiOffsets[i] = SystemInfoUtils.stringFieldOffset(byteWriter, abiList.get(i));
            }
            abiVector = DeviceTable.createVector(byteWriter, abiOffsets);
        }
        int deviceOffset = DeviceTable.create(
                byteWriter,
                SystemInfoUtils.stringFieldOffset(byteWriter, StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                SystemInfoUtils.stringFieldOffset(byteWriter, deviceInfo.brand),
                SystemInfoUtils.stringFieldOffset(byteWriter, deviceInfo.board),
                deviceInfo.screenWidth,
                deviceInfo.screenHeight,
                deviceInfo.densityDpi,
                abiVector,
                SystemInfoUtils.stringFieldOffset(byteWriter, deviceInfo.cpuInfo),
                SystemInfoUtils.stringFieldOffset(byteWriter, deviceInfo.timezone)
        );
        ClientInfo.LogFlags logFlags = snapshot.flags;
        int flagsOffset = Callback3.create(
                byteWriter,
                0,
                logFlags.mode,
                logFlags.level,
                0,
                logFlags.mask
        );
        // The signature goes into the table only as Base64 text of its encrypted bytes.
        byte[] signature = SystemInfoUtils.buildSignature(this);
        try {
            byteWriter.finish(DecimalRounder.create(byteWriter, settingsOffset, deviceOffset, flagsOffset, SystemInfoUtils.stringFieldOffset(byteWriter, Base64.encodeToString(cipher.doFinal(signature), 3))));
            return writerBytes(byteWriter);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    @Override
    public String getEventName() {
        String appId;
        // When the companion check succeeds, the fallback name replaces the variant-based choice.
        if (ChannelInfo.isCompanionInstalled(app.context.AppInfo.getContext())) {
            appId = ChannelInfo.getFallbackName();
        } else {
            // Variant 0 and any value other than 1 both give the app id.
            int i = this.variant;
            if (i == 0) {
                appId = this.appInfo.getAppId();
            } else if (i == 1) {
                appId = this.appInfo.getSignature();
            } else {
                appId = this.appInfo.getAppId();
            }
        }
        return appId;
    }
}
