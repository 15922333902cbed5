/* Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does not serve:
 * the public members the app calls. It serves the in-app defaults (setDefaultsAsync with the app's XML resource);
 * a fetch has no backend to reach here, so it fails and the defaults stay active, as on a device that is offline. */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != context) {
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    /** Reads a defaults file of the form <defaultsMap><entry><key/><value/></entry>...</defaultsMap>. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText();
                    if (tag.equals("value")) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry") && key != null) {
                        // An entry with a key but no value tag is stored as an empty string in
                        // this stub, whereas the SDK's defaults parser skips such an entry.
                        values.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return setDefaultsAsync(values);
    }

    public Task<Void> setDefaultsAsync(Map<String, ?> values) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }


    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseException("Remote Config fetch failed: no backend to reach"));
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value == null ? DEFAULT_VALUE_FOR_STRING : value;
        }
    }

    /**
     * The keys come only from the in-app defaults in this stub; the SDK also includes keys from
     * the activated fetched config.
     */
    public java.util.Set<String> getKeysByPrefix(String prefix) {
        java.util.Set<String> keys = new java.util.TreeSet<>();
        synchronized (defaults) {
            for (String key : defaults.keySet()) {
                if (key.startsWith(prefix)) keys.add(key);
            }
        }
        return keys;
    }

}
