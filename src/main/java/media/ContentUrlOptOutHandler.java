/*
 * Copies the content_url_opted_out entry from a parameter map into the settings store as a
 * boolean.
 */
package media;

import java.util.Map;

public final class ContentUrlOptOutHandler implements ParamsHandler {
    public final util.SettingsStore settings;

    public ContentUrlOptOutHandler(util.SettingsStore settings) {
        this.settings = settings;
    }

    @Override
    public final void handle(Map map) {
        // Boolean.parseBoolean yields false for a missing key or any value other than a
        // case-insensitive "true", so absence clears the opt-out.
        settings.setContentUrlOptedOut(Boolean.parseBoolean((String) map.get("content_url_opted_out")));
    }
}
