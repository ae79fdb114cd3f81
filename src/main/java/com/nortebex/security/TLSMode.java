/*
 * Declares the TLS modes; DISABLE is the one constant listed here.
 */
package com.nortebex.security;

public enum TLSMode {
    DISABLE
}
