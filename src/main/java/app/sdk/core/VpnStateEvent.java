/*
 * Carries a VPN state through the event bus, which puts it in an intent extra and so needs it to
 * be Parcelable.
 */
package app.sdk.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.sdk.vpn.model.VpnState;

/** Posted on the bus when the VPN state changes. */
public final class VpnStateEvent implements Parcelable {
    public final VpnState state;

    public VpnStateEvent(VpnState state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the state's enum name is written.
        dest.writeString(state.name());
    }
}
