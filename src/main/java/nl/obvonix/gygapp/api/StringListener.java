/*
 * Single callback that hands back the submitted text.
 */
package nl.obvonix.gygapp.api;

public interface StringListener {
    void onTextSubmitted(String text);
}
