/*
 * Seven plain detail constants, with no string codes or lookup method.
 */
package nl.obvonix.gygapp.enums;

public enum EnumDetail {
    TITLE,
    GENRES,
    VENUE,
    LOCATION,
    LINEUP,
    TICKETS,
    INFO
}
