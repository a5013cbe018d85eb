/*
 * Receives the OAID once initialisation has settled on one.
 */
package com.zalvabex.feichang.f;

public interface OaidCallback {
    void onOaidResult(String oaid);
}
