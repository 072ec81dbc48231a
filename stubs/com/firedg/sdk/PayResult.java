// Stand-in for the channel SDK's answer to a paid order.
package com.firedg.sdk;

public class PayResult {
}
