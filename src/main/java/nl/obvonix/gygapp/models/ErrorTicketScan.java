package nl.obvonix.gygapp.models;

import com.google.gson.u.a;
import com.google.gson.u.c_2;

/**
 * apiCode and httpCode stay 0 when not set, and message stays null.
 */
public class ErrorTicketScan {

    @a
    @c_2("api_code")
    private int apiCode;

    @a
    @c_2("http_code")
    private int httpCode;

    @a
    @c_2("message")
    private String message;

    public int getApiCode() {
        return this.apiCode;
    }

    public int getHttpCode() {
        return this.httpCode;
    }

    public String getMessage() {
        return this.message;
    }
}
