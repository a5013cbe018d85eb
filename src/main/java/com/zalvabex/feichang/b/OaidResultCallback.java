/*
 * Receives one OAID string once a lookup has produced it.
 */
package com.zalvabex.feichang.b;

public interface OaidResultCallback {
    void onResult(String oaid);
}
