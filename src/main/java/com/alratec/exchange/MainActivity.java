/*
 * Starts the app's screen by inheriting Capacitor's BridgeActivity unchanged, adding no behaviour.
 */
package com.alratec.exchange;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
