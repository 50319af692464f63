package nl.obvonix.gygapp.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.activities.ActivityCheckIn;
import nl.obvonix.gygapp.activities.ActivityScannerHelp;
import nl.obvonix.gygapp.api.EventNavigationListener;
import nl.obvonix.gygapp.dialogs.DialogMessage;
import nl.obvonix.gygapp.models.OfflineTicketCode;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.views.PointsOverlayView;

/**
 * Fragment containing a QR code scanner.
 */
public class FragmentScanner extends Fragment {

    /**
     * Tag for this class's log output.
     */
    private static final String logTag = FragmentScanner.class.getSimpleName();
    /**
     * Chooses between i() and j() when the reader view starts. It is set from whether the device
     * has FEATURE_CAMERA and flipped by the refresh menu item.
     */
    private boolean cameraActive = false;
    /**
     * True once a 64-character code has been sent to check-in. It blocks a second start until P0
     * or a non-matching read resets it.
     */
    private boolean codeScanned = false;
    private QRCodeReaderView qrCodeReaderView;
    /**
     * Runs the delayed start of the reader; onPause drops a start that has not run yet.
     */
    private final Handler cameraHandler = new Handler();
    private EventNavigationListener contentNavigator;
    /**
     * Filled by onActivityResult and consumed once by P0, which resets them to null and 0.
     */
    private String pendingTicketCode = null;
    private String pendingTicketName = null;
    private int pendingScannedCount = 0;

    @BindView(R.id.containerCamera)
    LinearLayout mContainerCamera;
    @BindView(R.id.pointsOverlayView)
    PointsOverlayView mPointsOverlayView;
    @BindView(R.id.overlay)
    View mOverlay;
    /**
     * Built when camera permission is denied and shown by P0. Only its OK button clears it, so it
     * is shown again on each P0 until OK is pressed.
     */
    private DialogMessage permissionDialog;

    /**
     * Create View using the fragment_scanner.xml layout file and setup UI elements.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scanner, container, false);

        ButterKnife.bind(this, rootView);

        // Set title for toolbar
        getActivity().setTitle(R.string.tab_Scanner_title);
        // Starts from the presence of FEATURE_CAMERA. The refresh menu item can toggle it later.
        cameraActive = hasCameraFeature(PackageManager.FEATURE_CAMERA);

        // The flag is added to the host window, so it affects everything shown in that window, not
        // only this fragment.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        return rootView;
    }

    /**
     * Create menu options for FragmentScanner.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.fragment_scanner, menu);
    }

    /**
     * Handle menu option selection.
     *
     * The scanner option toggles the camera selection and restarts the
     * camera preview.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh_scanner:
                // Flips the start mode, then rebuilds the reader view with the new mode.
                cameraActive = !cameraActive;
                startCameraPreview();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Starts the camera preview for scanning and shows pending dialogs.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Reset so a scan after returning to this screen can start a check-in again.
        codeScanned = false;
        mPointsOverlayView.clearPoints();

        // The preview starts only when permission is held. Otherwise the request result arrives in
        // onRequestPermissionsResult with request code 403.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            setHasOptionsMenu(hasCamera());
            startCameraPreview();
        } else {
            requestCameraPermission();
        }

        // Show pending permission dialog.
        if (permissionDialog != null) {
            // The OK handler clears the field. Until then the same dialog is shown again on every
            // P0.
            permissionDialog.setPositiveButton(R.string.scanner_details_ButtonOK,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionDialog = null;
                        }
                    }
            );
            permissionDialog.show(getChildFragmentManager(), null);
        }

        // Display a dialog to the user with information about the offline code
        // returned from the activity.
        if (pendingTicketCode != null) {
            // First, find the ticket associated with the pending code. If this
            // is an offline code use that code. If not this may be a non
            // offline code so check for that.
            OfflineTicketCode offlineTicketCode = OfflineTicketCode
                    .offlineTicketCodeFromCode(pendingTicketCode);
            // userId stays 0 and ticket stays null when neither an offline code nor a TicketCode
            // matches. In that case no dialog is shown.
            Ticket ticket = null;
            int userId = 0;

            if (offlineTicketCode != null) {
                ticket = offlineTicketCode.getTicket();
                userId = offlineTicketCode.getUserId();
            } else {
                TicketCode code = TicketCode.get(pendingTicketCode);
                if (code != null) {
                    ticket = code.getTicket();
                    userId = code.getUserId();
                }
            }
            if (ticket != null) {

                // Fall back to the default name when no name was returned.
                if (pendingTicketName == null) {
                    pendingTicketName = getString(R.string.checkIn_self);
                }

                showScanResult(userId,
                        pendingTicketName,
                        pendingScannedCount,
                        ticket.getEvent().getTitle(),
                        ticket.getEvent().getVenue().getName());
            }

            // Cleared whether or not a ticket was found, so a result is shown at most once.
            pendingTicketCode = null;
            pendingTicketName = null;
            pendingScannedCount = 0;
        }
    }

    /**
     * Stops the camera preview for scanning.
     */
    @Override
    public void onPause() {
        // Dropping the reader makes the next startCameraPreview build a new one.
        cameraHandler.removeCallbacksAndMessages(null);
        if (qrCodeReaderView != null) {
            qrCodeReaderView.l();
            qrCodeReaderView.onDetachedFromWindow();
            qrCodeReaderView = null;
        }

        super.onPause();
    }

    /**
     * Handle a click on the scanner help button.
     *
     * Display an activity containing scanner information.
     */
    @OnClick(R.id.imageView)
    public void onInfoImageClicked() {
        // contentNavigator is null until onAttach, and a click before then does nothing.
        if (contentNavigator != null) {
            contentNavigator.startIntent(new Intent(getActivity(), ActivityScannerHelp.class));
        }
    }

    /**
     * Store the scanned code, the guest name and the scan count returned for
     * request code 124, so that P0 can display them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and non-OK results leave the pending values unchanged. A missing
        // name becomes null and a missing count becomes 0.
        if (requestCode == 124
                && resultCode == Activity.RESULT_OK) {
            pendingTicketCode = data.getStringExtra("key_code");
            pendingTicketName = data.getStringExtra("key_name");
            pendingScannedCount = data.getIntExtra("key_scanned", 0);

            // Remove the result from the data intent.
            data.removeExtra("key_code");
            data.removeExtra("key_name");
            data.removeExtra("key_scanned");
        }
    }

    /**
     * Keep a reference to the hosting activity as EventNavigationListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host context does not implement
        // EventNavigationListener.
        this.contentNavigator = (EventNavigationListener) context;
    }

    /**
     * Check if this device has both a front and a back camera.
     *
     * @return true if this device has both cameras
     */
    private boolean hasCamera() {
        // Requires both FEATURE_CAMERA_FRONT and FEATURE_CAMERA. A device with only one of them
        // gives false.
        return  hasCameraFeature(PackageManager.FEATURE_CAMERA_FRONT) &&
                hasCameraFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Check if this device supports a certain camera feature.
     *
     * @param name  feature name
     * @return  true if supported
     */
    private boolean hasCameraFeature(String name) {
        Context context = getContext();
        return context.getPackageManager().hasSystemFeature(name);
    }

    /**
     * Start camera preview for the scanner.
     *
     * After a delay of 500 ms the QR code reader view is recreated inside
     * the camera container and the camera is started. A detected code of 64
     * characters opens the check-in screen; any other code colours the
     * overlay points as rejected.
     */
    private void startCameraPreview() {
        cameraHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Any previous reader gets l() before the container is emptied below.
                if (qrCodeReaderView != null) {
                    qrCodeReaderView.l();
                }

                // Add a new one with new dimensions
                mContainerCamera.removeAllViews();

                // Height of the camera container
                int maxHeight = mContainerCamera.getHeight();

                qrCodeReaderView = new QRCodeReaderView(getContext());
                qrCodeReaderView.setLayoutParams(
                        new ViewGroup.LayoutParams(maxHeight / 2,
                                                        ViewGroup.LayoutParams.MATCH_PARENT));
                qrCodeReaderView.setBackgroundResource(R.drawable.bg_qr_reader);
                qrCodeReaderView.setQRDecodingEnabled(true);
                qrCodeReaderView.setTorchEnabled(true);

                qrCodeReaderView.setOnQRCodeReadListener(new QRCodeReaderView.OnQRCodeReadListener() {
                    @Override
                    public void onQRCodeRead(String text, PointF[] points) {
                        Log.e(logTag, "onQRCodeRead: " + text);
                        // Only a 64-character code while codeScanned is false starts check-in, and
                        // only when the navigator is attached.
                        if (text.length() == 64 && !codeScanned && contentNavigator != null) {
                            mPointsOverlayView
                                    .setColor(ContextCompat.getColor(getContext(), R.color.greenOverlay));
                            qrCodeReaderView.l();
                            codeScanned = true;

                            Intent intent = new Intent(getActivity(), ActivityCheckIn.class);
                            intent.putExtra("key_code", text);
                            contentNavigator.startIntent(intent);
                        } else {
                            // Every other read colours the points red and clears codeScanned.
                            mPointsOverlayView
                                    .setColor(ContextCompat.getColor(getContext(), R.color.redOverlay));
                            codeScanned = false;
                        }

                        // Points are drawn for every read, whether accepted or rejected.
                        mPointsOverlayView.setPoints(points);
                    }
                });
                // The overlay is hidden for the i() mode and visible for the j() mode.
                if (cameraActive) {
                    qrCodeReaderView.i();
                    mOverlay.setVisibility(View.GONE);
                } else {
                    qrCodeReaderView.j();
                    mOverlay.setVisibility(View.VISIBLE);
                }

                mContainerCamera.addView(qrCodeReaderView);
                mPointsOverlayView.clearPoints();
                qrCodeReaderView.k();
            }
        }, 500);
    }

    /**
     * Request camera permission.
     *
     * If a rationale should be shown, display a dialog explaining why the
     * permission is needed before requesting it.
     */
    private void requestCameraPermission() {
        // With a rationale, the request waits for the dialog's OK. Both paths use request code
        // 403, which onRequestPermissionsResult checks.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
            DialogMessage dialog = DialogMessage.newInstanceFromTextWithTitle(
                    "Camera access is required to display the camera preview.",
                    "Permission Request");
            dialog.setPositiveButtonAndShowNegative(android.R.string.ok, true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                                    403);
                        }
                    });
            dialog.show(getChildFragmentManager(), null);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                    403);
        }
    }

    /**
     * Handle permission results.
     *
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 403:
                // Permission is granted. Start the scanner.
                if (grantResults.length == 1 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    setHasOptionsMenu(hasCamera());
                    startCameraPreview();
                } else {
                    // Permission not granted, keep a dialog to show in P0.
                    permissionDialog = DialogMessage.newInstanceFromText(
                            "Camera permission request was denied.");
                }
                break;
        }
    }

    /**
     * Show a DialogMessage with the details of a returned scan result.
     */
    private void showScanResult(int userId, String username, int scanned,
                                String eventTitle, String venueName) {
        // Argument order must match the placeholders of scanner_details_Message: user id, name,
        // scan count, event title, venue name.
        String message = getString(R.string.scanner_details_Message,
                userId, username, scanned, eventTitle, venueName);
        DialogMessage dialog = DialogMessage.newInstanceFromText(message);
        dialog.setPositiveButton(R.string.scanner_details_ButtonOK, null);

        dialog.show(getChildFragmentManager(), null);
    }
}
