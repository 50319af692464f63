/*
 * Holds the error details Gson reads from JSON: an API-specific code, the HTTP status code and a
 * message; a number missing from the JSON stays 0.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorTicketScan {

    @Expose
    @SerializedName("api_code")
    private int apiCode;

    @Expose
    @SerializedName("http_code")
    private int httpCode;

    @Expose
    @SerializedName("message")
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
