/*
 * Callbacks for passing a text message and for a confirm action.
 */
package nl.obvonix.gygapp.api;

public interface MessageListener {
    void onMessage(String message);
    void onConfirm();
}
