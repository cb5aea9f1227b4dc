/*
 * Android activity with an empty body, so it runs Capacitor's BridgeActivity behavior unchanged.
 */
package com.priladex.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
