package app.links;

import android.net.Uri;

/** Something with an optional link to its source. */
public interface LinkSource {
    Uri getLinkUri();
}
