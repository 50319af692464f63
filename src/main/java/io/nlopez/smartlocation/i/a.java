package io.nlopez.smartlocation.i;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * An interface with the callback from the connection status for google apis
 */
public interface a {
    public void i(Bundle bundle);

    public void d(int i);

    public void u(ConnectionResult connectionResult);
}
