/*
 * Names each known ad provider by a constant that holds its type string.
 */
package com.zalbetia.gem.core;

/** The ad providers that the library knows, each under its type. */
public enum AdProviderType {
    TOPON("topon");

    public final String type;

    AdProviderType(String type) {
        this.type = type;
    }
}
