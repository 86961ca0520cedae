/*
 * Collects the addresses of all network interfaces, skipping loopback and link-local ones, and
 * returns them as a two-element array. Index 0 holds the IPv4 addresses and index 1 the IPv6
 * addresses, each appended with a decrypted separator. When filterInterfaces is true, any
 * interface whose lowercased name contains a decrypted substring is skipped. On an exception the
 * method returns whatever has been assigned so far, which is the initial pair of empty strings if
 * the failure comes before the assignment.
 */
package com.cmic.gen.sdk.util;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class IpAddressUtil {
    public static String[] getIpAddresses(boolean filterInterfaces) {
        // Both slots start empty, so an empty slot means no address of that family was found or
        // the scan failed first.
        String[] result = new String[]{"", ""};
        StringBuilder ipv6Builder = new StringBuilder();
        StringBuilder ipv4Builder = new StringBuilder();

        try {
            Enumeration<NetworkInterface> interfaces = java.net.NetworkInterface.getNetworkInterfaces();

            while (interfaces.hasMoreElements()) {
                NetworkInterface intf = interfaces.nextElement();
                // A null enumeration from getNetworkInterfaces throws here and lands in the catch,
                // which leaves both slots empty.
                if (filterInterfaces && intf.getName().toLowerCase().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                Enumeration<InetAddress> addrs = intf.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();

                    if (!addr.isLoopbackAddress() && !addr.isLinkLocalAddress()) {
                        String ip = addr.getHostAddress();
                        if (!TextUtils.isEmpty(ip)) {
                            if (addr instanceof Inet6Address) {
                                ipv6Builder.append(ip).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            } else if (addr instanceof Inet4Address) {
                                ipv4Builder.append(ip).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }
            }

            // 移除末尾的分隔符
            if (!TextUtils.isEmpty(ipv6Builder)) {
                // The builder is non-empty here, so length() - 1 is at least 0. Deleting that one
                // character trims the separator appended after the last address.
                ipv6Builder = ipv6Builder.delete(ipv6Builder.length() - 1, ipv6Builder.length());
            }
            if (!TextUtils.isEmpty(ipv4Builder)) {
                ipv4Builder = ipv4Builder.delete(ipv4Builder.length() - 1, ipv4Builder.length());
            }

            // IPv4 goes in slot 0 and IPv6 in slot 1, the reverse of the order in which the
            // builders are declared.
            result[0] = ipv4Builder.toString();
            result[1] = ipv6Builder.toString();

            DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + filterInterfaces + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ipv6Builder.toString());
            DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + filterInterfaces + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ipv4Builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
