/*
 * Drives the check-in screen for one scanned ticket code, where staff check in a chosen number of
 * people. Start-up reads the code from the launching intent and picks up any stored offline copy
 * of it. It then syncs: pending offline scans are uploaded first, and each successful path ends in
 * a server fetch of the ticket code. Each step moves the shared state field through setState,
 * which redraws all views through refreshViews. Availability comes from the sub code, the online
 * code or the offline copy, in that order, and it bounds the amount. Checking in saves an offline
 * scan, returns the amount and user name as the result and closes the screen.
 */
package nl.obvonix.gygapp.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.dialogs.DialogMessage;
import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.api.StringListener;
import nl.obvonix.gygapp.enums.EnumCheckInState;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.OfflineTicketCode;
import nl.obvonix.gygapp.models.OfflineTicketScan;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.models.TicketSubCode;
import nl.obvonix.gygapp.models.User;
import nl.obvonix.gygapp.models.UserImage;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.MyApp;
import nl.obvonix.gygapp.utils.AppUtils;

public class ActivityCheckIn extends AppCompatActivity {
	private static final String TAG = ActivityCheckIn.class.getSimpleName();

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.toolbarTitle)
	TextView mToolbarTitle;

	@BindView(R.id.imageVenue)
	ImageView mImageVenue;

	@BindView(R.id.textTitle)
	TextView mTextTitle;

	@BindView(R.id.textTicket)
	TextView mTextTicket;

	@BindView(R.id.containerNumberOfPeople)
	LinearLayout mContainerNumberOfPeople;

	@BindView(R.id.textAmount)
	TextView mTextAmount;

	@BindView(R.id.buttonPlus)
	TextView mButtonPlus;

	@BindView(R.id.buttonMin)
	TextView mButtonMin;

	@BindView(R.id.buttonCheckInText)
	TextView mButtonCheckInText;

	@BindView(R.id.buttonCheckInOverlay)
	View mButtonCheckInOverlay;

	@BindView(R.id.containerUser)
	LinearLayout mContainerUser;

	@BindView(R.id.containerDescription)
	RelativeLayout mContainerDescription;

	@BindView(R.id.containerSyncing)
	LinearLayout mContainerSyncing;

	@BindView(R.id.containerRetry)
	LinearLayout mContainerRetry;

	@BindView(R.id.imageProfile)
	ImageView mImageProfile;

	@BindView(R.id.textUserName)
	TextView mTextUserName;

	@BindView(R.id.textDescription)
	TextView mTextDescription;

	@BindView(R.id.textSyncing)
	TextView mTextSyncing;

	@BindView(R.id.textRetry)
	TextView mTextRetry;

	@BindView(R.id.buttonRetry)
	LinearLayout mButtonRetry;

	@BindView(R.id.buttonRetryText)
	TextView mButtonRetryText;

	/**
	 * Raw code from the launching intent. When the server answers with a different parent code, it
	 * is used to find the matching sub code.
	 */
	private String subCode;
	/**
	 * Number of people to check in. It stays 0 until a ticket code is known and is prefilled with
	 * full availability once one is. The minus button never takes it below 1, and the plus button
	 * stops once it equals the available amount.
	 */
	private int amount = 0;
	/**
	 * Stored copy of the code. Once it is set, scans are saved against it, even after an online
	 * code has arrived.
	 */
	private OfflineTicketCode offlineTicketCode;
	private TicketCode ticketCode;
	/**
	 * Set only when the fetched code differs from the requested one and a sub code matching
	 * subCode is found. It then takes precedence for availability.
	 */
	private TicketSubCode ticketSubCode;
	/**
	 * Last sync or lookup error. It is formatted into the retry info dialog and passed along when
	 * the scan is tracked.
	 */
	private String errorMessage;

	/**
	 * Starts at None. setState always refreshes while the state is still None, so the first call
	 * draws the views even if the value is unchanged.
	 */
	private EnumCheckInState state = EnumCheckInState.CheckinStateNone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_in);
		ButterKnife.bind(this);

		setSupportActionBar(mToolbar);

		// The action bar is configured when present. Data is loaded on every start, including
		// after recreation.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
		// Runs after ButterKnife.bind because initialize writes to the bound views.
		initialize();
	}

	@OnClick(R.id.buttonPlus)
	public void onAddButtonClicked() {
		// Increments only while amount differs from availability, e.g. with 3 available an amount
		// of 3 stays 3.
		int availableAmount = getAvailableAmount();
		if (amount != availableAmount) {
			amount++;
			updateAmountView();
		}
	}

	@OnClick(R.id.buttonMin)
	public void onSubtractButtonClicked() {
		// Never goes below 1. At 0, before any code is known, the button does nothing.
		if (amount > 1) {
			amount--;
			updateAmountView();
		}
	}

	@OnClick(R.id.buttonRetry)
	public void onRetryButtonClicked() {
		syncOfflineData();
	}

	@OnClick(R.id.buttonCheckIn)
	public void onCheckInButtonClicked() {
		Log.e(TAG, "onCheckInButtonClicked()");
		// The overlay covers the button while a check-in runs, while the code is still unknown or
		// failed to load, and when nothing is available, so taps are ignored then.
		if (mButtonCheckInOverlay.getVisibility() == View.VISIBLE) return;

		// Only states with usable ticket data proceed. The None states, OnlineCheckingIn and
		// OfflineCheckedIn fall through and do nothing.
		switch (state) {
			case CheckinStateOffline:
			case CheckinStateOfflineSendingScans:
			case CheckinStateOfflineUpdating:
			case CheckinStateOfflineFailed:
			case CheckinStateOnline:
			case CheckinStateOnlineCheckinFailed:
				// Passes false so the event timing check runs and may ask for confirmation first.
				tryCheckIn(false);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		// Applied after finish so that closing uses the custom exit animation in place of the
		// default one.
		overridePendingTransition(R.anim.stay, R.anim.activity_push_down_out);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow closes the screen the same way the back button does.
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);

		// The action bar's own title is hidden in onCreate, so titles are mirrored into the
		// toolbar's TextView. Activity.setTitle(int) also reaches this override.
		mToolbarTitle.setText(title);
	}

	private void initialize() {
		setTitle(R.string.app_player_checkin);

		// Looks up any stored offline copy for the code. If one is found, the state moves to
		// Offline and the amount is prefilled.
		setSubCode(getIntent().getStringExtra("key_code"));

		// Ticket details are shown now only when a stored copy exists. Otherwise they wait until
		// setTicketCode runs after the fetch.
		if (offlineTicketCode != null) {
			showTicketDetails();
		}

		// Needed when no stored copy was found: setState never ran, so this call draws the initial
		// searching view for None.
		refreshViews();

		syncOfflineData();
	}

	private void syncOfflineData() {
		// Pending scans are uploaded first, and sendOfflineScans continues with fetchTicketCode on
		// success, so both branches end in a fetch. The retry button also triggers this method.
		if (offlineTicketCode != null && offlineTicketCode.getOfflineTicketScans().size() > 0) {
			sendOfflineScans();
		} else {
			fetchTicketCode();
		}
	}

	private void setState(EnumCheckInState newState) {
		// Redraws only on an actual change, except that a call made while the state is None always
		// redraws.
		if (state != newState || state == EnumCheckInState.CheckinStateNone) {
			state = newState;

			refreshViews();
		}
	}

	private int getAvailableAmount() {
		// The sub code wins over the online code, which wins over the offline copy. The result is
		// 0 when none is known, which keeps the check-in overlay up.
		if (ticketSubCode != null) {
			return ticketSubCode.getAvailable();
		} else if (ticketCode != null) {
			return ticketCode.getAvailable();
		} else if (offlineTicketCode != null) {
			return offlineTicketCode.getAvailable();
		} else {
			return 0;
		}
	}

	private void setSubCode(String subCode) {
		this.subCode = subCode;

		// The lookup result can be null when nothing is stored for the code, and
		// setOfflineTicketCode handles that case.
		setOfflineTicketCode(OfflineTicketCode.offlineTicketCodeFromCode(subCode));
	}

	private void setButtonsEnabled(boolean enabled) {
		mButtonMin.setEnabled(enabled);
		mButtonPlus.setEnabled(enabled);
	}

	private void updateStateViews() {
		String checkInText = "";
		String statusText = "";
		String descriptionText = "";
		String extraImageText = "";
		String extraImageBottomButtonText = "";

		// Flags use 1 for hidden and 0 for shown. By default every container is hidden except the
		// amount row, and any text a state leaves empty clears what the previous state showed.
		int hideCheckInOverlay = 1;
		int hideContainerUser = 1;
		int hideContainerDescription = 1;
		int hideContainerSyncing = 1;
		int hideContainerRetry = 1;
		int hideContainerAmount = 0;
		boolean enableAmountButtons = true;

		switch (state) {
			case CheckinStateOfflineCheckedIn:
				checkInText = getString(R.string.app_checkin_button_off);
				hideCheckInOverlay = 1;
				break;
			case CheckinStateOfflineFailed:
				checkInText = getString(R.string.app_checkin_button_off);
				extraImageText = getString(R.string.app_checkin_retry_synch_help);
				extraImageBottomButtonText = getString(R.string.app_ticket_code_sync_retry_button_sync);
				hideCheckInOverlay = 1;
				hideContainerSyncing = 1;
				hideContainerRetry = 0;
				hideContainerAmount = 0;
				break;
			case CheckinStateOffline:
			case CheckinStateOfflineUpdating:
			case CheckinStateOfflineSendingScans:
				checkInText = getString(R.string.app_checkin_button_off);
				statusText = getString(R.string.app_scanner_checkin_sync_new_data);
				hideCheckInOverlay = 1;
				hideContainerSyncing = 0;
				hideContainerAmount = 0;
				break;
			// The overlay and the disabled amount buttons block all input while a check-in is in
			// progress.
			case CheckinStateOnlineCheckingIn:
				hideCheckInOverlay = 0;
				hideContainerUser = 0;
				enableAmountButtons = false;
				break;
			case CheckinStateOnlineCheckinFailed:
				checkInText = getString(R.string.app_checkin_button_on);
				descriptionText = getString(R.string.app_checkin_sync_new_data_description);
				hideCheckInOverlay = 1;
				hideContainerUser = 1;
				hideContainerDescription = 0;
				break;
			// Before any data arrives, the amount row is hidden and the overlay blocks check-in
			// while the code is being searched.
			case CheckinStateNone:
			case CheckinStateNoneUpdating:
				statusText = getString(R.string.app_scanner_searching_json);
				hideCheckInOverlay = 0;
				hideContainerSyncing = 0;
				hideContainerAmount = 1;
				break;
			case CheckinStateNoneFailed:
				checkInText = getString(R.string.app_checkin_button_on);
				extraImageText = getString(R.string.app_searching_json_error);
				extraImageBottomButtonText = getString(R.string.app_ticket_code_sync_button_retry);
				hideCheckInOverlay = 0;
				hideContainerSyncing = 1;
				hideContainerUser = 1;
				hideContainerRetry = 0;
				hideContainerAmount = 1;
				break;
			case CheckinStateOnline:
				checkInText = getString(R.string.app_checkin_button_on);
				hideCheckInOverlay = 1;
				hideContainerUser = 0;
				break;
			default:
				break;
		}

		// Keep the check-in button covered while nothing is available
		hideCheckInOverlay = getAvailableAmount() <= 0 ? 0 : hideCheckInOverlay;

		// Example: state Online with 2 available hides the overlay. The same state with 0
		// available shows it, and onCheckInButtonClicked then ignores taps.
		mButtonCheckInOverlay.setVisibility(hideCheckInOverlay == 1 ? View.GONE : View.VISIBLE);
		mButtonCheckInText.setText(checkInText);
		setButtonsEnabled(enableAmountButtons);

		mContainerUser.setVisibility(hideContainerUser == 1 ? View.GONE : View.VISIBLE);
		mContainerDescription.setVisibility(hideContainerDescription == 1 ? View.GONE : View.VISIBLE);
		mContainerSyncing.setVisibility(hideContainerSyncing == 1 ? View.GONE : View.VISIBLE);
		mContainerRetry.setVisibility(hideContainerRetry == 1 ? View.GONE : View.VISIBLE);
		mContainerNumberOfPeople.setVisibility(hideContainerAmount == 1 ? View.GONE : View.VISIBLE);

		mTextDescription.setText(descriptionText);
		mTextSyncing.setText(statusText);
		mTextRetry.setText(extraImageText);
		mButtonRetryText.setText(extraImageBottomButtonText);
	}

	private void updateAmountView() {
		int avail = getAvailableAmount();

		// A negative amount is displayed as 0.
		mTextAmount.setText(String.valueOf(amount > 0 ? amount : 0));

		// Only the backgrounds change here: plus turns gray at the limit and minus at 1 or below,
		// so an amount of 1 with 1 available grays both. Whether the buttons respond at all is set
		// in setButtonsEnabled.
		mButtonPlus.setBackgroundResource(amount == avail ? R.drawable.color_rounded_gray_100 : R.drawable.circle);
		mButtonMin.setBackgroundResource(amount > 1 ? R.drawable.circle : R.drawable.color_rounded_gray_100);
	}

	private void refreshViews() {
		// updateStateViews reads availability, and all four parts are redrawn on every state
		// change, so the codes must be set before setState is called.
		updateTicketName();
		updateAmountView();
		updateStateViews();
		updateUserViews();
	}

	private void tryCheckIn(boolean force) {
		Ticket ticket = getCurrentTicket();

		// Checks in directly when forced, when no ticket is known, or when neither offset is
		// positive. A positive offset until start or since end instead shows the warning dialog
		// first.
		if (force || ticket == null || (ticket.checkinOffsetUntilStart() <= 0 && ticket.checkinOffsetSinceEnd() <= 0)) {
			actualCheckIn();
		} else {
			showCheckInWarningDialog();
		}
	}

	private void actualCheckIn() {
		// The state moves to OfflineCheckedIn before the scan is saved, so fetch and sync
		// callbacks still in flight return early and leave the codes alone.
		setState(EnumCheckInState.CheckinStateOfflineCheckedIn);

		MyApp.getStorageManager().clearPendingCode();
		// The scan is stored against the offline copy with the chosen amount, e.g. 3 people.
		OfflineTicketScan scan = MyApp.getStorageManager().saveOfflineScan(offlineTicketCode, amount);

		finishWithScan(scan);
	}

	private void finishWithScan(OfflineTicketScan scan) {
		Intent data = getIntent();

		// The extras are added to the launching intent, which is then returned with RESULT_OK.
		data.putExtra("key_scanned", scan.getAmount());

		// Taken from the displayed text, so it holds the placeholder name when no user is known.
		data.putExtra("key_name", mTextUserName.getText().toString());

		setResult(Activity.RESULT_OK, getIntent());
		// errorMessage is null unless an earlier sync or lookup failed.
		MyApp.getPlayerManager().trackOfflineTicketScan(scan, errorMessage);

		// Closes through onBackPressed to get the same exit animation.
		onBackPressed();
	}

	@OnClick(R.id.imageInfoRetry)
	public void onImageInfoRetryClicked() {
		String title;
		String message;

		// The texts depend on whether a stored copy exists. The retry variant also formats
		// errorMessage into the message.
		if (offlineTicketCode != null) {
			title = getString(R.string.app_ticket_code_sync_retry_clicked_title_off);
			message = getString(R.string.app_ticket_code_sync_retry_clicked_desc_off, errorMessage);
		} else {
			title = getString(R.string.app_ticket_code_sync_retry_clicked_title_on);
			message = getString(R.string.app_ticket_code_sync_retry_clicked_desc_on, errorMessage);
		}

		showInfoDialog(title, message);
	}

	@OnClick(R.id.imageInfoSync)
	public void onImageInfoSyncClicked() {
		String title;
		String message;

		if (offlineTicketCode != null) {
			title = getString(R.string.app_ticket_code_sync_clicked_title_off);
			message = getString(R.string.app_ticket_code_sync_clicked_desc_off);
		} else {
			title = getString(R.string.app_ticket_code_sync_clicked_title_on);
			message = getString(R.string.app_ticket_code_sync_clicked_desc_on);
		}

		showInfoDialog(title, message);
	}

	private void showInfoDialog(String title, String message) {
		DialogMessage dialog = DialogMessage.newInstanceFromTextWithTitle(message, title);
		dialog.setPositiveButton(R.string.app_okay, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		// Shown as a fragment without a tag.
		dialog.show(getSupportFragmentManager(), null);
	}

	private void showTicketDetails() {
		// Fills the header by walking from ticket to event to venue. Each missing link just skips
		// its part.
		Ticket ticket = getCurrentTicket();

		if (ticket != null) {
			Event event = ticket.getEvent();

			if (event != null) {
				Venue venue = event.getVenue();

				// The venue logo is hidden on small screens and when the event has no venue.
				if (venue != null && !AppUtils.isSmallScreen(getWindowManager())) {
					String url = "https://api.tickets.example/images/" + venue.getLogoImage().getPath();

					Picasso.get().load(url).into(mImageVenue);

					mImageVenue.setVisibility(View.VISIBLE);
				} else {
					mImageVenue.setVisibility(View.GONE);
				}

				mTextTitle.setText(event.getTitle());
			}

			// The ticket name and user views are refreshed here too, since they read the same
			// codes.
			updateTicketName();

			updateUserViews();
		}
	}

	private Ticket getCurrentTicket() {
		// The online code is preferred over the offline copy. The result is null before either is
		// known.
		if (ticketCode != null) {
			return ticketCode.getTicket();
		} else if (offlineTicketCode != null) {
			return offlineTicketCode.getTicket();
		} else {
			return null;
		}
	}

	private User getCurrentUser() {
		if (ticketCode != null) {
			return ticketCode.getUser();
		} else if (offlineTicketCode != null) {
			return offlineTicketCode.getUser();
		} else {
			return null;
		}
	}

	private void updateTicketName() {
		Ticket ticket = getCurrentTicket();

		if (ticket != null) {
			mTextTicket.setText(ticket.getDisplayName(this));

			if (ticket.getScannerDescription() != null) {
				ticket.getScannerDescription().equals("");
			}
		}
	}

	private void updateUserViews() {
		User user = getCurrentUser();

		// Falls back to the placeholder name when no user is known. The profile image loads only
		// when the user has one.
		mTextUserName.setText(user != null ? user.getName() : getString(R.string.app_ticket_code_verification_name_undefined));

		if (user != null) {
			UserImage image = user.getUserInfo().getPictureImage();

			if (image != null) {
				String url = "https://api.tickets.example/images/" + image.getPath();

				Picasso.get().load(url).into(mImageProfile);
			}
		}
	}

	private void fetchTicketCode() {
		// Which Updating variant is used depends on whether a stored copy exists. The failure
		// states below are chosen the same way.
		if (offlineTicketCode != null) {
			setState(EnumCheckInState.CheckinStateOfflineUpdating);
		} else {
			setState(EnumCheckInState.CheckinStateNoneUpdating);
		}

		// Requests the offline copy's code when there is one, and the raw intent code otherwise.
		final String originalCode = offlineTicketCode != null ? offlineTicketCode.getCode() : getIntent().getStringExtra("key_code");

		MyApp.getDataManager().loadTicketCode(originalCode, new EmptyApiResponseListener() {
			@Override
			public void onTicketCodeLoaded(TicketCode ticketCode) {
				super.onTicketCodeLoaded(ticketCode);

				// In the meantime, we have already checked-in, don't update the ticketcodes
				if (state == EnumCheckInState.CheckinStateOfflineCheckedIn) return;

				String error = null;

				if (ticketCode != null) {
					// The response is saved locally before it is used.
					ticketCode.save();

					// Getting the same code back means a main code was scanned. A different code
					// means the request was for a sub code, which is then looked up in the
					// response by subCode.
					if (ticketCode.getCode().equals(originalCode)) {
						setTicketCode(ticketCode);
					} else {
						ticketSubCode = ticketCode.getTicketSubCodeWithCode(subCode);

						if (ticketSubCode != null) {
							// ticketSubCode is set before setTicketCode, so the new offline copy
							// gets the sub-code flag and availability comes from the sub code.
							setTicketCode(ticketCode);
						} else {
							error = "Couldn't find the ticket sub code, please try again";
						}
					}
				} else {
					error = "Couldn't find the ticket code, please try again";
				}

				// Example: no matching sub code and no stored copy lead to NoneFailed, which shows
				// the retry container.
				if (error != null) {
					errorMessage = error;

					if (offlineTicketCode != null) {
						setState(EnumCheckInState.CheckinStateOfflineFailed);
					} else {
						setState(EnumCheckInState.CheckinStateNoneFailed);
					}
				} else {
					// setTicketCode ran while the state was an Updating state, so
					// setOfflineTicketCode left the state alone and Online is set here.
					setState(EnumCheckInState.CheckinStateOnline);
				}
			}

			@Override
			public void onError(ErrorResponse errorResponse) {
				super.onError(errorResponse);

				// Every request error is reported with this fixed message. The failure state again
				// depends on the stored copy.
				errorMessage = "Couldn't find the ticket sub code, please try again";

				if (offlineTicketCode != null) {
					setState(EnumCheckInState.CheckinStateOfflineFailed);
				} else {
					setState(EnumCheckInState.CheckinStateNoneFailed);
				}
			}
		});
	}

	private void setOfflineTicketCode(OfflineTicketCode offlineTicketCode) {
		this.offlineTicketCode = offlineTicketCode;

		// Only a code arriving while the state is None moves it to Offline and prefills the amount
		// with full availability, e.g. 4 available gives amount 4. Later calls only store the
		// copy.
		if (offlineTicketCode != null && state == EnumCheckInState.CheckinStateNone) {
			setState(EnumCheckInState.CheckinStateOffline);

			setAmount(getAvailableAmount());
		}
	}

	private void setAmount(int amount) {
		this.amount = amount;

		updateAmountView();
	}

	private void setTicketCode(TicketCode ticketCode) {
		this.ticketCode = ticketCode;

		if (ticketCode != null) {
			if (offlineTicketCode != null) {
				// We already had an offline ticketcode, so scans shouldn't get lost.
				// But the available amount may have changed, so update it in case
				if (amount > getAvailableAmount()) {
					setAmount(getAvailableAmount());
				}
			} else {
				// Switch to offline mode if we have no data
				OfflineTicketCode offlineTicketCode = new OfflineTicketCode(this.ticketCode.getCode(), ticketSubCode != null ? 1 : 0, this.ticketCode.getTicketId(), this.ticketCode.getId(),0, this.ticketCode.getUserId(), this.ticketCode.getAmount());
				setOfflineTicketCode(offlineTicketCode);
				setAmount(getAvailableAmount());
				showTicketDetails();
			}
		}
	}

	private void sendOfflineScans() {
		// Shows the syncing view while the scans upload.
		setState(EnumCheckInState.CheckinStateOfflineSendingScans);

		MyApp.getStorageManager().syncTicketCode(offlineTicketCode, new StringListener() {
			@Override
			public void onTextSubmitted(String error) {
				// In the meantime, we have already checked-in, don't update the ticketcodes
				if (state == EnumCheckInState.CheckinStateOfflineCheckedIn) return;

				// A null error means the upload succeeded, and a fresh fetch follows. Otherwise
				// the error is kept for the info dialog and the state becomes OfflineFailed.
				if (error == null) {
					fetchTicketCode();
				} else {
					errorMessage = error;

					setState(EnumCheckInState.CheckinStateOfflineFailed);
				}
			}
		});
	}

	private void showCheckInWarningDialog() {
		Ticket ticket = getCurrentTicket();

		if (ticket != null) {
			// Reached only when one offset is positive, so a start offset that is not positive
			// means the check-in is late.
			boolean isEarly = ticket.checkinOffsetUntilStart() > 0;
			int buttonText = isEarly ? R.string.app_checkin_button_on_force_early : R.string.app_checkin_button_on_force_late;

			DialogMessage dialog = DialogMessage.newInstanceFromTextWithTitle(getString(isEarly ? R.string.app_warning_early_dialog : R.string.app_warning_late_dialog), getString(R.string.app_player_checkin));

			dialog.setPositiveButtonAndShowNegative(buttonText, true, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Confirming repeats the check-in with force, which skips the timing check.
					tryCheckIn(true);
				}
			});

			dialog.show(getSupportFragmentManager(), null);
		}
	}
}
