/*
 * Starts the main activity under Robolectric, checks that its web view loaded the local origin,
 * and sends one plugin call through the JavaScript bridge expecting a success reply.
 */
package com.priladex.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.getcapacitor.MessageHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsBridgeThatAnswersPlugins() {
        var web = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get().getBridge().getWebView());
        assertEquals("http://localhost", web.getLastLoadedUrl());
        ((MessageHandler) web.getJavascriptInterface("androidBridge")).postMessage("{callbackId:1,pluginId:'WebView',methodName:'getServerBasePath'}");
        // Idling every looper, then the main one, runs the work the posted message queued, so the
        // reply is evaluated before the check.
        for (var looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
        ShadowLooper.idleMainLooper();
        assertTrue(web.getLastEvaluatedJavascript().contains("\"success\":true"));
    }
}
