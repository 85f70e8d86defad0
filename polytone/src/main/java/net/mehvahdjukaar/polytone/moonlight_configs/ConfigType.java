/*
 * Lists two config kinds, COMMON and CLIENT, as plain constants with no data.
 */
package net.mehvahdjukaar.polytone.moonlight_configs;

public enum ConfigType {
    COMMON,
    CLIENT;
}
