package app.feature.core.log

import app.analytics.events.report.Dispatcher2

/** Sends one debug line of the order poll to the app's event log. */
fun send(message: String) {
    Dispatcher2.send(message, null)
}
