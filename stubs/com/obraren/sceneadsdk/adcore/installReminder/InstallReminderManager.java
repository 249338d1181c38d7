// Stand-in for the maker's ad SDK: keeps the downloaded APKs not yet installed, to remind the user of them later.
package com.obraren.sceneadsdk.adcore.installReminder;

import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;

import java.util.ArrayList;
import java.util.List;

public class InstallReminderManager {
    private static final InstallReminderManager instance = new InstallReminderManager();
    private final List<InstallAppData> pending = new ArrayList<>();

    public static InstallReminderManager getInstance() {
        return instance;
    }

    public synchronized void scan(InstallAppData data) {
        pending.add(data);
    }

    public synchronized List<InstallAppData> getPending() {
        return new ArrayList<>(pending);
    }
}
