package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/** Content committed by a keyboard (AndroidX InputContentInfoCompat). */
public interface ContentInfo {
    Uri getContentUri();

    ClipDescription getDescription();

    void requestPermission();

    Object unwrap();
}
