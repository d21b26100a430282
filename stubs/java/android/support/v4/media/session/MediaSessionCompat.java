// Stands in for androidx.media's MediaSessionCompat (not served on Maven Central): the radio
// screen only creates a session with a tag; this holds the tag and nothing else.
package android.support.v4.media.session;

import android.content.Context;

public class MediaSessionCompat {
    private final String tag;

    public MediaSessionCompat(Context context, String tag) {
        this.tag = tag;
    }
}
