package cn.jiguang.dnslookup;

import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.connect.HostPort;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;

import java.util.LinkedHashSet;

/**
 * The server addresses published under a domain (its service records), as the core's resolver last kept
 * them in the settings. The resolver that queries name servers (cn/jiguang/dns) is not in this build,
 * so only kept answers are found.
 */
public class DnsLookup {
    private static final DnsLookup instance = new DnsLookup();

    public static DnsLookup getInstance() {
        return instance;
    }

    public LinkedHashSet<HostPort> lookup(String domain, long timeout) {
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        String kept = PrefsHelper.getValue(JCoreManager.getAppContext(null), Setting.prefixedSensitiveD(domain));
        return HostPort.parseList(kept);
    }
}
