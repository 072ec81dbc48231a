// Stand-in for the channel SDK's answer to init.
package com.firedg.sdk;

public class InitResult {
}
