// Stand-in for a missing table of the fraud SDK's Java layer, written from DeviceInfo: the names of the AudioManager modes.
package com.talratia.otrf.device;

import android.media.AudioManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class AudioModeNames {
    static final Map<Integer, String> MODE_NAMES;

    static {
        Map<Integer, String> names = new HashMap<>();
        names.put(AudioManager.MODE_NORMAL, "MODE_NORMAL");
        names.put(AudioManager.MODE_RINGTONE, "MODE_RINGTONE");
        names.put(AudioManager.MODE_IN_CALL, "MODE_IN_CALL");
        names.put(AudioManager.MODE_IN_COMMUNICATION, "MODE_IN_COMMUNICATION");
        MODE_NAMES = Collections.unmodifiableMap(names);
    }

    private AudioModeNames() {
    }
}
