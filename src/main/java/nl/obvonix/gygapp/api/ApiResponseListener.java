/*
 * Callback contract for API calls, with one method per kind of outcome: start, result code,
 * success flag, error, or a typed result such as auth, ticket code, track, credits, issuers,
 * payment, promo code or a raw server response. EmptyApiResponseListener gives every method an
 * empty body, so a caller can extend it and override only the outcomes it needs.
 */
package nl.obvonix.gygapp.api;

import java.util.List;

import nl.obvonix.gygapp.models.AuthResponse;
import nl.obvonix.gygapp.models.Deeplink;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.Issuer;
import nl.obvonix.gygapp.models.Payment;
import nl.obvonix.gygapp.models.PromoCode;
import nl.obvonix.gygapp.models.QreditsResponse;
import nl.obvonix.gygapp.models.ServerResponse;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.models.TicketScanResponse;
import nl.obvonix.gygapp.models.Track;

public interface ApiResponseListener {
    void onStarted();

    void onResultCode(int requestCode);

    void onSuccess(boolean success);

    void onError(ErrorResponse error);

    void onAuthenticated(AuthResponse response);

    void onTicketCodeLoaded(TicketCode code);

    void onTicketScanResult(TicketScanResponse response);

    void onTrackLoaded(Track track);

    void onQreditsLoaded(QreditsResponse data);

    void onIssuersLoaded(List<Issuer> issuers);

    void onPaymentLoaded(Payment payment);

    void onPromoCodeResult(PromoCode promoCode, Deeplink deeplink);

    void onServerResponse(ServerResponse serverResponse);
}
