/*
 * Decodes incoming packets and routes them. decodePacket splits off a 20-byte header, which is
 * shorter than the 24-byte header PacketBuilder writes. It then decrypts the remaining bytes with
 * the supplied key, or with PacketBuilder.getCryptKey when the supplied key is empty, and returns
 * the header with a ByteBuffer over the plain body. dispatchPacket sends packets whose uid fits
 * the local report time to ActionDispatcher and hands all others, still raw, to PeerManager.
 */
package cn.jiguang.packet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.identity2.CryptoUtils;
import cn.jiguang.identity2.SecondaryCipher;

import cn.jiguang.keepalive.ActionDispatcher;
import cn.jiguang.peer.PeerManager;
import cn.jiguang.log2.Logger2;
import cn.jiguang.report5.ReportUtils;

import app.ui.splash.progress.StringDecryptor;

import java.nio.ByteBuffer;

public class PacketHandler {
	public static Pair<PacketHeader, ByteBuffer> decodePacket(Context context, byte[] bytes, String str)  {
		if (bytes.length < 20) {
			Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
			return null;
		}
		byte[] headerBytes = new byte[20];
		System.arraycopy(bytes, 0, headerBytes, 0, headerBytes.length);
		PacketHeader header = new PacketHeader(false, headerBytes);
		Logger2.debugNoForce(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + header.toString());

		// bodyLength counts the 20 header bytes too, so 84 gives 64 body bytes. If it exceeds the
		// array length, the arraycopy below throws; dispatchPacket catches that.
		int bodyLen = header.bodyLength - 20;
		if (bodyLen < 0)  {
			Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
			return null;
		}
		Logger2.verbose(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + bodyLen);

		if (TextUtils.isEmpty(str)) {
			str = PacketBuilder.getCryptKey(context);
		}
		byte[] body = new byte[bodyLen];
		System.arraycopy(bytes, 20, body, 0, body.length);
		ByteBuffer wBuf;
		if (!TextUtils.isEmpty(str)) {
			try {
				// The cipher choice must mirror encryptPacket's; the algorithm byte is read from
				// offset 4 of the header.
				if (header.algorithm == 2) {
					body = new SecondaryCipher().decrypt(body, str);
				} else {
					body = CryptoUtils.aesTransform(body, str, str.substring(0, 16), false);
				}
				wBuf = ByteBuffer.wrap(body);
			} catch (Exception e2) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + e2.getMessage());
				return null;
			}
		} else {
			System.arraycopy(bytes, 20, body, 0, body.length);
			wBuf = ByteBuffer.wrap(body);
		}
		return new Pair(header, wBuf);
	}

	public static boolean dispatchPacket(Context context, byte[] bytes) {
		try {
			Pair<PacketHeader, ByteBuffer> decoded = decodePacket(context, bytes,"");
			if (decoded != null) {
				long lastReportTime = ReportUtils.getLastReportTime(context);
				long uid = ((PacketHeader) decoded.first).uid;
				// A packet is handled locally when either side is 0 or the two match. Otherwise
				// the original undecoded bytes go to PeerManager. Both paths return true; false
				// means decoding gave null or something threw.
				if (lastReportTime == 0 || uid == 0 || lastReportTime == uid) {
					ActionDispatcher.getInstance().dispatchMessage(context, (PacketHeader) decoded.first, (ByteBuffer) decoded.second);
					return true;
				}
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
				PeerManager.getInstance().handleReply(context, uid, bytes);
				return true;
			}
		} catch (Throwable th) {
			Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + th.getMessage());
		}
		return false;
	}
}
