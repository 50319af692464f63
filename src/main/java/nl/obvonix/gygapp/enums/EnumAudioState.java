/*
 * Three audio states, playing, loading and paused, with no attached values or methods.
 */
package nl.obvonix.gygapp.enums;

public enum EnumAudioState {
    PLAYING,
    LOADING,
    PAUSED
}
