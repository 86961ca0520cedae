/*
 * Models a network endpoint as a host string plus port and converts between that pair, a single
 * text form and a delimited list of such forms. parse splits one string at the last decrypted
 * separator, and parseList applies parse to each piece of a delimited string, keeping only entries
 * that pass isValid. join and toString build the text forms back. equals and hashCode use only
 * host and port, so the LinkedHashSet results keep first-seen order and collapse duplicates.
 */
package cn.jiguang.connect;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class HostPort implements Serializable {

    public String host;
    public int port;
    /**
     * Not serialized: only the InetAddress constructor sets it, so it is null after
     * deserialization or when built from a host string.
     */
    public transient InetAddress address;

    public HostPort(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public HostPort(InetAddress address, int port) {
        this.host = address.getHostAddress();
        this.port = port;
        this.address = address;
    }

    public static HostPort parse(String addressString) {
        if (TextUtils.isEmpty(addressString)) {
            return null;
        }

        // lastIndexOf takes the final separator, so anything before it, even text containing the
        // separator itself, becomes the host.
        int separatorIndex = addressString.lastIndexOf(StringDecryptor.decrypt(new byte[]{-34}, new byte[]{}));
        if (separatorIndex < 0) {
            return null;
        }

        try {
            // Integer.decode also accepts 0x, # and leading-zero octal forms, so port text 010
            // yields 8; the port range is not checked here, since parseList checks it through
            // isValid.
            int port = Integer.decode(addressString.substring(separatorIndex + 1));
            // A separator at index 0 gives an empty host. Otherwise one leading character is
            // skipped when the string starts with the decrypted prefix, and a ']' just before the
            // separator is excluded. Bad numbers or indexes fall into the catch and return null.
            String host = separatorIndex == 0 ? "" : addressString.substring(
                    addressString.startsWith(StringDecryptor.decrypt(new byte[]{-6}, new byte[]{-95, 82})) ? 1 : 0,
                    addressString.charAt(separatorIndex - 1) == ']' ? separatorIndex - 1 : separatorIndex);
            return new HostPort(host, port);
        } catch (Exception unused) {
            return null;
        }
    }

    public static String join(LinkedHashSet<HostPort> set) {
        // Null or empty input yields null, not an empty string.
        if (set == null || set.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (HostPort hostName : set) {
            sb.append(hostName.toString()).append(StringDecryptor.decrypt(new byte[]{-67}, new byte[]{-111, -78}));
        }
        // Drops the last character appended after the final entry.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public static LinkedHashSet<HostPort> fromMap(LinkedHashMap<String, Integer> map) {
        LinkedHashSet<HostPort> list = new LinkedHashSet<>();
        // Invalid pairs are skipped and equal pairs collapse to the first one kept; a null map or
        // a null port value throws.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            HostPort hostPort = new HostPort(entry.getKey(), entry.getValue());
            if (hostPort.isValid()) {
                list.add(hostPort);
            }
        }
        return list;
    }

    public static boolean isValidEndpoint(String ip, int port) {
        return !TextUtils.isEmpty(ip) && port > 0 && port <= 65535;
    }

    public static LinkedHashSet<HostPort> parseList(String s) {
        LinkedHashSet<HostPort> infoList = new LinkedHashSet<>();
        if (TextUtils.isEmpty(s)) {
            // Unlike join, empty input gives an empty set, never null.
            return infoList;
        }
        // String.split treats the decrypted delimiter as a regular expression.
        String[] hosts = s.split(StringDecryptor.decrypt(new byte[]{-111}, new byte[]{-67, -29}));
        for (String host : hosts) {
            HostPort hostPort = parse(host);
            if (hostPort != null && hostPort.isValid()) {
                infoList.add(hostPort);
            }
        }
        return infoList;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(host) && port > 0 && port <= 65535;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means a subclass instance never equals a HostPort.
        if (obj == null || HostPort.class != obj.getClass()) {
            return false;
        }
        HostPort hostPort = (HostPort) obj;
        if (port != hostPort.port) {
            return false;
        }
        return host != null ? host.equals(hostPort.host) : hostPort.host == null;
    }

    @Override
    public int hashCode() {
        int result = host != null ? host.hashCode() : 0;
        // Example: host "a" (hash 97) and port 80 give 31*97+80 = 3087.
        result = 31 * result + port;
        return result;
    }

    @Override
    public String toString() {
        // A host containing the decrypted marker is wrapped between two decrypted strings before
        // the port is appended; a null host throws here.
        return (host.contains(StringDecryptor.decrypt(new byte[]{-114}, new byte[]{-76, -65})) ?
                StringDecryptor.decrypt(new byte[]{42}, new byte[]{113, 116}) + host + StringDecryptor.decrypt(new byte[]{-16, 115}, new byte[]{-83, 73}) :
                host + StringDecryptor.decrypt(new byte[]{40}, new byte[]{18, 43})) + port;
    }
}
