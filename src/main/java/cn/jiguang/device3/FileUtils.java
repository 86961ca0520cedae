/*
 * File helpers for the app's private files directory, plus a reversible text encoding. encodeText
 * puts a marker string in front and XORs every char with 0x7d0. isEncoded un-XORs the leading
 * chars and compares them with the marker, and decodeText strips the marker and un-XORs the rest.
 * appendEncodedText appends XORed text directly to an already encoded file, and otherwise rewrites
 * the whole content encoded through writeEncodedText and writeBytes. Most methods catch Throwable
 * and report failure as null or false instead of throwing.
 */
package cn.jiguang.device3;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.log2.Logger2;
import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FileUtils {

	/**
	 * 获取 / /[AppName]/files/filename文件
	 *
	 * @param ctx
	 * @param filename
	 * @return
	 */
	public static File getFileInDir(Context ctx, String filename) {
		// Returns null when the context or its files directory is missing. appendTextInDir passes
		// that null on, and appendEncodedText then rejects it.
		if (ctx != null) {
			File dir = ctx.getFilesDir();
			if (dir != null) {
				return new File(dir, filename);
			}
		}

		Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + filename);
		return null;
	}

	/**
	 * 获取文件列表中最近更新过的一个
	 *
	 * @param files
	 * @return
	 */
	public static File getLatestFile(File[] files) {
		if (files == null || files.length == 0) {
			return null;
		}

		File latest = null;
		for (File file : files) {
			// Before any file is picked the bar is 0, so a file whose lastModified is 0 is never
			// chosen. If every file reads 0, the result is null. On equal times the earlier file
			// in the array wins.
			long prevTime = latest != null ? latest.lastModified() : 0;
			if (file.lastModified() > prevTime) {
				latest = file;
			}
		}
		return latest;
	}

	/**
	 * 读取二进制流并解码为字符串
	 *
	 * @param in
	 * @return null表示读取时发生 {@link Throwable}
	 */
	public static String readDecodedString(InputStream in) {
		byte[] bytes = readBytes(in);
		if (bytes == null) {
			return null;
		}

		try {
			// Decodes using the charset named by the decrypted string. An unknown name throws, and
			// the exception is logged with null returned.
			String text = new String(bytes, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			return decodeText(text);
		} catch (Throwable e) {
			Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
		}
		return null;
	}

	/**
	 * 删除文件
	 * @param file
	 */
	public static void deleteFile(File file){
		try {
			if (file != null && file.exists()) {
				file.delete();
				// The result of delete is ignored, so this debug line is logged even when the
				// deletion failed.
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + file.getPath());
			}
		}catch (Throwable e) {

		}
	}

	public static boolean appendText(File file, String text) {
		// Empty text also counts as a failure. The log tag and message depend on whether the file
		// or the text was the problem.
		if (file == null || file.isDirectory() || TextUtils.isEmpty(text)) {
			boolean invalidFile = file == null || file.isDirectory();
			Logger2.warnForced(invalidFile ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					invalidFile ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			return false;
		}

		FileWriter fw = null;
		try {
			ensureFileExists(file);
			// Appends the text as plain text, not encoded, using FileWriter's default charset.
			fw = new FileWriter(file, true);
			fw.write(text);
		} catch (Throwable e) {
			Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
			return false;
		} finally {
			IoUtils.closeQuietly(fw);
		}

		return true;
	}
	
	/**
	 * 在/ /[AppName]/files/目录下文件写入编码后的字符串
	 *
	 * @param context
	 * @param filename
	 * @param text
	 * @return
	 */
	public static boolean appendTextInDir(Context context, String filename, String text) {
		File f = getFileInDir(context, filename);
		return appendEncodedText(f, text);
	}

	/**
	 * 将byte写入文件中
	 * @param file
	 * @param bytes
	 * @return
	 */
	public static boolean writeBytes(File file, byte[] bytes) {
		if (file == null || file.isDirectory()) {
			Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			return false;
		}
		FileOutputStream fos = null;
		try {
			if (bytes == null) {
				// A null array becomes empty, so the file is truncated to zero length because
				// FileOutputStream overwrites.
				bytes = new byte[0];
			}
			ensureFileExists(file);
			fos = new FileOutputStream(file);
			fos.write(bytes);
		} catch (Throwable e) {
			Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
			return false;
		} finally {
			IoUtils.closeQuietly(fos);
		}

		return true;
	}

	/**
	 * 文件内容是否是被加密过的
	 * @param text
	 * @return
	 */
	public static boolean isEncoded(String text) {
		boolean encoded = false;
		try {
			if (TextUtils.isEmpty(text)) {
				return false;
			}
			
			char[] textChars = text.toCharArray();
			char[] notMatch = new char[StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()];
			// The text must be strictly longer than the marker. Only the first marker-length chars
			// are un-XORed and compared. A string that holds only an encoded marker, as
			// encodeText("") produces, is therefore reported as not encoded.
			if (textChars.length <= StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()) {
				return false;
			}
			for (int i = 0; i < StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length(); ++i) {
				notMatch[i] = (char) (textChars[i] ^ 0x7d0);
			}
			encoded = StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(new String(notMatch));
		} catch (Throwable e) {
			// ignore
		}
		return encoded;
	}

	/**
	 * 按规则列出目录中的文件：它先将传入的rules应用到起始目录dir，
	 * 如果达到最后一层规则，则列出此目录下符合rule的文件；否则筛选文件夹并递归执行后一个规则，
	 * 直到没有剩余规则。如果没有找到符合条件的文件，返回null
	 * @param dir
	 * @param rules 如果没有规则，或者只有一个null规则，则列出目录下所有文件
	 * @return
	 */
	public static File[] listFilesFiltered(File dir, FileFilter... rules) {
		if (dir == null || !dir.exists() || !dir.isDirectory()) {
			return null;
		}

		// With no rules, or a single null rule, every entry of dir is returned.
		if (rules == null || rules.length == 0 || rules.length == 1 && rules[0] == null) {
			return dir.listFiles();
		}

		if (rules.length == 1) {
			return dir.listFiles(rules[0]);
		}

		// Applies the rules level by level: each rule runs against every entry gathered by the
		// previous rule. For example, rules (directories named "a", FILES_ONLY) from /root first
		// collect /root/a and then the files inside it. listFiles on a plain file returns null and
		// is skipped.
		List<File> fileCollection = new LinkedList<File>();
		fileCollection.add(dir);
		for (FileFilter rule : rules) {
			final List<File> collectedTotal = new LinkedList<File>();
			for (File path : fileCollection) {
				File[] collectedInThisPath = (rule != null ? path.listFiles(rule) : path.listFiles());
				if (collectedInThisPath != null && collectedInThisPath.length > 0) {
					Collections.addAll(collectedTotal, collectedInThisPath);
				}
			}

			// If a level finds nothing, the result is null. This path never yields an empty array,
			// while the single-rule branch can.
			if (collectedTotal.isEmpty()) {
				return null;
			}
			fileCollection = collectedTotal;
		}

		return fileCollection.toArray(new File[0]);
	}
	
	/**
	 * new File(null) throws NullPointerException, which is caught here and turned into null.
	 */
	public static File[] listFilesFiltered(String dir, FileFilter... rules) {
		try {
			return listFilesFiltered(new File(dir), rules);
		} catch (Throwable e) {
			// ignore
		}
		return null;
	}

	/**
	 * 按文件类型和文件名过滤文件/文件夹
	 */
	public static class FileFilterRule implements FileFilter {
		public static final FileFilterRule FILES_ONLY       = new FileFilterRule(true,  false);
		public static final FileFilterRule DIRECTORIES_ONLY = new FileFilterRule(false, true);

		public final boolean filesOnly;
		public final boolean dirsOnly;
		public final String  namePart;
		public final int     matchMode;

		public static FileFilterRule exactNameFilter(String name) {
			// dirsOnly is true with match mode 3, so only directories whose name is exactly name
			// pass.
			return new FileFilterRule(false, true, name, 3);
		}

		/**
		 * 过滤文件或者目录
		 * @param filesOnly
		 * @param dirsOnly
		 */
		public FileFilterRule(boolean filesOnly, boolean dirsOnly) {
			this.filesOnly = filesOnly;
			this.dirsOnly = dirsOnly;
			namePart = null;
			matchMode = 0;
		}

		/**
		 * 过滤文件或者目录
		 * @param fileOnly true表示只接受文件
		 * @param dirOnly true表示只接受目录
		 * @param nameFilter 为空字符串或者null时不按文件名过滤
		 * @param matchMode 文件名匹配模式：1 前缀，2 后缀，3 相等，4 包含
		 */
		public FileFilterRule(boolean fileOnly, boolean dirOnly, String nameFilter, int matchMode) {
			namePart = nameFilter;
			this.matchMode = matchMode;
			filesOnly = fileOnly;
			dirsOnly = dirOnly;
		}

		@Override
		public boolean accept(File pathname) {
			// Type checks run before the name check. Setting both flags rejects everything,
			// because nothing is both a file and a directory.
			if (filesOnly && !pathname.isFile()) {
				return false;
			}

			if (dirsOnly && !pathname.isDirectory()) {
				return false;
			}

			if (TextUtils.isEmpty(namePart)) {
				return true;
			}

			switch (matchMode) {
				case 1:
					return pathname.getName().startsWith(namePart);

				case 2:
					return pathname.getName().endsWith(namePart);

				case 3:
					return pathname.getName().equals(namePart);

				case 4:
					return pathname.getName().contains(namePart);

				default:
					// Unknown modes reject. Mode 0 from the two-argument constructor never gets
					// here, because its namePart is null.
					return false;
			}
		}
	}

	/**
	 * 按字符异或操作
	 * @param text
	 * @return
	 */
	public static String xorText(String text) {
		try {
			if (TextUtils.isEmpty(text)) {
				return text;
			}

			char[] textArr = text.toCharArray();
			for (int i = 0; i < textArr.length; ++i) {
				// XOR with 0x7d0 is its own inverse. 'A' (0x41) becomes 0x791, and applying it
				// again gives back 0x41, which is why decoding reuses this method.
				textArr[i] ^= 0x7d0;
			}
			return new String(textArr);
		} catch (Throwable e) {
			// ignore
		}
		return text;
	}

	/**
	 * 确保文件存在
	 * @param file
	 */
	public static void ensureFileExists(File file) {
		if (file == null || file.exists()) {
			return;
		}

		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) {
			// The results of mkdirs and createNewFile are not checked. A failure shows up only
			// when a stream is later opened on the file.
			dir.mkdirs();
		}

		try {
			file.createNewFile();
		} catch (Throwable e) {
			// ignore
		}
	}

	/**
	 * 追加文本，如果原文件未编码则全部重新编码
	 * @param file
	 * @param text
	 * @return
	 */
	public static boolean appendEncodedText(File file, String text) {
		if (file == null || file.isDirectory() || TextUtils.isEmpty(text)) {
			boolean invalidFile = file == null || file.isDirectory();
			Logger2.warnForced(invalidFile ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					invalidFile ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			return false;
		}

		FileWriter fw = null;
		try {
			ensureFileExists(file);
			// Reads with the default charset. If the read fails, new String(null) throws, and the
			// catch turns that into false. A file created just now reads as empty, so it takes the
			// rewrite branch.
			String content = new String(readFileBytes(file));
			if (isEncoded(content)) {
				// The file already has its marker, so only the new text is XORed and no second
				// marker is added. Decoding the whole file then strips one marker and un-XORs
				// everything after it.
				fw = new FileWriter(file, true);
				fw.write(xorText(text));
			} else {
				final String filePath = file.getPath();
				// A plain file is replaced by one encoded string made of old content plus new
				// text. For example, "ab" plus "c" is written as encodeText("abc").
				file.delete();
				
				file = new File(filePath);
				ensureFileExists(file);
				writeEncodedText(file, new StringBuilder(content).append(text).toString());
			}
		} catch (Throwable e) {
			Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
			return false;
		} finally {
			IoUtils.closeQuietly(fw);
		}

		return true;
	}

	/**
	 * 读取二进制流，如果出错则返回null
	 * @param in
	 * @return
	 */
	public static byte[] readBytes(InputStream in) {
		if (in == null) {
			return null;
		}
		byte[] result = null;
		try {
			// Any error is logged and null is returned.
			result = IoUtils.readAvailable(in);
		} catch (Throwable e) {
			Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
		}
		return result;
	}

	/**
	 * 文件编码：在文件头插入标记，然后按字符异或操作
	 * @param text
	 * @return
	 */
	public static String encodeText(String text) {
		try {
			// A null text makes the StringBuilder constructor throw, and the catch then returns
			// null unchanged.
			StringBuilder sb = new StringBuilder(text);
			// The marker goes in before the XOR, so it is XORed too, which is what isEncoded
			// reverses.
			sb.insert(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			text = xorText(sb.toString());
		} catch (Throwable e) {
			
		}
		return text;
	}

	/**
	 * 写入文件，对字符串进行编码
	 * @param file
	 * @param text
	 * @return
	 */
	public static boolean writeEncodedText(File file, String text) {
		try {
			// A null text passes null to writeBytes, which writes an empty file.
			return writeBytes(file, text != null ? encodeText(text).getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : null);
		} catch (Throwable e) {
			Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
		}
		return false;
	}

	/**
	 * 读文件，如果出错则返回null
	 * @param file
	 * @return
	 */
	public static byte[] readFileBytes(File file){
		if(file!=null
				&&file.exists()
				&&!file.isDirectory()){
			FileInputStream fileInputStream=null;
			try {
				fileInputStream=new FileInputStream(file);
				// The finally block closes the stream even after the return value has been
				// computed.
				return IoUtils.readAvailable(fileInputStream);
			}catch (Throwable e){
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
			}finally {
				IoUtils.closeQuietly(fileInputStream);
			}
		}
		return null;
	}

	/**
	 * 读取文件内容并解码，如果出错则返回null
	 * @param file
	 * @return
	 */
	public static String readDecodedText(File file){
		byte[] bytes=readFileBytes(file);
		if(bytes==null){
			return null;
		}
		try {
			// Only an unsupported charset name is caught here. Other failures propagate.
			return decodeText(new String(bytes, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
		} catch (UnsupportedEncodingException e) {
			Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
			return null;
		}
	}

	/**
	 * 解码字符串
	 * @param text
	 * @return
	 */
	public static String decodeText(String text) {
		try {
			if (TextUtils.isEmpty(text)) {
				return text;
			}
			if (isEncoded(text)) {
				// Drops marker-length chars and un-XORs the rest. Text without the marker is
				// returned as it is, so plain files still read correctly.
				text = xorText(text.substring(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()));
			}
		} catch (Throwable e) {
			// ignore
		}
		return text;
	}
	/**
	 * 文件递归删除
	 * @param dir
	 */
	public static void deleteRecursively(File dir) {
		if (dir == null || !dir.exists()) {
			return;
		}

		// Children are deleted depth-first before their directory, because File.delete fails on a
		// directory that is not empty.
		if (dir.isDirectory()) {
			File[] subs = dir.listFiles();
			if (subs != null) {
				for (File sub : subs) {
					deleteRecursively(sub);
					sub.delete();
				}
			}
		}

		dir.delete();
	}

	
}
