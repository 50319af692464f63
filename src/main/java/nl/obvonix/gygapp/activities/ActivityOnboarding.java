/*
 * Runs a first-launch flow that asks for runtime permissions one page at a time and then opens
 * ActivityMain. onCreate adds a FragmentOnboarding page for fine location only when that
 * permission is not yet granted, and it blocks swiping so only code moves the pager. A page
 * reports back through MessageListener. onMessage starts the system permission request, whose
 * result arrives in onRequestPermissionsResult, is tracked, and advances the pager; onConfirm
 * advances without asking. Advancing past the last page opens ActivityMain and finishes this
 * activity.
 */
package nl.obvonix.gygapp.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.FragmentListPagerAdapter;
import nl.obvonix.gygapp.api.MessageListener;
import nl.obvonix.gygapp.fragments.FragmentOnboarding;
import nl.obvonix.gygapp.utils.MyApp;

public class ActivityOnboarding extends AppCompatActivity implements MessageListener {
    private static final String TAG = ActivityOnboarding.class.getSimpleName();

    /**
     * Matched in onRequestPermissionsResult so that results from other requests are ignored.
     */
    private static final int MAKE_PERMISSIONS_REQUEST = 204;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    private FragmentListPagerAdapter pagerAdapter;

    private boolean hasPermission(String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Moves to the next page, or leaves onboarding when the current page is the last one. With no
     * pages the count is 0, so item 0 >= -1 holds and the activity exits at once.
     */
    private void advancePage() {
        // mViewPager is bound as optional and may be null, in which case advancing does nothing.
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() >= pagerAdapter.getCount() - 1) {
                startActivity(new Intent(this, ActivityMain.class));
                // finish removes onboarding from the back stack, so Back from ActivityMain does
                // not return here.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            } else {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        }
    }

    @Override
    public void onConfirm() {
        Log.e(TAG, "onCancel");
        advancePage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        ButterKnife.setDebug(true);
        ButterKnife.bind(this);

        List<Fragment> fragmentList = new ArrayList<>();

        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            fragmentList.add(FragmentOnboarding.newInstance(Manifest.permission.ACCESS_FINE_LOCATION));
        }

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);

        // Nothing to ask for, so go straight to ActivityMain; this runs before the adapter is
        // attached and depends only on the adapter's count being zero.
        if (fragmentList.isEmpty()) {
            advancePage();
        }

        // Swiping is disabled; pages only advance from code
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MAKE_PERMISSIONS_REQUEST) {
            // Empty result arrays, as when the request is cancelled, skip tracking, but the pager
            // still advances.
            if (permissions.length > 0 && grantResults.length > 0) {
                MyApp.getPlayerManager().trackPermissionRequested(permissions[0], grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }

            advancePage();
        }
    }

    @Override
    public void onMessage(String perm) {
        // The system delivers the result asynchronously to onRequestPermissionsResult, and that
        // callback advances the page.
        ActivityCompat.requestPermissions(this, new String[]{perm}, MAKE_PERMISSIONS_REQUEST);
        Log.e(TAG, "onAccept");
    }
}
