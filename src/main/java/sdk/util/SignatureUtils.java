package sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import kotlin.collections.CollectionsKt;
import core.hash.HashUtils;
import core.codec.HexEncoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SignatureUtils {
    public static final SignatureUtils INSTANCE = new SignatureUtils();

    /**
     * Hashes only the first signer. The signatures field is tried first. If it is null, or reading
     * it throws (as on an empty array), API 28+ falls back to signingInfo. Returns null when
     * neither yields a hash.
     */
    public final String getPrimarySignatureHash(PackageInfo packageInfo) {
        try {
            Signature[] signatures = packageInfo.signatures;
            if(signatures != null) {
                return HexEncoder.encode(HashUtils.digest(signatures[0].toByteArray()));
            }
        } catch (Exception e) {
            ;
        }

        try {
            if(Build.VERSION.SDK_INT >= 28) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                if(signingInfo != null && signingInfo.getApkContentsSigners() != null) {
                    SigningInfo info = packageInfo.signingInfo;
                    return HexEncoder.encode(HashUtils.digest(info.getApkContentsSigners()[0].toByteArray()));
                }
            }
        } catch (Exception e) {
            ;
        }

        return (String)null;
    }

    /**
     * Returns a signature hash rather than a package name. It comes from the "android" package,
     * else from the first package listed for uid 1000, else null. Any failure in the fallback
     * gives null.
     */
    public final String getSystemPackageName(Context context) {
        List<String> list = this.getSignatureHashesForPackage(context, "android");
        if(!list.isEmpty()) {
            return (String)list.get(0);
        } else {
            try {
                // uid 1000 is the system uid
                String[] packages = context.getPackageManager().getPackagesForUid(1000);
                if(packages != null && packages.length != 0) {
                    list = this.getSignatureHashesForPackage(context, packages[0]);
                    if(!list.isEmpty()) {
                        return (String)list.get(0);
                    }
                }
            } catch (Exception e) {
                ;
            }

            return (String)null;
        }
    }

    /**
     * Returns 0 when the package is missing or the lookup fails. On API 28+ the long code carries
     * versionCodeMajor in its upper 32 bits. Older releases give only the int versionCode.
     */
    public final long getVersionCode(Context context, String packageName) {
        try {
            long versionCode;
            if(Build.VERSION.SDK_INT >= 28) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = (long)context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            }

            return versionCode;
        } catch (Exception e) {
            return 0L;
        }
    }

    public final List<String> getSignatureHashesForPackage(Context context, String packageName) {
        // GET_SIGNING_CERTIFICATES | GET_SIGNATURES on API 28+, else GET_SIGNATURES
        int flags = Build.VERSION.SDK_INT >= 28 ? 134217792 : 64;
        // Any failure, including an unknown package, gives an empty list and never null.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, flags);
            return this.getSignatureHashes(packageInfo);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public final List<String> getSignatureHashes(PackageInfo packageInfo) {
        // A set is used because on API 28+ both signingInfo and signatures are read and may hold
        // the same certificate. Duplicates collapse to one hash.
        HashSet<String> hashes = new HashSet<>();
        if(Build.VERSION.SDK_INT >= 28) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            if(signingInfo != null) {
                Signature[] signers = signingInfo.getApkContentsSigners();
                if(signers != null) {
                    for (Signature signer : signers) {
                        hashes.add(HexEncoder.encode(HashUtils.hash(signer.toByteArray())));
                    }
                }
            }
        }

        int i;
        Signature[] signatures;
        int len;
        signatures = packageInfo.signatures;
        if(signatures != null) {
            i = 0;
            len = signatures.length;
            while (i < len) {
                Signature signature = signatures[i];
                hashes.add(HexEncoder.encode(HashUtils.hash(signature.toByteArray())));
                ++i;
            }
        }

        return CollectionsKt.toList(hashes);
    }
}
