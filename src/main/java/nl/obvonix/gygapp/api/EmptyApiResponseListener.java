/*
 * No-op base for ApiResponseListener that implements all thirteen callbacks with empty bodies.
 * Callers subclass it, often anonymously, and override just the outcomes they care about; the rest
 * are dropped silently.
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

/**
 * Any callback left unoverridden does nothing, including onError, so an error goes unnoticed
 * unless the subclass overrides that method.
 */
public class EmptyApiResponseListener implements ApiResponseListener {
    @Override
    public void onStarted() {

    }

    @Override
    public void onResultCode(int requestCode) {

    }

    @Override
    public void onSuccess(boolean success) {

    }

    /**
     * Errors are swallowed here; override this to surface failures.
     */
    @Override
    public void onError(ErrorResponse error) {

    }

    @Override
    public void onAuthenticated(AuthResponse response) {

    }

    @Override
    public void onTicketCodeLoaded(TicketCode code) {

    }

    @Override
    public void onTicketScanResult(TicketScanResponse response) {

    }

    @Override
    public void onTrackLoaded(Track track) {

    }

    @Override
    public void onQreditsLoaded(QreditsResponse data) {

    }

    @Override
    public void onIssuersLoaded(List<Issuer> issuers) {

    }

    @Override
    public void onPaymentLoaded(Payment payment) {

    }

    @Override
    public void onPromoCodeResult(PromoCode promoCode, Deeplink deeplink) {

    }

    @Override
    public void onServerResponse(ServerResponse serverResponse) {

    }
}
