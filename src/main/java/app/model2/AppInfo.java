/*
 * Holds a parcelable snapshot of one installed package: its name, label, version, signature
 * hashes, source path, APK size and several byte-sized flag and status fields. AppInfoCreator
 * builds instances in two ways: from a Parcel through the Parcel constructor, or from a
 * PackageManager PackageInfo through fromPackageInfo. The Parcel constructor and writeToParcel
 * must handle fields in exactly the same order. cacheTime, dataSize and tickets are never
 * parceled, so a round trip resets them to -1, -1 and null.
 */
package app.model2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import app.data.entity.NextInfo;

import sdk.util.ParcelHelper;
import sdk.util.SignatureUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AppInfo implements Parcelable {
  /**
   * -1 means not yet set, and every copy rebuilt from a Parcel carries -1 here because the field
   * is not written.
   */
  public long cacheTime = -1L;
  public NextInfo next;
  /**
   * fromPackageInfo fills this with the hashes returned by SignatureUtils.getSignatureHashes, and
   * the installer check runs against that list.
   */
  public List<String> permissions;
  public long dataSize = -1L;
  public byte[] digest;
  public int fileSize;
  /**
   * Bit field set by fromPackageInfo: bit 1 when ApplicationInfo has FLAG_SYSTEM, bit 2 when the
   * installer string is in permissions, so both together give 3.
   */
  public byte flags;
  public ArrayList<CertEntry> tickets;
  public byte installFlags;
  public String label;
  public String packageName;
  public int size;
  public String sourceDir;
  public byte status;
  public boolean system;
  public Ticket ticket;
  public String signature;
  public long updateTime;
  public long versionCode;
  public String versionName;

  public static final class CertEntry implements Parcelable {
    public String name;
    public byte[] certBytes;
    public long version;

    public CertEntry() {
    }

    /**
     * Reads name, version and then certificate bytes, the order writeToParcel writes them;
     * changing one side alone misaligns every later read.
     */
    public CertEntry(Parcel in) {
      this();
      this.setName(in.readString());
      this.setVersion(in.readLong());
      this.setCertBytes(in.createByteArray());
    }

    public final String getName() {
      return name;
    }

    public final void setName(String name) {
      this.name = name;
    }

    public final long getVersion() {
      return version;
    }

    public final void setVersion(long version) {
      this.version = version;
    }

    public final byte[] getCertBytes() {
      return certBytes;
    }

    public final void setCertBytes(byte[] certBytes) {
      this.certBytes = certBytes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(getName());
      dest.writeLong(getVersion());
      dest.writeByteArray(getCertBytes());
    }
    
    @Override
    public int describeContents() {
      return 0;
    }

    public static final class CertEntryCreator implements Creator<CertEntry> {
      public CertEntryCreator() {
      }

      public CertEntryCreator(DefaultConstructorMarker marker) {
        this();
      }

      @Override
      public CertEntry[] newArray(int i) {
        return new CertEntry[i];
      }

      @Override
      public CertEntry createFromParcel(Parcel in) {
        return new CertEntry(in);
      }
    }
   
    /**
     * Android rebuilds CertEntry objects from a Parcel through this public static CREATOR field.
     */
    public static final CertEntryCreator CREATOR =
        new CertEntryCreator(null);
  }

  public final byte getFlags() {
    return flags;
  }

  public final void setFlags(byte flags) {
    this.flags = flags;
  }

  public final long getCacheTime() {
    return cacheTime;
  }

  public final void setCacheTime(long cacheTime) {
    this.cacheTime = cacheTime;
  }

  public final NextInfo getNext() {
    return next;
  }

  public final void setNext(NextInfo next) {
    this.next = next;
  }

  public final long getDataSize() {
    return dataSize;
  }

  public final int getSize() {
    return size;
  }

  public final void setSize(int size) {
    this.size = size;
  }

  public final String getLabel() {
    return label;
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  public final String getPackageName() {
    return packageName;
  }

  public final void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public final List<String> getPermissions() {
    return permissions;
  }

  public final void setPermissions(List<String> permissions) {
    this.permissions = permissions;
  }

  public final long getVersionCode() {
    return versionCode;
  }

  public final void setVersionCode(long versionCode) {
    this.versionCode = versionCode;
  }

  public final String getVersionName() {
    return versionName;
  }

  public final void setVersionName(String versionName) {
    this.versionName = versionName;
  }

  public final boolean isSystem() {
    return system;
  }

  public final void setSystem(boolean system) {
    this.system = system;
  }

  public final long getUpdateTime() {
    return updateTime;
  }

  public final void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }

  public final String getSignature() {
    return signature;
  }

  public final void setSignature(String signature) {
    this.signature = signature;
  }

  public final byte[] getDigest() {
    return digest;
  }

  public final void setDigest(byte[] digest) {
    this.digest = digest;
  }

  public final String getSourceDir() {
    return sourceDir;
  }

  public final void setSourceDir(String sourceDir) {
    this.sourceDir = sourceDir;
  }

  public final Ticket getTicket() {
    return ticket;
  }

  public final void setTicket(Ticket ticket) {
    this.ticket = ticket;
  }

  public final int getFileSize() {
    return fileSize;
  }

  public final void setFileSize(int fileSize) {
    this.fileSize = fileSize;
  }

  public final ArrayList<CertEntry> getTickets() {
    return tickets;
  }

  public final void setTickets(ArrayList<CertEntry> tickets) {
    this.tickets = tickets;
  }

  public final byte getStatus() {
    return status;
  }

  public final void setStatus(byte status) {
    this.status = status;
  }

  public final byte getInstallFlags() {
    return installFlags;
  }

  public final void setInstallFlags(byte installFlags) {
    this.installFlags = installFlags;
  }

  public final void setDataSize(long dataSize) {
    this.dataSize = dataSize;
  }

  public AppInfo() {
  }

  /**
   * Reads sixteen values in the order writeToParcel writes them; a field added or moved on one
   * side only shifts every later read.
   */
  public AppInfo(Parcel in) {
    this();
    this.setPackageName(ParcelHelper.INSTANCE.readString(in));
    this.setLabel(ParcelHelper.INSTANCE.readString(in));
    this.setVersionCode(in.readLong());
    this.setVersionName(ParcelHelper.INSTANCE.readString(in));
    this.setPermissions(ParcelHelper.INSTANCE.readStringList(in));
    this.setSignature(ParcelHelper.INSTANCE.readString(in));
    // True only when the byte is exactly 1, matching the 1/0 encoding writeToParcel uses.
    this.setSystem(0 == Intrinsics.compare(in.readByte(), 1));
    this.setFlags(in.readByte());
    this.setSourceDir(ParcelHelper.INSTANCE.readString(in));
    this.setFileSize(in.readInt());
    this.setDigest(ParcelHelper.INSTANCE.readByteArray(in));
    this.setStatus(in.readByte());
    this.setInstallFlags(in.readByte());
    // Each nested parcelable is read with its own class's loader so the Parcel can instantiate
    // Ticket and NextInfo.
    this.setTicket((Ticket) ParcelHelper.INSTANCE.readParcelable(in,
        Ticket.class.getClassLoader()));
    this.setNext((NextInfo) ParcelHelper.INSTANCE.readParcelable(in,
        NextInfo.class.getClassLoader()));
    this.setUpdateTime(in.readLong());
  }

  @Override
  public String toString() {
    return super.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must mirror the Parcel constructor field for field.
    ParcelHelper.INSTANCE.writeString(getPackageName(), dest);
    ParcelHelper.INSTANCE.writeString(getLabel(), dest);
    dest.writeLong(getVersionCode());
    ParcelHelper.INSTANCE.writeString(getVersionName(), dest);
    ParcelHelper.INSTANCE.writeStringList(getPermissions(), dest);
    ParcelHelper.INSTANCE.writeString(getSignature(), dest);
    dest.writeByte(isSystem() ? (byte) 1 : (byte) 0);
    dest.writeByte(getFlags());
    ParcelHelper.INSTANCE.writeString(getSourceDir(), dest);
    dest.writeInt(getFileSize());
    ParcelHelper.INSTANCE.writeByteArray(getDigest(), dest);
    dest.writeByte(getStatus());
    dest.writeByte(getInstallFlags());
    ParcelHelper.INSTANCE.writeParcelable(getTicket(), dest);
    ParcelHelper.INSTANCE.writeParcelable(getNext(), dest);
    dest.writeLong(getUpdateTime());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final class AppInfoCreator implements Parcelable.Creator<AppInfo> {
    public AppInfoCreator() {
    }

    public AppInfoCreator(DefaultConstructorMarker marker) {
      this();
    }

    @Override
    public AppInfo[] newArray(int i) {
      return new AppInfo[i];
    }

    @Override
    public AppInfo createFromParcel(Parcel in) {
      return new AppInfo(in);
    }

    /**
     * Builds a fresh AppInfo from PackageInfo, deriving flags from FLAG_SYSTEM and from whether
     * installer appears among the signature hashes, and measuring the APK at publicSourceDir. It
     * throws through checkNotNull if SignatureUtils returns a null list or the source dir is null.
     */
    public final AppInfo fromPackageInfo(Context ctx, PackageInfo pi, boolean isSystem, String installer) {
      AppInfo appInfo = new AppInfo();
      appInfo.setPackageName(pi.packageName);
      appInfo.setLabel(pi.applicationInfo.loadLabel(ctx.getPackageManager()).toString());
      // getLongVersionCode exists only from API 28, so older releases widen the int versionCode
      // instead.
      appInfo
          .setVersionCode(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode()
              : ((long) pi.versionCode));
      appInfo.setVersionName(pi.versionName);
      appInfo.setSystem(isSystem);

      {
        // Bit 0 of ApplicationInfo.flags is FLAG_SYSTEM
        final boolean hasSystemFlag = (pi.applicationInfo.flags & 1) == 1;
        if (hasSystemFlag) {
          // OR keeps any bits already set; on a new object flags starts at 0, so this yields 1.
          appInfo.setFlags((byte) (appInfo.getFlags() | 1));
        }
      }

      final PackageInfo packageInfo = pi;

      // The list must be set before the installer lookup below, which reads it back.
      appInfo.setPermissions(SignatureUtils.INSTANCE.getSignatureHashes(packageInfo));

      List<String> permissions = appInfo.getPermissions();
      Intrinsics.checkNotNull(permissions);
      // For example, an installer string that matches one of the returned hashes turns flags 1
      // into 3 and flags 0 into 2.
      if (CollectionsKt.contains(permissions, installer)) {
        appInfo.setFlags((byte) (appInfo.getFlags() | 2));
      }

      // signature holds one hash from getPrimarySignatureHash, separate from the full hash list
      // above.
      appInfo.setSignature(SignatureUtils.INSTANCE.getPrimarySignatureHash(packageInfo));

      appInfo.setSourceDir(pi.applicationInfo.publicSourceDir);

      // Size of the APK file, kept to its low 32 bits
      String sourceDir = appInfo.getSourceDir();
      Intrinsics.checkNotNull(sourceDir);
      // File.length returns 0 when the file is missing, and the result is truncated to 32 bits:
      // 3,000,000,000 bytes becomes -1,294,967,296 as an int, and 5,000,000,000 becomes
      // 705,032,704.
      appInfo.setFileSize((int) (new File(sourceDir).length() & 0xffffffffL));

      // tickets, status and installFlags are reset explicitly, so the caller receives a known
      // starting state rather than relying on field defaults.
      appInfo.setTickets(null);

      appInfo.setStatus((byte) 0);

      appInfo.setInstallFlags((byte) 0);

      return appInfo;
    }
  }

  /**
   * Android's Parcel reads this public static CREATOR to rebuild AppInfo objects and arrays.
   */
  public static final AppInfoCreator CREATOR = new AppInfoCreator(null);
}
