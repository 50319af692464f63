package nl.obvonix.gygapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import nl.obvonix.gygapp.activities.ActivitySplash;
import nl.obvonix.gygapp.models.PaymentMethod;
import nl.obvonix.gygapp.models.Settings;
import nl.obvonix.gygapp.models.TMobile;

public class AppUtils {

    // Banking apps that can pay with iDEAL.
    private static final String[] BANK_APPS = {"com.ing.mobile", "com.abnamro.nl.mobile.payments", "nl.rabomobiel", "nl.snsbank.mobielbetalen"};

    /**
     * Decodes a base64 image as the server sends it (a "data:image/...;base64," prefix is
     * allowed). Null or undecodable input gives null.
     */
    public static Bitmap decodeBase64Image(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static String formatTwoDecimals(double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    /**
     * The first three digits of the SIM operator, or null without a SIM.
     */
    public static String getSimMobileCountryCode(Context context) {
        String operator = getSimOperator(context);
        return operator != null ? operator.substring(0, 3) : null;
    }

    /**
     * The digits of the SIM operator after the country code, or null without a SIM.
     */
    public static String getSimMobileNetworkCode(Context context) {
        String operator = getSimOperator(context);
        return operator != null ? operator.substring(3) : null;
    }

    private static String getSimOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager != null ? manager.getSimOperator() : null;
        return operator != null && operator.length() > 3 ? operator : null;
    }

    public static boolean isBankAppInstalled(Context context) {
        for (String bankApp : BANK_APPS) {
            if (isPackageInstalled(context, bankApp)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Smaller than a normal screen: less than 470 dp high.
     */
    public static boolean isSmallScreen(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels / metrics.density < 470;
    }

    /**
     * True when the SIM's network is in the settings' T-Mobile list, which maps each mobile country
     * code to its list of mobile network codes, e.g. {"204": ["16", "20"]}.
     */
    public static boolean isTMobileNetwork(Context context) {
        Settings settings = Settings.load(context);
        TMobile tMobile = settings != null ? settings.getTMobile() : null;
        String mcc = getSimMobileCountryCode(context);
        if (tMobile == null || mcc == null) {
            return false;
        }
        Map<String, Object> networks = tMobile.getMobileNetworks();
        Object mncs = networks != null ? networks.get(mcc) : null;
        return mncs instanceof List && ((List<?>) mncs).contains(getSimMobileNetworkCode(context));
    }

    /**
     * Whether the payment method accepts this many tickets and this total (in cents).
     */
    public static boolean isWithinLimits(PaymentMethod paymentMethod, int ticketCount, int totalCents) {
        return paymentMethod != null
                && ticketCount <= paymentMethod.getTicketLimit()
                && totalCents <= paymentMethod.getAmountInCentsLimit();
    }

    /**
     * Shows the progress bar until the image has loaded or failed.
     */
    public static void loadImage(Context context, String url, ImageView imageView, final ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        Picasso.get().load(url).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public static void restartToSplash(Activity activity) {
        Intent intent = new Intent(activity, ActivitySplash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
