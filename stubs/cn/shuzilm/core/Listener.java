// Stand-in for the shuzilm device SDK's callback (cn.shuzilm.core, not served).
package cn.shuzilm.core;

public interface Listener {
    void handler(String value);
}
