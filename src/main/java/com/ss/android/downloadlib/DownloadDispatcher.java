package com.ss.android.downloadlib;

/** The ad download library's dispatcher; its pools are named after it. */
public class DownloadDispatcher {
}
