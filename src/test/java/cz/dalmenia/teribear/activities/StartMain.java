/*
 * Starts the main screen through the shared harness, with its tasks already drained, prints the
 * texts of three of its views and draws the window's whole view tree into a PNG file.
 */
package cz.dalmenia.teribear.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import cz.dalmenia.teribear.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here: runs MainActivity, the launcher, under Robolectric against the stand-in
 * server, prints what the main screen shows and saves a picture of it. Run it with
 * mvn test -Dtest=StartMain (surefire leaves it out of the tests).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain extends ScreenTestBase {

    @Test
    public void start() throws Exception {
        MainActivity main = startMain();

        System.out.println("digits:        " + digits(main));
        System.out.println("price:         " + main.priceInfo.getText());
        System.out.println("distance info: "
                + ((TextView) main.findViewById(R.id.textView_distance_info)).getText());

        View screen = main.getWindow().getDecorView();
        // Uses the decor view's size as laid out by setup; a zero width or height makes
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder must exist, or FileOutputStream throws; the quality argument of 100 is
        // ignored because PNG is lossless.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the screen: target/main-screen.png");
    }
}
