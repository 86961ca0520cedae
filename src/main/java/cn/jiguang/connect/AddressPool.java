package cn.jiguang.connect;

import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class AddressPool {

    public LinkedHashSet<HostPort> ipv4Addresses = new LinkedHashSet<HostPort>();
    public LinkedHashSet<HostPort> ipv6Addresses = new LinkedHashSet<HostPort>();
    public List<Boolean> familyHistory = new ArrayList<Boolean>();

    /**
     * add HostPort
     *
     * @param hostPort HostPort
     * @return Add successful
     */
    public boolean add(HostPort hostPort) {
        if (hostPort == null || !hostPort.isValid()) {
            return false;
        }
        InetAddress ipAddress = hostPort.address;
        if (ipAddress instanceof Inet4Address) {
            return ipv4Addresses.add(hostPort);
        } else if (ipAddress instanceof Inet6Address) {
            return ipv6Addresses.add(hostPort);
        }
        return false;
    }

    /**
     * Clear address list
     */
    public void clear() {
        try {
            ipv4Addresses.clear();
            ipv6Addresses.clear();
        } catch (Throwable ignored) {
        }
    }

    /**
     * @param iMode Filter policy
     * @return HostPort
     */
    public HostPort nextAddress(int iMode) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ipv4Addresses
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ipv6Addresses);
        HostPort hostPort = null;
        switch (iMode) {
            case 0:
                hostPort = selectAddress(false, false);
                break;
            case 1:
                hostPort = selectAddress(false, true);
                break;
            case 2:
                hostPort = selectAddress(true, true);
                break;
            case 3:
                hostPort = selectAddress(true, false);
                break;
        }
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + hostPort);
        if (hostPort != null) {
            InetAddress hostAddress = hostPort.address;
            if (hostAddress instanceof Inet4Address) {
                familyHistory.add(false);
            } else if (hostAddress instanceof Inet6Address) {
                familyHistory.add(true);
            }
        }
        return hostPort;
    }

    /**
     * Takes the next address from the preferred family, or from the other family
     * when the preferred one is empty or was picked the last two times.
     *
     * @param preferIPv6 Whether to prefer IPv6 addresses
     * @param ipVersion Whether to take only from the preferred family
     * @return Selected address hostPort
     */
    private HostPort selectAddress(boolean preferIPv6, boolean ipVersion) {
        LinkedHashSet<HostPort> preferredPool = preferIPv6 ? ipv6Addresses : ipv4Addresses;
        LinkedHashSet<HostPort> fallbackPool = ipVersion ? null : (preferIPv6 ? ipv4Addresses : ipv6Addresses);

        boolean useFallback = fallbackPool != null && (!fallbackPool.isEmpty() && (preferredPool == null || preferredPool.isEmpty() || allRecentMatch(preferIPv6)));
        return useFallback ? pollFirst(fallbackPool) : pollFirst(preferredPool);
    }

    // Removes and returns the first element, or null when empty
    public static <T> T pollFirst(Collection<T> set) {
        T result = null;
        if (set != null && !set.isEmpty()) {
            Iterator<T> iterator = set.iterator();
            if (iterator.hasNext()) {
                result = iterator.next();
                set.remove(result);
            }
        }
        return result;
    }

    // Whether the last two picked addresses were both of the given family
    private boolean allRecentMatch(boolean value) {
        if (familyHistory.size() < 2) {
            return false;
        }
        for (int i = familyHistory.size() - 1; i >= familyHistory.size() - 2; i--) {
            if (familyHistory.get(i) != value) {
                return false;
            }
        }
        return true;
    }

}
