// Stand-in for the Tencent X5 WebView SDK (not served by the registry): hands on to android.webkit; only the members the app calls.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
}
