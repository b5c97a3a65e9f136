/*
 * Car app entry point: decides which car hosts may bind to the app, and gives each new session a
 * fresh CarSession.
 */
package de.alsavio.blutdruckplus;

import android.content.pm.ApplicationInfo;
import androidx.car.app.CarAppService;

import androidx.car.app.Session;
import androidx.car.app.validation.HostValidator;

public final class BloodPressureCarService extends CarAppService {
    @Override
    public final HostValidator createHostValidator() {
        // Debuggable builds accept every host; other builds accept only the hosts listed in the
        // library's sample allowlist array.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
                : new HostValidator.Builder(this).addAllowedHosts(androidx.car.app.R.array.hosts_allowlist_sample).build();
    }

    @Override
    public final Session onCreateSession() {
        return new CarSession();
    }
}
