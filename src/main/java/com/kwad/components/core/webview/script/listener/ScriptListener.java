package com.kwad.components.core.webview.script.listener;

/**
 * Told when a web card's script reports an event for a template.
 */
public interface ScriptListener {
    void onScriptEvent(String templateId);
}
