/*
 * Eight plain navigation targets, with no attached codes or lookup method.
 */
package nl.obvonix.gygapp.enums;

public enum EnumNavigation {
    HOME,
    WISH_LIST,
    TICKETS,
    CONTESTS,
    SETTINGS,
    HELP,
    PROFILE,
    SCANNER
}
