// Stand-in for the device's camera with its on-device text recognition, which this machine lacks (no camera and no
// recognition engine under Robolectric; the code names no text-recognition library and Maven Central serves none for
// Android). What is held in front of the camera is the text of the system property webshop.camera.text (the code
// printed in a pack); once started, the camera hands that text to the screen on the main thread, as a recognizer
// reports the text it found in a frame. Nothing is handed on while the property is unset (nothing in view).
package webshop.device;

import android.os.Handler;
import android.os.Looper;

public class TextCamera {
    public static final String TEXT_PROPERTY = "webshop.camera.text";

    /** Receives the text read from the camera's picture. */
    public interface OnTextRead {
        void onTextRead(String text);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable read;

    /** Starts the camera; the text in view goes to the listener on the main thread. */
    public void start(OnTextRead listener) {
        String text = System.getProperty(TEXT_PROPERTY);
        if (text != null && !text.trim().isEmpty()) {
            read = () -> listener.onTextRead(text);
            handler.post(read);
        }
    }

    /** Stops the camera: text not handed on yet is dropped. */
    public void stop() {
        if (read != null) {
            handler.removeCallbacks(read);
        }
    }
}
