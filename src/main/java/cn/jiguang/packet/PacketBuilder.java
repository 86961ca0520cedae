/*
 * Builds outgoing binary packets with OutputDataBuffer and reads the length-prefixed strings that
 * the reply parsers use. The handshake, login, register and data builders start with a 24-byte
 * header: a 16-bit length placeholder, a type byte, a code byte, a 64-bit rid, a 32-bit session id
 * and a 64-bit uid (2+1+1+8+4+8). The real length is patched in once the body is written.
 * buildDataPacket then passes the result to encryptPacket. encryptPacket derives its key from the
 * last report time, or from a random session id kept for the whole process.
 */
package cn.jiguang.packet;

import android.content.Context;

import cn.jiguang.identity2.CryptoUtils;
import cn.jiguang.identity2.SecondaryCipher;
import cn.jiguang.internal.JConstants;

import cn.jiguang.log2.Logger2;
import cn.jiguang.output.OutputDataBuffer;
import cn.jiguang.report5.ReportUtils;

import app.ui.splash.progress.StringDecryptor;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import org.json.JSONArray;
import org.json.JSONObject;

public class PacketBuilder {
	/**
	 * Once generated it is cached in this static field, so register packets and the fallback crypt
	 * key share the same value.
	 */
	public static Integer randomSessionId = null;

	public static int getRandomSessionId() {
		if (randomSessionId != null) {
			return randomSessionId;
		}
		// Math.abs leaves Integer.MIN_VALUE negative, so the id is non-negative except for that
		// single draw.
		randomSessionId = Math.abs(new SecureRandom().nextInt());
		return randomSessionId;
	}

	public static String getCryptKey(Context context) {
		long lastReportTime = ReportUtils.getLastReportTime(context);
		// A positive last report time wins; with none recorded, the key is built from the random
		// session id instead.
		if (lastReportTime > 0) {
			return CryptoUtils.buildTimeToken(lastReportTime);
		}
		return CryptoUtils.buildTimeToken(getRandomSessionId());
	}

	public static String readString(ByteBuffer byteBuffer) {
		// The length is a signed short read outside the try. A negative length or too few
		// remaining bytes throws out of this method to the caller. Only a failure to build the
		// String returns null.
		byte[] bytes = new byte[byteBuffer.getShort()];
		byteBuffer.get(bytes);
		try {
			return new String(bytes, StringDecryptor.decrypt(new byte[0], new byte[0]));
		} catch (Throwable th) {
			return null;
		}
	}

	/**
	 * No 24-byte header and no length patching here: just the four fields in order.
	 */
	public static byte[] buildSimplePacket(int shortValue, byte byteValue, long longValue, String text) {
		OutputDataBuffer writer = new OutputDataBuffer(20480);
		writer.writeU16(shortValue);
		writer.writeU8(byteValue);
		writer.writeU64(longValue);
		writer.writeString(text);
		return writer.toByteArray();
	}

	public static byte[] buildHandshakePacket(long rid, int sessionId, long uid, short shortField, int byteField) {
		OutputDataBuffer writer = new OutputDataBuffer(20480);
		writer.writeU16(0);
		writer.writeU8(6);
		writer.writeU8(2);
		writer.writeU64(rid);
		writer.writeU32((long) sessionId);
		writer.writeU64(uid);
		writer.writeU32((long) shortField);
		writer.writeU8(byteField);
		// Runs after every field is written, so the value taken from writer.current() lands in the
		// two placeholder bytes at offset 0. Moving it earlier would leave later fields out of the
		// length.
		writer.writeU16At(writer.current(), 0);
		return writer.toByteArray();
	}

	/**
	 * The strings are written in the order firstText, secondText, thirdText, which differs from
	 * their order in the parameter list.
	 */
	public static byte[] buildLoginPacket(long rid, long uid, String firstText, String thirdText, String secondText, long u32Value, byte byteValue, int u8Value, String fourthText, String fifthText, String sixthText, String seventhText, int lastValue) {
		OutputDataBuffer writer = new OutputDataBuffer(20480);
		writer.writeU16(0);
		writer.writeU8(24);
		writer.writeU8(1);
		writer.writeU64(rid);
		writer.writeU32(0L);
		writer.writeU64(uid);
		writer.writeU8(97);
		writer.writeU8(0);
		writer.writeU16(0);
		writer.writeString(firstText);
		writer.writeString(secondText);
		writer.writeString(thirdText);
		writer.writeU8(0);
		writer.writeU32(u32Value);
		writer.writeU8(byteValue);
		writer.writeU8(u8Value);
		writer.writeString(fourthText);
		writer.writeString(fifthText);
		writer.writeString(sixthText);
		writer.writeString(seventhText);
		writer.writeU8(lastValue);
		writer.writeU16At(writer.current(), 0);
		return writer.toByteArray();
	}

	public static byte[] buildRegisterPacket(long rid, String firstText, String secondText, String thirdText, String fourthText, long u32Value, String fifthText) {
		// Register packets put the random session id in the header's session field and a uid of 0.
		// Data packets use JConstants.tcpSessionId and a real uid.
		int sessionId = getRandomSessionId();
		OutputDataBuffer writer = new OutputDataBuffer(20480);
		writer.writeU16(0);
		writer.writeU8(24);
		writer.writeU8(0);
		writer.writeU64(rid);
		writer.writeU32((long) sessionId);
		writer.writeU64(0L);
		writer.writeString(firstText);
		writer.writeString(secondText);
		writer.writeString(thirdText);
		writer.writeU8(0);
		writer.writeString(fourthText);
		writer.writeU32(u32Value);
		writer.writeString(fifthText);
		writer.writeU16At(writer.current(), 0);
		return writer.toByteArray();
	}

	public static byte[] buildReportPacket(long leadingId, String value, long[] ids) {
		OutputDataBuffer writer = new OutputDataBuffer(20480);
		JSONObject json = new JSONObject();
		try {
			json.put(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
			JSONArray array = new JSONArray();
			// leadingId goes in only when ids is non-null. For example, leadingId 5 with ids {7,
			// 8} gives [5,7,8], while null ids gives an empty array and drops leadingId.
			if (ids != null) {
				array.put(leadingId);
				for (long id : ids) {
					array.put(id);
				}
			}
			json.put(StringDecryptor.decrypt(new byte[0], new byte[0]), array);
			Logger2.debugNoForce(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + array.toString());
			// The result is one length-prefixed JSON string with no header; any JSON or writer
			// error returns null.
			writer.writeString(json.toString());
			return writer.toByteArray();
		} catch (Throwable th) {
			Logger2.warnForced(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + th);
			return null;
		}
	}

	public static byte[] buildDataPacket(Context context, int code, int type, long rid, byte[] body, long uid) {
		byte[] packet;
		OutputDataBuffer writer = new OutputDataBuffer(20480);
		writer.writeU16(0);
		writer.writeU8(type);
		writer.writeU8(code);
		writer.writeU64(rid);
		writer.writeU32((long) JConstants.tcpSessionId);
		// A uid of 0 means "use the last report time", the same value that getCryptKey prefers for
		// the key.
		if (uid == 0) {
			uid = ReportUtils.getLastReportTime(context);
		}
		writer.writeU64(uid);
		writer.writeBytes(body);
		writer.writeU16At(writer.current(), 0);
		packet = writer.toByteArray();
		// Returns null when encryption fails, so callers must handle a null packet.
		return encryptPacket(context, packet);
	}

	// Encrypts everything after the 24-byte header and rewrites the length and algorithm bytes
	public static byte[] encryptPacket(Context context, byte[] packet) {
		if (packet == null || packet.length == 0) {
			return packet;
		}
		// A non-empty packet must be at least 24 bytes long. A shorter one makes this size
		// negative and throws before the try is reached.
		byte[] body = new byte[(packet.length - 24)];
		byte[] header = new byte[24];
		System.arraycopy(packet, 0, header, 0, header.length);
		System.arraycopy(packet, 24, body, 0, body.length);
		String cryptKey = getCryptKey(context);
		try {
			byte[] encrypted;
			byte algorithm = JConstants.tcpAlgorithm;
			// Algorithm 2 selects SecondaryCipher; every other value uses AES, with the first 16
			// characters of the key as the third argument. A key shorter than 16 characters throws
			// inside the try and yields null.
			if (algorithm == 2) {
				encrypted = new SecondaryCipher().encrypt(body, cryptKey);
			} else {
				encrypted = CryptoUtils.aesTransform(body, cryptKey, cryptKey.substring(0, 16), true);
			}
			byte[] result = new byte[(encrypted.length + 24)];
			System.arraycopy(header, 0, result, 0, header.length);
			System.arraycopy(encrypted, 0, result, 24, encrypted.length);
			// The length must be rewritten because the ciphertext size differs from the plain body
			// size. It is stored big-endian, then the top bit is set, which PacketHeader masks off
			// with 32767. For example, 300 bytes gives 0x01 0x2C, and byte 0 then becomes 0x81.
			// Lengths of 32768 or more would overlap that bit.
			result[0] = (byte) (result.length >>> 8 & 255);
			result[1] = (byte) (result.length & 255);
			result[0] = (byte) (result[0] | 128);
			// Offset 4 is the first byte of the rid field. Overwriting it with the algorithm is
			// what lets decodePacket pick the matching cipher from header.algorithm.
			result[4] = algorithm;
			return result;
		} catch (Exception e) {
			Logger2.warnForced(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + e);
			Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
			return null;
		}
	}

	public static byte[] buildJsonPacket(String value, long[] ids) {
		OutputDataBuffer writer = new OutputDataBuffer(20480);
		JSONObject json = new JSONObject();
		try {
			json.put(StringDecryptor.decrypt(new byte[0], new byte[0]), value);
			JSONArray array = new JSONArray();
			// Same layout as buildReportPacket but with no leading id; null ids yields an empty
			// array.
			if (ids != null) {
				for (long id : ids) {
					array.put(id);
				}
			}
			json.put(StringDecryptor.decrypt(new byte[0], new byte[0]), array);
			writer.writeString(json.toString());
			return writer.toByteArray();
		} catch (Throwable th) {
			Logger2.warnForced(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + th);
			return null;
		}
	}

	public static byte[] buildShortStringPacket(short firstValue, short secondValue, String text) {
		OutputDataBuffer writer = new OutputDataBuffer(20480);
		writer.writeU8(firstValue);
		writer.writeU8(secondValue);
		writer.writeString(text);
		return writer.toByteArray();
	}
}
