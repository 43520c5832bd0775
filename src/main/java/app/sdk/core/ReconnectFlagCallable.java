/*
 * Reads the reconnect flag as a long. Only 1, which is also the default when the key is unset,
 * means true; any other number means false.
 */
package app.sdk.core;

import java.util.concurrent.Callable;

public final class ReconnectFlagCallable implements Callable<Boolean> {

    public final SdkConfigStore session;

    public ReconnectFlagCallable(SdkConfigStore session) {
        this.session = session;
    }

    @Override
    public Boolean call() {
        return session.storage.getLong("sdk:config:extra:reconnect", 1L) == 1L;
    }
}
