/*
 * Single no-argument callback for triggering one action.
 */
package nl.obvonix.gygapp.api;

public interface SimpleListener {
    void onAction();
}
