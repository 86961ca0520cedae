/*
 * Stand-in for an outside JS-bridge plug-in (org.alex.alexplugin), which is not served: the pages only register
 * its class with JSBuilder under a name; nothing of it is called.
 */
package org.alex.alexplugin;

public class AlexChaosPlugin {
}
