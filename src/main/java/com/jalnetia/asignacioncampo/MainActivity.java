/*
 * Starts the app as a Capacitor bridge activity, adding nothing to its inherited behavior.
 */
package com.jalnetia.asignacioncampo;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
