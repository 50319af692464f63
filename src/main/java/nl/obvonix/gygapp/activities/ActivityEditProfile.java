package nl.obvonix.gygapp.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.dialogs.DialogDatePicker;
import nl.obvonix.gygapp.dialogs.DialogLoading;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.User;
import nl.obvonix.gygapp.models.UserInfo;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.MyApp;

/**
 * Edits the user's info. The birthday is picked with an adult date picker; save sends the info to
 * the server, which answers with the user that is then stored, and tracks the edit.
 */
public class ActivityEditProfile extends AppCompatActivity
{
    Toolbar mToolbar;
    TextView mToolbarTitle;
    EditText mEditFirstName;
    EditText mEditMiddleName;
    EditText mEditLastName;
    EditText mEditGender;
    EditText mEditEmail;
    EditText mEditPhone;
    EditText mEditIban;
    TextView mTextBirthday;

    @Override
    public void onBackPressed()
    {
        finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_profile);

        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mEditFirstName = findViewById(R.id.edit_first_name);
        mEditMiddleName = findViewById(R.id.edit_middle_name);
        mEditLastName = findViewById(R.id.edit_last_name);
        mEditGender = findViewById(R.id.edit_gender);
        mEditEmail = findViewById(R.id.edit_email);
        mEditPhone = findViewById(R.id.edit_phone);
        mEditIban = findViewById(R.id.edit_iban);
        mTextBirthday = findViewById(R.id.text_birthday);

        mTextBirthday.setOnClickListener(view -> onBirthdayClicked());
        findViewById(R.id.button_save).setOnClickListener(view -> onSaveButtonClicked());

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setTitle(R.string.edit_profile_title);

        // A restored activity keeps what was typed; a new one starts from the stored info.
        if (savedInstanceState == null)
            populateViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setTitle(CharSequence title)
    {
        mToolbarTitle.setText(title);

        super.setTitle(title);
    }

    /**
     * Without a stored user the info is empty and the server keeps what it has for every field.
     */
    private UserInfo getUserInfo()
    {
        User user = User.getUser();
        return user != null ? user.getUserInfo() : new UserInfo();
    }

    private void populateViews()
    {
        UserInfo info = getUserInfo();

        mEditFirstName.setText(info.getFirstName());
        mEditMiddleName.setText(info.getMiddleName());
        mEditLastName.setText(info.getLastName());
        mEditGender.setText(info.getGender());
        mEditEmail.setText(info.getEmail());
        mEditPhone.setText(info.getPhone());
        mEditIban.setText(info.getIban());
        mTextBirthday.setText(info.getBirthday());
    }

    private void onBirthdayClicked()
    {
        DialogDatePicker picker = DialogDatePicker.createAdultPicker();
        // month is zero-based; the birthday is stored as "yyyy-MM-dd".
        picker.setOnDateSetListener((view, year, month, day) ->
                mTextBirthday.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)));
        picker.show(getSupportFragmentManager(), null);
    }

    private void onSaveButtonClicked()
    {
        final UserInfo info = getUserInfo();
        info.setFirstName(mEditFirstName.getText().toString().trim());
        info.setMiddleName(mEditMiddleName.getText().toString().trim());
        info.setLastName(mEditLastName.getText().toString().trim());
        info.setGender(mEditGender.getText().toString().trim());
        info.setEmail(mEditEmail.getText().toString().trim());
        info.setPhone(mEditPhone.getText().toString().trim());
        info.setIban(mEditIban.getText().toString().trim());
        info.setBirthday(mTextBirthday.getText().toString());
        // The full name is what User.getName prefers, so it follows the edited parts.
        info.setFullName((info.getFirstName() + " " + info.getMiddleName() + " " + info.getLastName()).trim().replaceAll(" +", " "));

        final DialogLoading loadingDialog = new DialogLoading();
        loadingDialog.show(getSupportFragmentManager(), null);

        MyApp.getDataManager().updateUser(info, new EmptyApiResponseListener()
        {
            @Override
            public void onSuccess(boolean success)
            {
                super.onSuccess(success);

                loadingDialog.dismissAllowingStateLoss();
                MyApp.getPlayerManager().trackProfileEdited(info, true, true);
                AppUtils.showToast(ActivityEditProfile.this, getString(R.string.toast_profile_saved));
                onBackPressed();
            }

            @Override
            public void onError(ErrorResponse error)
            {
                super.onError(error);

                loadingDialog.dismissAllowingStateLoss();
                MyApp.getPlayerManager().trackProfileEdited(info, false, true);
                AppUtils.showToast(ActivityEditProfile.this, error.getError());
            }
        });
    }
}
