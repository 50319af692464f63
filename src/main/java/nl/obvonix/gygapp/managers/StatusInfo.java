/*
 * Mutable holder pairing a status message with an active flag, which start as null and false until
 * the setters change them.
 */
package nl.obvonix.gygapp.managers;

public class StatusInfo {
    private String message = null;
    private boolean active = false;

    public String getMessage() {
        return this.message;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }
}
